/*
 * Routes HTTP body conversion, activity results, book and category clicks and load-more events
 * from several screens through one object. Its target is the screen or converter factory being
 * served. convert turns a ResponseBody into a String by trying, in order, the factory's configured
 * encoding, the Content-Type charset, an encoding named inside the document, and finally
 * byte-based detection. onVideoClick and onActivityResult choose their branch by kind, while the
 * other callbacks cast target to one fixed type. kind must therefore match the target type
 * expected by the branch that will run, or the cast throws ClassCastException.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionRequest;

import helper.BackupHelper;

import bookinfo.SaveCoverCallback;

import com.seldara.yedw.App;
import com.seldara.yedw.data.bean.CategoryListBean;
import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.ui.adapter.BangDanAdapter;
import com.seldara.yedw.ui.adapter.TuiJianAdapter;
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.browser.WebViewActivity;
import com.seldara.yedw.ui.browser.WebViewModel;
import com.seldara.yedw.ui.config.CoverConfigFragment;
import com.seldara.yedw.ui.document.HandleFileContract;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment;
import com.seldara.yedw.ui.main.fenlei.FenLeiMaleFragment;
import com.seldara.yedw.ui.main.fenlei.RankTopMaleAdapter;
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFeMaleFragment;
import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.seldara.yedw.ui.rss.article.RssSortActivity;
import com.seldara.yedw.ui.rss.article.RssSortViewModel;
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity;
import com.seldara.yedw.utils.SelectImageContract;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import config.DefaultCoverCallback;

import detect.CharsetDetector;

import http.JsonConverterFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;

import model.ReadException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Converter;

import rsssort.InitSortCallback;

import rsssource.ExportAlertCallback;

import types.checker.ToastUtils;

import utils.CacheStore;
import utils.ReadUriAction;
import utils.UriHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 分派的回调实现。
 */
public final class ResultDispatcher implements
        Converter,                 // HTTP 响应转换
        ActivityResultCallback,
        TuiJianAdapter.TuiJianClickListener,
        RankTopMaleAdapter.OnCategoryClickListener,
        BangDanAdapter.OnBookClickListener,
        OnLoadMoreListener {

    /**
     * Selects the branch in onVideoClick (7 or any other) and in onActivityResult (3, 4, 5, 6, 11
     * or any other); the remaining callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind); nothing ties kind to target here, so a mismatch only
     * surfaces as a ClassCastException when the callback fires.
     */
    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoClick(CustomBookBean customBookBean) {
        switch (kind) {
            // Kind 7 opens search from the bookshelf with the tapped title and records an
            // analytics event; App.instance must already be set or checkNotNull throws.
            case 7: {
                BooksFragment this$0 = (BooksFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                SearchActivity.Companion.start(requireActivity, customBookBean.getTitle(), Boolean.TRUE);
                App app = App.instance;
                Intrinsics.checkNotNull(app);
                MobclickAgent.onEvent(app, "BOOK_SHELF_TUIJIAN");
                break;
            }
            // Every other kind serves the female featured screen and opens the same search without
            // an analytics event.
            default: {
                JingXuanFeMaleFragment this$0 = (JingXuanFeMaleFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                SearchActivity.Companion.start(requireActivity, customBookBean.getTitle(), Boolean.TRUE);
                break;
            }
        }
    }

    @Override
    public final void onCategoryClick(int position, CategoryListBean.MaleBean maleBean) {
        FenLeiMaleFragment this$0 = (FenLeiMaleFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // Without rankTopAdapter the tap is ignored; exceptions inside the block are printed
            // and swallowed.
            RankTopMaleAdapter rankTopMaleAdapter = this$0.rankTopAdapter;
            if (rankTopMaleAdapter != null) {
                rankTopMaleAdapter.selectedPosition = position;
                rankTopMaleAdapter.notifyDataSetChanged();
                this$0.getBinding().rvRankTop.scrollToPosition(position);
                String name = maleBean.getName();
                Intrinsics.checkNotNullExpressionValue(name, "maleBean.name");
                // The tapped category's name becomes major. Both the fragment's books and the
                // sub-category adapter are then emptied and the page is reset to 0 before
                // loadBooks, so the new category starts from an empty list.
                this$0.major = name;
                SubCategoryAdapter subCategoryAdapter = this$0.subCategoryAdapter;
                this$0.books.clear();
                if (subCategoryAdapter != null) {
                    subCategoryAdapter.clearItems();
                }
                this$0.setPage(0);
                this$0.loadBooks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object convert(Object body) throws IOException {
        JsonConverterFactory converter = (JsonConverterFactory) target;
        ResponseBody out = (ResponseBody) body;
        converter.getClass();
        // The whole body is read into memory once, and every later step works on this array.
        byte[] bytes = out.bytes();
        // 去除开头的 BOM
        boolean hasBom = false;
        // A leading three-byte UTF-8 BOM is dropped only when the body is longer than three bytes;
        // e.g. a 10-byte body starting with the BOM becomes a 7-byte copy decoded without it.
        if (bytes.length > 3 && bytes[0] == ToastUtils.UTF8_BOM[0] && bytes[1] == ToastUtils.UTF8_BOM[1] && bytes[2] == ToastUtils.UTF8_BOM[2]) {
            hasBom = true;
        }
        if (hasBom) {
            byte[] copy = new byte[bytes.length - 3];
            System.arraycopy(bytes, 3, copy, 0, bytes.length - 3);
            bytes = copy;
        }
        // An encoding set on the factory wins; if its name is not a supported charset, the
        // exception is ignored and the next source is tried.
        if (!TextUtils.isEmpty(converter.encoding)) {
            try {
                return new String(bytes, Charset.forName(converter.encoding));
            } catch (Exception ignored) {
            }
        }
        // Next comes the charset parameter of the response's Content-Type; e.g. text/html;
        // charset=gbk decodes the bytes as GBK.
        MediaType mediaType = out.contentType();
        if (mediaType != null) {
            Charset charset = mediaType.charset();
            if (charset != null) {
                return new String(bytes, charset);
            }
        }
        // 从 XML 声明或 meta 标签中查找编码
        String charset = null;
        try {
            // The bytes are parsed as UTF-8 only to find a declared encoding; the returned String
            // is rebuilt later with whatever charset is found.
            Document document = Jsoup.parse(new String(bytes, "UTF-8"));
            // If the first node's text contains encoding after position 0, the value between the
            // next pair of double quotes is taken; e.g. <?xml version="1.0" encoding="GBK"?>
            // yields GBK.
            int indexOf = document.childNode(0).toString().indexOf("encoding");
            if (indexOf > 0) {
                String substring = document.childNode(0).toString().substring(indexOf);
                int indexOf2 = substring.indexOf('\"') + 1;
                charset = substring.substring(indexOf2, substring.indexOf('\"', indexOf2));
            } else {
                // Otherwise meta tags are scanned in document order and the first usable one
                // decides: a charset attribute is used as is, and a Content-Type http-equiv tag
                // contributes the text after charset= in its content.
                Iterator<Element> it = document.getElementsByTag("meta").iterator();
                while (it.hasNext()) {
                    Element next = it.next();
                    String content = next.attr("content");
                    String httpEquiv = next.attr("http-equiv");
                    String metaCharset = next.attr("charset");
                    if (metaCharset.isEmpty() || TextUtils.isEmpty(metaCharset)) {
                        if (!httpEquiv.toLowerCase().equals("content-type")) {
                            continue;
                        }
                        if (content.toLowerCase().contains("charset")) {
                            // Adding 8 skips the seven letters of charset plus the = sign; e.g. in
                            // text/html; charset=utf-8, charset starts at index 11, so utf-8 is
                            // read from index 19. The index comes from the lower-cased copy, which
                            // has the same length, so it fits the original too.
                            metaCharset = content.substring(content.toLowerCase().indexOf("charset") + 8);
                        } else {
                            // Without "charset", the tag names no encoding and is skipped.
                            continue;
                        }
                        if (TextUtils.isEmpty(metaCharset)) {
                            continue;
                        }
                    }
                    charset = metaCharset;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        // 未找到时按字节内容检测编码
        if (charset == null) {
            // When no declared encoding was found, at most the first 2000 bytes go to
            // CharsetDetector; a 500-byte body passes all 500.
            int min = Math.min(bytes.length, 2000);
            byte[] buffer = new byte[min];
            System.arraycopy(bytes, 0, buffer, 0, min);
            charset = CharsetDetector.detect(buffer);
            // A detector result of Unicode whose first byte is -1 is narrowed to UTF-16LE.
            if ("Unicode".equals(charset) && buffer[0] == -1) {
                charset = "UTF-16LE";
            }
        }
        // The full array, with any BOM already removed, is decoded with the chosen charset name.
        return new String(bytes, Charset.forName(charset));
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        JingXuanMaleFragment this$0 = (JingXuanMaleFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // Each load-more gesture asks the male featured screen for its next batch; the layout
        // argument is only null-checked.
        this$0.loadBooks();
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (kind) {
            case 3: {
                BookInfoEditActivity this$0 = (BookInfoEditActivity) target;
                // Kind 3 receives a picked image for the book cover; a null uri means nothing was
                // picked and the branch ends.
                SelectImageContract.Result uri = (SelectImageContract.Result) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Uri fileUri = uri.uri;
                if (fileUri != null) {
                    Function2 listener = new SaveCoverCallback(this$0);
                    try {
                        // Content URIs are read at once through DocumentFile, and the file name
                        // and bytes go to SaveCoverCallback; a missing file or name throws
                        // ReadException, which the catch below turns into a toast.
                        if (UriHelper.isContentScheme(fileUri)) {
                            DocumentFile doc = DocumentFile.fromSingleUri(this$0, fileUri);
                            if (doc != null) {
                                String filename = doc.getName();
                                if (filename == null) {
                                    throw new ReadException("未获取到文件名");
                                }
                                Uri docUri = doc.getUri();
                                Intrinsics.checkNotNullExpressionValue(docUri, "doc.uri");
                                listener.invoke(filename, UriHelper.readBytes(this$0, docUri));
                            } else {
                                throw new ReadException("未获取到文件");
                            }
                        } else {
                            // Other URIs need storage permission first, so reading is deferred to
                            // ReadUriAction, which runs only once the enqueued request is granted.
                            PermissionRequest permissionRequest = new PermissionRequest(this$0);
                            permissionRequest.addPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                            permissionRequest.helper.setMessageResId(R.string.bg_image_per);
                            ReadUriAction action = new ReadUriAction(this$0, fileUri, listener);
                            permissionRequest.setOnGranted(action);
                            permissionRequest.enqueue();
                        }
                    } catch (Exception e) {
                        Log.e("ResultDispatcher", "read uri", e);
                        String localizedMessage = e.getLocalizedMessage();
                        // An exception without a message still shows read uri error rather than an
                        // empty toast.
                        if (localizedMessage == null) {
                            localizedMessage = "read uri error";
                        }
                        ToastUtils.show(this$0, localizedMessage);
                    }
                    break;
                }
                break;
            }
            case 4: {
                ReadBookActivity this$0 = (ReadBookActivity) target;
                ActivityResult activityResult = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Kind 4 acts only on a non-null result with code -1: it posts true on the
                // upConfig event, and the returned Intent must then be non-null or checkNotNull
                // throws.
                if (activityResult != null && activityResult.getResultCode() == -1) {
                    LiveEventBus.get("upConfig").post(Boolean.TRUE);
                    Intent intent = activityResult.getData();
                    Intrinsics.checkNotNull(intent);
                    // applyReadConfig runs only when the SET_ORIENTATION extra is true.
                    if (intent.getBooleanExtra("SET_ORIENTATION", false)) {
                        this$0.applyReadConfig();
                    }
                }
                break;
            }
            case 5: {
                WebViewActivity this$0 = (WebViewActivity) target;
                HandleFileContract.Result uri2 = (HandleFileContract.Result) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Uri it = uri2.uri;
                if (it != null) {
                    // Kind 5 stores the chosen location's string under imagePathKey in CacheStore,
                    // then asks the view model to save the image at saveImageUrl to that location.
                    String str = this$0.imagePathKey;
                    String uri3 = it.toString();
                    Intrinsics.checkNotNullExpressionValue(uri3, "uri.toString()");
                    CacheStore.get(this$0).put(str, uri3);
                    WebViewModel viewModel = this$0.getViewModel();
                    String str2 = this$0.saveImageUrl;
                    String uri4 = it.toString();
                    Intrinsics.checkNotNullExpressionValue(uri4, "uri.toString()");
                    viewModel.saveImage(str2, uri4);
                    break;
                }
                break;
            }
            case 6: {
                CoverConfigFragment this$0 = (CoverConfigFragment) target;
                SelectImageContract.Result fromCallBack = (SelectImageContract.Result) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Uri uri5 = fromCallBack.uri;
                if (uri5 != null) {
                    // Kind 6 tells the light and dark default covers apart by requestCode:
                    // coverRequestCode saves under defaultCover, darkCoverRequestCode under
                    // defaultCoverDark, and a null or other code does nothing. If both codes were
                    // equal, the light cover would win because it is checked first.
                    Integer num = fromCallBack.requestCode;
                    int i5 = this$0.coverRequestCode;
                    if (num != null && num.intValue() == i5) {
                        UriHelper.readUri(this$0, uri5, new DefaultCoverCallback(this$0, "defaultCover"));
                        break;
                    } else {
                        int i6 = this$0.darkCoverRequestCode;
                        if (num != null && num.intValue() == i6) {
                            UriHelper.readUri(this$0, uri5, new DefaultCoverCallback(this$0, "defaultCoverDark"));
                            break;
                        }
                    }
                }
                break;
            }
            case 11: {
                RssSortActivity this$0 = (RssSortActivity) target;
                ActivityResult result = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Kind 11 reloads the sort data from the activity's own launch Intent when the
                // result code is -1, with InitSortCallback receiving the outcome.
                if (result.getResultCode() == -1) {
                    RssSortViewModel rssSortViewModel = (RssSortViewModel) this$0.viewModelLazy.getValue();
                    Intent intent2 = this$0.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                    InitSortCallback callback = new InitSortCallback(this$0);
                    rssSortViewModel.initData(intent2, callback);
                    break;
                }
                break;
            }
            default: {
                // Any other kind treats the result as the destination of an RSS source export and,
                // when a uri came back, shows the export-success alert whose callback gets that
                // uri.
                RssSourceActivity this$0 = (RssSourceActivity) target;
                HandleFileContract.Result uri6 = (HandleFileContract.Result) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Uri it2 = uri6.uri;
                if (it2 != null) {
                    BackupHelper.alert(this$0, R.string.export_success, null, new ExportAlertCallback(it2, this$0));
                    break;
                }
                break;
            }
        }
    }
}
