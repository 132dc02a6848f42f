/*
 * Collects the reading-style dialog's controls under a FrameLayout root: spacing tiles, text-size
 * steppers, font and size labels, two lists, three switches and a set of text labels. inflate
 * produces the layout detached, and bind resolves every child by id. bind throws
 * NullPointerException on the first missing one, so an instance from bind has no null field. The
 * constructor takes its values by position, which ties the order of bind's arguments to the
 * parameter list.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_read_book_style (hand-written). */
public final class DialogReadBookStyleBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final android.widget.FrameLayout flLineSpace1;
    @NonNull public final android.widget.FrameLayout flLineSpace2;
    @NonNull public final android.widget.FrameLayout flLineSpace3;
    @NonNull public final android.widget.FrameLayout flLineSpaceMore;
    @NonNull public final android.widget.FrameLayout flMaskSetting;
    @NonNull public final android.widget.FrameLayout flSectionSpace1;
    @NonNull public final android.widget.FrameLayout flSectionSpace2;
    @NonNull public final android.widget.FrameLayout flSectionSpace3;
    @NonNull public final android.widget.ImageView ivClose;
    @NonNull public final android.widget.FrameLayout nbTextSizeAdd;
    @NonNull public final android.widget.FrameLayout nbTextSizeDec;
    /**
     * Both lists arrive with no adapter or layout manager set here, so whoever uses the binding
     * has to supply them.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvPageMode;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvStyle;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbAutoPage;
    @NonNull public final com.seldara.yedw.widget.SwitchButton sbVolume;
    /**
     * Label fields keep the layout id spelling in camel case, such as tv_chuangan to tvChuangan.
     * Renaming an id in the layout must be mirrored in bind.
     */
    @NonNull public final android.widget.TextView tvChuangan;
    @NonNull public final android.widget.TextView tvDefault;
    @NonNull public final android.widget.TextView tvLand;
    @NonNull public final android.widget.TextView tvLeft;
    @NonNull public final android.widget.TextView tvLineSpace1;
    @NonNull public final android.widget.TextView tvLineSpace21;
    @NonNull public final android.widget.TextView tvLineSpace31;
    @NonNull public final android.widget.TextView tvPor;
    @NonNull public final android.widget.TextView tvRight;
    @NonNull public final android.widget.TextView tvSectionSpace1;
    @NonNull public final android.widget.TextView tvSectionSpace21;
    @NonNull public final android.widget.TextView tvSectionSpace31;
    @NonNull public final android.widget.TextView tvSystem;
    @NonNull public final android.widget.TextView tvTextFont;
    @NonNull public final android.widget.TextView tvTextSize;
    @NonNull public final com.seldara.yedw.widget.SwitchButton volumeKeyPageSwitch;

    /**
     * Parameters are positional and mostly share a few types. Swapping two FrameLayout or TextView
     * arguments still compiles but binds views to the wrong fields, so bind's argument order must
     * follow this list.
     */
    public DialogReadBookStyleBinding(@NonNull android.widget.FrameLayout root, @NonNull android.widget.FrameLayout flLineSpace1, @NonNull android.widget.FrameLayout flLineSpace2, @NonNull android.widget.FrameLayout flLineSpace3, @NonNull android.widget.FrameLayout flLineSpaceMore, @NonNull android.widget.FrameLayout flMaskSetting, @NonNull android.widget.FrameLayout flSectionSpace1, @NonNull android.widget.FrameLayout flSectionSpace2, @NonNull android.widget.FrameLayout flSectionSpace3, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.FrameLayout nbTextSizeAdd, @NonNull android.widget.FrameLayout nbTextSizeDec, @NonNull android.widget.FrameLayout root12, @NonNull androidx.recyclerview.widget.RecyclerView rvPageMode, @NonNull androidx.recyclerview.widget.RecyclerView rvStyle, @NonNull com.seldara.yedw.widget.SwitchButton sbAutoPage, @NonNull com.seldara.yedw.widget.SwitchButton sbVolume, @NonNull android.widget.TextView tvChuangan, @NonNull android.widget.TextView tvDefault, @NonNull android.widget.TextView tvLand, @NonNull android.widget.TextView tvLeft, @NonNull android.widget.TextView tvLineSpace1, @NonNull android.widget.TextView tvLineSpace21, @NonNull android.widget.TextView tvLineSpace31, @NonNull android.widget.TextView tvPor, @NonNull android.widget.TextView tvRight, @NonNull android.widget.TextView tvSectionSpace1, @NonNull android.widget.TextView tvSectionSpace21, @NonNull android.widget.TextView tvSectionSpace31, @NonNull android.widget.TextView tvSystem, @NonNull android.widget.TextView tvTextFont, @NonNull android.widget.TextView tvTextSize) {
        this.root = root;
        this.flLineSpace1 = flLineSpace1;
        this.flLineSpace2 = flLineSpace2;
        this.flLineSpace3 = flLineSpace3;
        this.flLineSpaceMore = flLineSpaceMore;
        this.flMaskSetting = flMaskSetting;
        this.flSectionSpace1 = flSectionSpace1;
        this.flSectionSpace2 = flSectionSpace2;
        this.flSectionSpace3 = flSectionSpace3;
        this.ivClose = ivClose;
        this.nbTextSizeAdd = nbTextSizeAdd;
        this.nbTextSizeDec = nbTextSizeDec;
        this.rvPageMode = rvPageMode;
        this.rvStyle = rvStyle;
        this.sbAutoPage = sbAutoPage;
        this.sbVolume = sbVolume;
        this.tvChuangan = tvChuangan;
        this.tvDefault = tvDefault;
        this.tvLand = tvLand;
        this.tvLeft = tvLeft;
        this.tvLineSpace1 = tvLineSpace1;
        this.tvLineSpace21 = tvLineSpace21;
        this.tvLineSpace31 = tvLineSpace31;
        this.tvPor = tvPor;
        this.tvRight = tvRight;
        this.tvSectionSpace1 = tvSectionSpace1;
        this.tvSectionSpace21 = tvSectionSpace21;
        this.tvSectionSpace31 = tvSectionSpace31;
        this.tvSystem = tvSystem;
        this.tvTextFont = tvTextFont;
        this.tvTextSize = tvTextSize;
        // No separate lookup backs this field; it holds the same SwitchButton as sbVolume.
        // Listeners or checked state set through one are seen through the other.
        this.volumeKeyPageSwitch = sbVolume;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * Returns the view typed by inference at the call site. A missing id throws with the full
     * resource name; for example, a layout lacking tv_text_size stops bind with that name in the
     * message.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogReadBookStyleBinding bind(@NonNull View view) {
        // Only checked for presence: a layout lacking this id throws here, before any field is
        // resolved.
        find(view, R.id.iv_jianjushezhi);
        // Ids are resolved in argument order, left to right, so the first missing one is the one
        // reported. The ids with _2_1 and _3_1 suffixes feed tvLineSpace21, tvLineSpace31,
        // tvSectionSpace21 and tvSectionSpace31.
        return new DialogReadBookStyleBinding((android.widget.FrameLayout) view, find(view, R.id.fl_line_space_1), find(view, R.id.fl_line_space_2), find(view, R.id.fl_line_space_3), find(view, R.id.fl_line_space_more), find(view, R.id.fl_mask_setting), find(view, R.id.fl_section_space_1), find(view, R.id.fl_section_space_2), find(view, R.id.fl_section_space_3), find(view, R.id.iv_close), find(view, R.id.nbTextSizeAdd), find(view, R.id.nbTextSizeDec), (android.widget.FrameLayout) view, find(view, R.id.rv_page_mode), find(view, R.id.rv_style), find(view, R.id.sb_auto_page), find(view, R.id.sb_volume), find(view, R.id.tv_chuangan), find(view, R.id.tv_default), find(view, R.id.tv_land), find(view, R.id.tv_left), find(view, R.id.tv_line_space_1), find(view, R.id.tv_line_space_2_1), find(view, R.id.tv_line_space_3_1), find(view, R.id.tv_por), find(view, R.id.tv_right), find(view, R.id.tv_section_space_1), find(view, R.id.tv_section_space_2_1), find(view, R.id.tv_section_space_3_1), find(view, R.id.tv_system), find(view, R.id.tv_text_font), find(view, R.id.tv_text_size));
    }

    @NonNull public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * The two shorter overloads always pass attach false and may use a null parent. attach true
     * requires a non-null parent, because the root is added by hand after inflation rather than by
     * the inflater.
     */
    @NonNull public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_read_book_style, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
