/*
 * Collects the reading-settings dialog's views under a FrameLayout root: a mask container, a tab
 * image, three LinearLayout sections, five RecyclerViews, six switches, three seek bars and three
 * tab labels. bind first checks that three container ids exist, then resolves the rest in
 * constructor order, throwing on the first missing id. The constructor fans the three tab labels
 * out to nine more fields. Several names therefore refer to one view, and changes made through any
 * of them are shared.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_read_setting (hand-written). */
public final class DialogReadSettingBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's root must be a FrameLayout.
     */
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final android.widget.FrameLayout flMaskSetting;
    @NonNull public final android.widget.ImageView ivTab;
    @NonNull public final android.widget.LinearLayout lin1;
    @NonNull public final android.widget.LinearLayout lin2;
    @NonNull public final android.widget.LinearLayout lin3;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recFydh;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recFyxg;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recPmfx;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recZdxp;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recbjs;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbAutoOrigin;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbExpand;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbLongPress;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbMouse;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbNavigation;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbVolume;
    /**
     * Resolved from seek_read_page, seek_read_page1 and seek_read_page2, in that order.
     */
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage1;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage2;
    @NonNull public final android.widget.TextView tvcz;
    @NonNull public final android.widget.TextView tvjm;
    @NonNull public final android.widget.TextView tvqt;
    /**
     * These nine fields hold no views of their own: the constructor sets each to tvjm, tvcz or
     * tvqt.
     */
    @NonNull public final android.widget.TextView tabLeft;
    @NonNull public final android.widget.TextView tabCenter;
    @NonNull public final android.widget.TextView tabRight;
    @NonNull public final android.widget.TextView tvMb;
    @NonNull public final android.widget.TextView tvCz2;
    @NonNull public final android.widget.TextView tvQt;
    @NonNull public final android.widget.TextView tvTabJm;
    @NonNull public final android.widget.TextView tvTabCz;
    @NonNull public final android.widget.TextView tvTabQts;

    /**
     * The last three must arrive as tvcz, tvjm, tvqt, since the alias assignments below depend on
     * which parameter holds which view. Same-typed parameters that are swapped still compile.
     */
    public DialogReadSettingBinding(@NonNull android.widget.FrameLayout root, @NonNull android.widget.FrameLayout flMaskSetting, @NonNull android.widget.ImageView ivTab, @NonNull android.widget.LinearLayout lin1, @NonNull android.widget.LinearLayout lin2, @NonNull android.widget.LinearLayout lin3, @NonNull androidx.recyclerview.widget.RecyclerView recFydh, @NonNull androidx.recyclerview.widget.RecyclerView recFyxg, @NonNull androidx.recyclerview.widget.RecyclerView recPmfx, @NonNull androidx.recyclerview.widget.RecyclerView recZdxp, @NonNull androidx.recyclerview.widget.RecyclerView recbjs, @NonNull android.widget.FrameLayout root11, @NonNull com.seldara.yedw.widget.SwitchButton sbAutoOrigin, @NonNull com.seldara.yedw.widget.SwitchButton sbExpand, @NonNull com.seldara.yedw.widget.SwitchButton sbLongPress, @NonNull com.seldara.yedw.widget.SwitchButton sbMouse, @NonNull com.seldara.yedw.widget.SwitchButton sbNavigation, @NonNull com.seldara.yedw.widget.SwitchButton sbVolume, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage1, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage2, @NonNull android.widget.TextView tvcz, @NonNull android.widget.TextView tvjm, @NonNull android.widget.TextView tvqt) {
        this.root = root;
        this.flMaskSetting = flMaskSetting;
        this.ivTab = ivTab;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.lin3 = lin3;
        this.recFydh = recFydh;
        this.recFyxg = recFyxg;
        this.recPmfx = recPmfx;
        this.recZdxp = recZdxp;
        this.recbjs = recbjs;
        this.sbAutoOrigin = sbAutoOrigin;
        this.sbExpand = sbExpand;
        this.sbLongPress = sbLongPress;
        this.sbMouse = sbMouse;
        this.sbNavigation = sbNavigation;
        this.sbVolume = sbVolume;
        this.seekReadPage = seekReadPage;
        this.seekReadPage1 = seekReadPage1;
        this.seekReadPage2 = seekReadPage2;
        this.tvcz = tvcz;
        this.tvjm = tvjm;
        this.tvqt = tvqt;
        // tvjm backs tabLeft, tvMb and tvTabJm; tvcz backs tabCenter, tvCz2 and tvTabCz; tvqt
        // backs tabRight, tvQt and tvTabQts. For example, text set on tabCenter shows through
        // tvcz.
        this.tabLeft = tvjm;
        this.tabCenter = tvcz;
        this.tabRight = tvqt;
        this.tvMb = tvjm;
        this.tvCz2 = tvcz;
        this.tvQt = tvqt;
        this.tvTabJm = tvjm;
        this.tvTabCz = tvcz;
        this.tvTabQts = tvqt;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * Turns a missing id into NullPointerException with the resource name. The result is cast to
     * the inferred type at the call site.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogReadSettingBinding bind(@NonNull View view) {
        // These three lookups only assert presence. A layout lacking scrollView, scroll_bar or
        // ll_tab fails here, before any field is resolved.
        find(view, R.id.scrollView);
        find(view, R.id.scroll_bar);
        find(view, R.id.ll_tab);
        // Arguments resolve left to right, so the first missing id among them is the one reported.
        return new DialogReadSettingBinding((android.widget.FrameLayout) view, find(view, R.id.fl_mask_setting), find(view, R.id.iv_tab), find(view, R.id.lin1), find(view, R.id.lin2), find(view, R.id.lin3), find(view, R.id.rec_fydh), find(view, R.id.rec_fyxg), find(view, R.id.rec_pmfx), find(view, R.id.rec_zdxp), find(view, R.id.recbjs), (android.widget.FrameLayout) view, find(view, R.id.sb_auto_origin), find(view, R.id.sb_expand), find(view, R.id.sb_long_press), find(view, R.id.sb_mouse), find(view, R.id.sb_navigation), find(view, R.id.sb_volume), find(view, R.id.seek_read_page), find(view, R.id.seek_read_page1), find(view, R.id.seek_read_page2), find(view, R.id.tvcz), find(view, R.id.tvjm), find(view, R.id.tvqt));
    }

    @NonNull public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * The shorter overloads pass attach false, so parent can be null there. With attach true,
     * parent must be non-null, because addView runs on it directly after the detached inflate.
     */
    @NonNull public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
