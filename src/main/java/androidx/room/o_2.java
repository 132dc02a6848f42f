/*
 * One object serves four callback interfaces: a SQLite Function, an activity-result handler, a
 * Bundle-to-rating reader and an extractor factory. n steers only apply and onActivityResult,
 * while fromBundle and createExtractors behave the same for every n. Callers fix the mode through
 * the constructor argument and then use the object through whichever interface they need.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.f_2;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import b4.AnalyticsHelper;

import com.seldara.yedw.ui.config.OtherConfigFragment;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.document.HandleFileContract;
import com.google.common.collect.ImmutableList;

import d8.Extractor;
import d8.ExtractorsFactory;

import java.util.Map;

import l8.SubtitleExtractor;

import l9.ParcelableListFactory;

import w7.BundleReader;
import w7.ParcelableRating;

public final class o_2 implements Function, ActivityResultCallback, BundleReader.BundleReaderCallback, ExtractorsFactory {
    public final int n;

    public o_2(int i) {
        this.n = i;
    }

    @Override // d8.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return b();
    }

    /**
     * Each call allocates a new one-element array holding a new SubtitleExtractor, so separate
     * calls never share an extractor instance.
     */
    public final Extractor[] b() {
        return new Extractor[]{new SubtitleExtractor()};
    }

    @Override // w7.BundleReader.BundleReaderCallback
    public final BundleReader fromBundle(Bundle bundle) {
        f_2 creator = ParcelableRating.Entry.CREATOR;
        ParcelableRating empty = ParcelableRating.EMPTY;
        return new ParcelableRating(ParcelableListFactory.fromBundleList(creator, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of()));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Both branches act identically: a result carrying a URI has that URI saved as a string
        // through AnalyticsHelper.saveUri, and a result with a null URI returns without effect. n
        // 2 takes the first branch and every other n takes the default.
        switch (this.n) {
            case 2: {
                HandleFileContract.Result result = (HandleFileContract.Result) obj;
                int none = OtherConfigFragment.NONE;
                Uri uri = result.uri;
                if (uri != null) {
                    AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
                    AnalyticsHelper.saveUri(uri.toString());
                    return;
                }
                return;
            }
            default: {
                HandleFileContract.Result result = (HandleFileContract.Result) obj;
                int none = SettingActivity.NONE;
                Uri uri = result.uri;
                if (uri != null) {
                    AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
                    AnalyticsHelper.saveUri(uri.toString());
                    return;
                }
                return;
            }
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // n 0 reads the database's maximum size in bytes, boxed as Long; any other n treats the
        // argument as a statement and returns its single string result from simpleQueryForString.
        switch (this.n) {
            case 0:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getMaximumSize());
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
        }
    }
}
