/*
 * Holds the views of the settings screen, all supplied by the caller through the public
 * constructor rather than looked up here, so this binding does no inflation or id lookup of its
 * own. The root LinearLayout is returned by getRoot, and the row containers, switch buttons and
 * value labels are exposed as final fields. Many parameters share a type, such as the five
 * LinearLayouts, six SwitchButtons and several TextViews, so the caller must pass views in exactly
 * the declared order: a swap compiles silently and wires the wrong view.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.seldara.yedw.widget.SwitchButton;

/** View binding of res/layout/activity_setting.xml (written by hand; built by SettingBindingFactory). */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final LinearLayout llBooksUri, llDownloadNum, llFont, llShadow, llThreadNum;
    @NonNull public final SwitchButton sbHideExplore, sbJumpRead, sbNavigation, sbRefresh, sbSearch, sbStatus;
    @NonNull public final TextView tvBooksUri;
    @NonNull public final ImageView tvDefault;
    @NonNull public final TextView tvDownloadNum, tvFont, tvShadow, tvThreadNum, tvVersion;
    /** The thread-count label, as the dispatchers name it. */
    @NonNull public final TextView tvThreadCount;
    /** The view the font-scale popup drops down from. */
    @NonNull public final View fontScaleView;

    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llBooksUri, @NonNull LinearLayout llDownloadNum, @NonNull LinearLayout llFont,
            @NonNull LinearLayout llShadow, @NonNull LinearLayout llThreadNum, @NonNull SwitchButton sbHideExplore,
            @NonNull SwitchButton sbJumpRead, @NonNull SwitchButton sbNavigation, @NonNull SwitchButton sbRefresh,
            @NonNull SwitchButton sbSearch, @NonNull SwitchButton sbStatus, @NonNull TextView tvBooksUri,
            @NonNull ImageView tvDefault, @NonNull TextView tvDownloadNum, @NonNull TextView tvFont,
            @NonNull TextView tvShadow, @NonNull TextView tvThreadNum, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llBooksUri = llBooksUri;
        this.llDownloadNum = llDownloadNum;
        this.llFont = llFont;
        this.llShadow = llShadow;
        this.llThreadNum = llThreadNum;
        this.sbHideExplore = sbHideExplore;
        this.sbJumpRead = sbJumpRead;
        this.sbNavigation = sbNavigation;
        this.sbRefresh = sbRefresh;
        this.sbSearch = sbSearch;
        this.sbStatus = sbStatus;
        this.tvBooksUri = tvBooksUri;
        this.tvDefault = tvDefault;
        this.tvDownloadNum = tvDownloadNum;
        this.tvFont = tvFont;
        this.tvShadow = tvShadow;
        this.tvThreadNum = tvThreadNum;
        this.tvVersion = tvVersion;
        // tvThreadCount is not a separate view; it points at the same TextView as tvThreadNum, so
        // a change made through either field shows on that one label.
        this.tvThreadCount = tvThreadNum;
        // fontScaleView is the very tvFont TextView, exposed as a plain View, so anything anchored
        // to it is anchored to that label.
        this.fontScaleView = tvFont;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
