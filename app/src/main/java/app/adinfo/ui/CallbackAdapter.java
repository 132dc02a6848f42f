/*
 * Connects several callback interfaces to one target object. onCategorySelected drives a
 * JingXuanMaleFragment, onActivityResult branches on kind to a theme fragment, an audio player or
 * a reader, and subscribe parses a JSON string target into SearchBook rows. Only onActivityResult
 * reads kind; the other two methods cast target the same way whatever kind holds. The object
 * passed at construction must therefore match the interface method that will actually be called on
 * this instance.
 */
package app.adinfo.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.data.bean.CategoryListBean;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.data.entities.SearchBook;
import com.seldara.yedw.ui.adapter.FenLeiAdapter;
import com.seldara.yedw.ui.adapter.TuiJianSearchAdapter;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookViewModel;
import com.seldara.yedw.ui.config.ThemeConfigFragment;
import com.seldara.yedw.ui.main.fenlei.RankTopMaleAdapter;
import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.seldara.yedw.utils.SelectImageContract;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fileutils.UriHelper;

import readbook.RefreshBookBlock;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.StringJoiner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.Pair;

import configui.BackgroundDayCallback;
import configui.BackgroundNightCallback;
import configui.BackgroundSaveCallback;

import n4.AudioPlayController;
import model.PlayChapterBlock;

import coroutine.AppScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements AppInfoViewActivity.ActivityListener, ObservableOnSubscribe, ActivityResultCallback, TuiJianSearchAdapter.CategoryListener, RankTopMaleAdapter.CategoryListener {
    /**
     * Read only by onActivityResult: 2 picks the audio branch, 3 the reader branch, and any other
     * value the background-image branch.
     */
    public final int kind;
    /**
     * Cast on each call to whatever the running method needs: a fragment or activity for the UI
     * callbacks, a JSON String for subscribe.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCategorySelected(int position, CategoryListBean.MaleBean maleBean) {
        JingXuanMaleFragment jingXuanMaleFragment = (JingXuanMaleFragment) this.target;
        Intrinsics.checkNotNullParameter(jingXuanMaleFragment, "this$0");
        try {
            RankTopMaleAdapter rankTopMaleAdapter = jingXuanMaleFragment.rankTopAdapter;
            if (rankTopMaleAdapter != null) {
                rankTopMaleAdapter.selectedPosition = position;
                rankTopMaleAdapter.notifyDataSetChanged();
                jingXuanMaleFragment.getBinding().rvRankTop.scrollToPosition(position);
                // Clearing before loadBooks and resetting page keeps the new category's first page
                // from being appended to the old category's books.
                jingXuanMaleFragment.bookAdapterData.clear();
                FenLeiAdapter fenLeiAdapter = jingXuanMaleFragment.fenLeiAdapter;
                if (fenLeiAdapter != null) {
                    fenLeiAdapter.setItems(jingXuanMaleFragment.bookAdapterData);
                    fenLeiAdapter.notifyDataSetChanged();
                }
                String str = maleBean.getName();
                Intrinsics.checkNotNullExpressionValue(str, "maleBean.name");
                jingXuanMaleFragment.major = str;
                jingXuanMaleFragment.page = 0;
                jingXuanMaleFragment.loadBooks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            default:
                ThemeConfigFragment themeConfigFragment = (ThemeConfigFragment) this.target;
                SelectImageContract.Result result = (SelectImageContract.Result) obj;
                Intrinsics.checkNotNullParameter(themeConfigFragment, "this$0");
                Uri uri = result.uri;
                // A result with no picked image is ignored. The request code is checked against
                // dayIndex first, so if dayIndex and nightIndex were equal the day key would win.
                // A code matching neither index is dropped.
                if (uri != null) {
                    Integer num = result.requestCode;
                    int dayIndex = themeConfigFragment.dayIndex;
                    if (num != null && num.intValue() == dayIndex) {
                        BackgroundDayCallback backgroundDayCallback = new BackgroundDayCallback(themeConfigFragment);
                        // The image is stored under "backgroundImage" here and under
                        // "backgroundImageNight" below, each paired with its own follow-up
                        // callback.
                        UriHelper.saveUri(themeConfigFragment, uri, new BackgroundSaveCallback(themeConfigFragment, "backgroundImage", backgroundDayCallback));
                        return;
                    }
                    int nightIndex = themeConfigFragment.nightIndex;
                    if (num != null && num.intValue() == nightIndex) {
                        BackgroundNightCallback backgroundNightCallback = new BackgroundNightCallback(themeConfigFragment);
                        UriHelper.saveUri(themeConfigFragment, uri, new BackgroundSaveCallback(themeConfigFragment, "backgroundImageNight", backgroundNightCallback));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) this.target;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(audioPlayActivity, "this$0");
                if (pair != null) {
                    Book book = AudioPlayController.book;
                    // Plays the chosen chapter only when it differs from the current one. With
                    // current chapter 5, a first value of 5 does nothing and a first value of 7
                    // launches PlayChapterBlock for 7. With no book loaded, the chapter is always
                    // launched.
                    if (!(book != null && ((Number) pair.getFirst()).intValue() == book.getDurChapterIndex())) {
                        int intValue = ((Number) pair.getFirst()).intValue();
                        // Runs in the application-wide scope rather than a screen scope, with the
                        // default start mode.
                        BuildersKt.launch(AppScope.Companion.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayChapterBlock(intValue, audioPlayActivity, null));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ReadBookActivity readBookActivity = (ReadBookActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(readBookActivity, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or null result skips the refresh.
                if (activityResult != null && activityResult.getResultCode() == -1) {
                    ReadBookViewModel viewModel = readBookActivity.getViewModel();
                    viewModel.getClass();
                    BaseViewModel.launch(viewModel, null, null, new RefreshBookBlock(null), 3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        String json = (String) this.target;
        ArrayList arrayList = new ArrayList();
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        if (root.has("ok") && root.get("ok").getAsBoolean() && root.has("books")) {
            JsonArray asJsonArray = root.getAsJsonArray("books");
            for (int i = 0; i < asJsonArray.size(); i++) {
                JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
                SearchBook searchBook = new SearchBook();
                searchBook.setName(asJsonObject.get("title").getAsString());
                searchBook.setAuthor(asJsonObject.get("author").getAsString());
                // The book URL and cover URL are built by inserting the book's _id and cover path
                // into fixed templates.
                searchBook.setBookUrl(String.format("http://api.zhuishushenqi.com/book/%s", asJsonObject.get("_id").getAsString()));
                searchBook.setLatestChapterTitle(asJsonObject.get("lastChapter").getAsString());
                searchBook.setCoverUrl(String.format("http://statics.zhuishushenqi.com%s", asJsonObject.get("cover").getAsString()));
                searchBook.setIntro(asJsonObject.get("shortIntro").getAsString());
                // Every book from one response is stamped with the parse time, not a time taken
                // from the JSON.
                searchBook.setTime(System.currentTimeMillis());
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // minorCate goes in first and tags follow. The LinkedHashSet keeps that order and
                // drops repeats, so minorCate "A" with tags ["A","B"] gives [A, B].
                linkedHashSet.add(asJsonObject.get("minorCate").getAsString());
                JsonArray tags = asJsonObject.getAsJsonArray("tags");
                if (tags.size() > 0) {
                    for (int j = 0; j < tags.size(); j++) {
                        linkedHashSet.add(tags.get(j).getAsString());
                    }
                }
                // the "," and the whole tag set are joined with an empty separator
                Serializable[] kindParts = {",", linkedHashSet};
                StringJoiner joiner = new StringJoiner("");
                for (int k = 0; k < 2; k++) {
                    joiner.add(Objects.toString(kindParts[k], ""));
                }
                // The stored kind is the comma followed by the set's toString, so [A, B] becomes
                // ",[A, B]". A book with only minorCate "A" gets ",[A]".
                searchBook.setKind(joiner.toString());
                arrayList.add(searchBook);
            }
        }
        observableEmitter.onNext(arrayList);
        observableEmitter.onComplete();
    }
}
