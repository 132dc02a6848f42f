/*
 * Receives results and events from several screens and acts on the object it was built with. An
 * activity result is routed by the fixed kind to one handler: search results restored into the
 * reader, a backup import started on a background scope, a font folder remembered and listed, a
 * picked image decoded for a QR code, or an RSS save folder cached and used. Book clicks, alpha
 * animation ticks and the Rx subscription use the same target but ignore kind. Every path casts
 * target, so the constructor's target must match the callback and kind it will serve.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import backup.ImportCompletionJob;
import backup.ImportErrorJob;
import backup.ImportFallbackJob;
import backup.ImportPathJob;
import backup.ImportUriErrorJob;
import backup.ImportUriJob;

import com.google.zxing.Result;

import com.seldara.yedw.base.BaseActivity;
import com.seldara.yedw.data.bean.CategoryListBean;
import com.seldara.yedw.data.entities.SearchBook;
import com.seldara.yedw.ui.adapter.FenLeiAdapter;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookViewModel;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.config.BackupConfigFragment;
import com.seldara.yedw.ui.document.HandleFileContract;
import com.seldara.yedw.ui.font.FontSelectDialog;
import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.seldara.yedw.ui.qrcode.QrCodeActivity;
import com.seldara.yedw.ui.rss.read.ReadRssActivity;
import com.seldara.yedw.utils.SelectImageContract;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import coroutine.AppScope;

import config.AnalyticsHelper;

import types.checker.ToastUtils;

import helper.BarcodeDecoder;
import helpers.AlphaAnimator;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import scan.DecodeHints;

import com.seldara.yedw.ui.book.read.SearchMenu.SearchResult;

import storage.SearchResultStore;

import utils.CacheStore;
import utils.FolderChecker;
import utils.UriHelper;

// Shared callback whose behaviour is chosen by kind.
public final class ResultDispatcher2 implements AlphaAnimator.UpdateListener, ObservableOnSubscribe, ActivityResultCallback, FenLeiAdapter.Callback {

    /**
     * Selects which branch runs. In onActivityResult: 6 is read-book search results, 7 is backup
     * import, 8 is the font folder, 10 is the QR image, and any other kind saves the RSS folder.
     * The other callbacks ignore kind.
     */
    public final int kind;

    /**
     * Cast on each use to the type the running branch needs, such as an activity, fragment or
     * dialog; subscribe reads it as a JSON string. A target that does not match the kind fails
     * with a ClassCastException when the callback runs.
     */
    public final Object target;

    public ResultDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Any Throwable from a branch, checked or not, leaves this method unchanged through
        // sneakyThrow.
        try {
            switch (this.kind) {
                case 6:
                    ReadBookActivity activity = (ReadBookActivity) this.target;
                    ActivityResult activityResult = (ActivityResult) obj;
                    if (activityResult == null) {
                        return;
                    }
                    Intent data = activityResult.getData();
                    if (data == null) {
                        return;
                    }
                    // The extra is the suffix shared by two store entries, so key 42 reads
                    // searchResult42 and searchResultList42; when the extra is absent the current
                    // time is used as the suffix.
                    long longExtra = data.getLongExtra("key", System.currentTimeMillis());
                    SearchResultStore store = SearchResultStore.INSTANCE;
                    SearchResult searchResult = (SearchResult) store.get("searchResult" + longExtra);
                    List<SearchResult> resultList = (List<SearchResult>) store.get("searchResultList" + longExtra);
                    // Both the chosen result and its list must be present; otherwise the reader is
                    // left as it was.
                    if (searchResult == null || resultList == null) {
                        return;
                    }
                    ReadBookViewModel viewModel = activity.getViewModel();
                    String bookUrl = searchResult.bookUrl;
                    viewModel.searchResultUrl = bookUrl;
                    SearchMenu searchMenu = activity.getBinding().searchMenu;
                    // The menu's list is replaced in place and its observers told before any
                    // selection is made, so the position chosen below refers to the new contents.
                    searchMenu.searchResults.clear();
                    searchMenu.searchResults.addAll(resultList);
                    searchMenu.notifyResultsChanged();
                    activity.isShowingSearchResult = true;
                    // The selection is the chosen result's position within the returned list,
                    // found by equals.
                    activity.getBinding().searchMenu.selectResultAt(resultList.indexOf(searchResult));
                    // The result jumped to is read back from the menu, and the jump and search
                    // view refresh happen only when the menu reports a selection.
                    SearchResult selectedSearchResult = activity.getBinding().searchMenu.getSelectedSearchResult();
                    if (selectedSearchResult != null) {
                        activity.jumpToSearchResult(selectedSearchResult);
                        activity.updateSearchView();
                        return;
                    }
                    return;
                case 7:
                    BackupConfigFragment fragment = (BackupConfigFragment) this.target;
                    HandleFileContract.Result result = (HandleFileContract.Result) obj;
                    Uri uri = result.uri;
                    if (uri != null) {
                        // Content URIs are imported by URI and anything else by its file path,
                        // each with its own error and success jobs; the recorded backup location
                        // is the full URI string in the first case and only the path in the
                        // second.
                        if (UriHelper.isContentScheme(uri)) {
                            AnalyticsHelper.setBackupPath(uri.toString());
                            // null scope and context fall back to the defaults
                            AppScope scope = AppScope.Companion.launch(null, null, new ImportUriJob(uri, null), 3);
                            // Handlers are attached to the scope that launch returns; of the two,
                            // only the success job is given the fragment.
                            scope.error = new AppScope.Callback<>(null, new ImportUriErrorJob(null));
                            scope.success = new AppScope.Callback<>(null, new ImportCompletionJob(fragment, null));
                            return;
                        }
                        String path = uri.getPath();
                        if (path != null) {
                            AnalyticsHelper.setBackupPath(path);
                            AppScope scope = AppScope.Companion.launch(null, null, new ImportPathJob(path, null), 3);
                            scope.error = new AppScope.Callback<>(null, new ImportErrorJob(null));
                            scope.success = new AppScope.Callback<>(null, new ImportFallbackJob(fragment, null));
                            return;
                        }
                        return;
                    }
                    return;
                case 8:
                    FontSelectDialog dialog = (FontSelectDialog) this.target;
                    HandleFileContract.Result fontResult = (HandleFileContract.Result) obj;
                    Uri fontUri = fontResult.uri;
                    if (fontUri != null) {
                        // A content path is stored in the fontFolder preference as the full URI
                        // string and listed through the document tree; if no tree can be built,
                        // the folder is resolved to a filesystem path and listed from there, while
                        // the preference still holds the URI.
                        if (FolderChecker.isContentPath(fontUri.toString())) {
                            String uriString = fontUri.toString();
                            ToastUtils.putPrefString(dialog, "fontFolder", uriString);
                            DocumentFile fromTreeUri = DocumentFile.fromTreeUri(dialog.requireContext(), fontUri);
                            if (fromTreeUri != null) {
                                dialog.loadFontFiles(fromTreeUri);
                                return;
                            }
                            Context context = dialog.requireContext();
                            String folderPath = UriHelper.getPath(context, fontUri);
                            if (folderPath != null) {
                                dialog.loadFontFilesByPath(folderPath);
                                return;
                            }
                            return;
                        }
                        // A non-content URI is stored and listed by its path alone.
                        String fontPath = fontUri.getPath();
                        if (fontPath != null) {
                            ToastUtils.putPrefString(dialog, "fontFolder", fontPath);
                            dialog.loadFontFilesByPath(fontPath);
                            return;
                        }
                        return;
                    }
                    return;
                case 10:
                    QrCodeActivity qrActivity = (QrCodeActivity) this.target;
                    SelectImageContract.Result imageResult = (SelectImageContract.Result) obj;
                    if (imageResult == null) {
                        return;
                    }
                    Uri imageUri = imageResult.uri;
                    if (imageUri == null) {
                        return;
                    }
                    // The whole image is read into memory before decoding.
                    byte[] bytes = UriHelper.readBytes(qrActivity, imageUri);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        // Not a picture that decodes: told like a picture without a code.
                        qrActivity.onScanResult(null);
                        return;
                    }
                    EnumMap ALL_HINTS = DecodeHints.ALL_HINTS;
                    Result decodeResult;
                    // Images within 480 by 640 in both dimensions go to the decoder unscaled.
                    if (bitmap.getWidth() <= 480 && bitmap.getHeight() <= 640) {
                        decodeResult = BarcodeDecoder.decode(BarcodeDecoder.createSource(bitmap), ALL_HINTS);
                    } else {
                        // larger images are scaled down to fit 480x640 before decoding
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The smaller of the two ratios is used for both axes, so the aspect ratio
                        // is kept and both limits are met: 1000x640 gives 0.48 and 1.0, so 0.48
                        // yields 480x307; 400x1280 gives 1.2 and 0.5, so 0.5 yields 200x640.
                        float scale = (float) 480 / width;
                        float heightScale = (float) 640 / height;
                        if (scale > heightScale) {
                            scale = heightScale;
                        }
                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        decodeResult = BarcodeDecoder.decode(BarcodeDecoder.createSource(scaledBitmap), ALL_HINTS);
                    }
                    // Whatever the decoder returns is passed on unchanged.
                    qrActivity.onScanResult(decodeResult);
                    return;
                default:
                    ReadRssActivity rssActivity = (ReadRssActivity) this.target;
                    HandleFileContract.Result rssResult = (HandleFileContract.Result) obj;
                    Uri rssUri = rssResult.uri;
                    if (rssUri != null) {
                        // The chosen folder is cached under the activity's own key, then the
                        // pending save data is written to that folder.
                        CacheStore.get(rssActivity).put(rssActivity.folderCacheKey, rssUri.toString());
                        rssActivity.getViewModel().saveImage(rssActivity.pendingSaveData, rssUri.toString());
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only lets the compiler see that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the search screen for the selected book's name; the context comes from the fragment in
     * target, which must be attached for requireContext to succeed.
     */
    @Override // com.seldara.yedw.ui.adapter.FenLeiAdapter.Callback
    public final void onBookSelected(SearchBook book) {
        JingXuanMaleFragment fragment = (JingXuanMaleFragment) this.target;
        Context requireContext = fragment.requireContext();
        SearchActivity.Companion.start(requireContext, book.getName(), Boolean.TRUE);
    }

    @Override // helpers.AlphaAnimator.UpdateListener
    public final void onUpdate(float value) {
        BaseActivity activity = (BaseActivity) this.target;
        float floatValue = value;
        // When the activity is not transparent the value is mirrored within the start and end
        // alphas, so the fade runs the other way: with start 0.3 and end 1.0, a value of 0.4
        // becomes 0.9.
        if (!activity.isTransparent) {
            floatValue = (activity.startAlpha + activity.endAlpha) - floatValue;
        }
        // The attributes object is changed and then set back on the window, since the change takes
        // effect only through setAttributes.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = floatValue;
        activity.getWindow().setAttributes(attributes);
        activity.getWindow().addFlags(2);
    }

    /**
     * Builds category lists from the JSON string held in target, emits exactly one bean, then
     * completes.
     */
    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        CategoryListBean categoryListBean = new CategoryListBean();
        categoryListBean.female = new ArrayList<>();
        categoryListBean.male = new ArrayList<>();
        JsonObject asJsonObject = new JsonParser().parse((String) this.target).getAsJsonObject();
        // Unless ok is present and true, the emitted bean holds two empty lists rather than none.
        if (asJsonObject.has("ok") && asJsonObject.get("ok").getAsBoolean()) {
            if (asJsonObject.has("male")) {
                JsonArray asJsonArray = asJsonObject.getAsJsonArray("male");
                for (int i = 0; i < asJsonArray.size(); i++) {
                    // Each entry must be an object with name and bookCount; a missing field or a
                    // non-object entry throws out of subscribe before anything is emitted.
                    CategoryListBean.MaleBean maleBean = new CategoryListBean.MaleBean(asJsonArray.get(i).getAsJsonObject().get("name").getAsString(), asJsonArray.get(i).getAsJsonObject().get("bookCount").getAsInt());
                    categoryListBean.male.add(maleBean);
                }
            }
            if (asJsonObject.has("female")) {
                JsonArray femaleArray = asJsonObject.getAsJsonArray("female");
                for (int i = 0; i < femaleArray.size(); i++) {
                    // Female entries reuse the MaleBean type and are filled the same way.
                    CategoryListBean.MaleBean femaleBean = new CategoryListBean.MaleBean(femaleArray.get(i).getAsJsonObject().get("name").getAsString(), femaleArray.get(i).getAsJsonObject().get("bookCount").getAsInt());
                    categoryListBean.female.add(femaleBean);
                }
            }
        }
        observableEmitter.onNext(categoryListBean);
        observableEmitter.onComplete();
    }

    // rethrows checked exceptions from the helpers above without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause at the
        // call site.
        throw (T) thrown;
    }
}
