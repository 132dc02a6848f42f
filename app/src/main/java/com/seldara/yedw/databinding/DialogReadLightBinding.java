/*
 * Binds the brightness dialog layout under a LinearLayout root: a mask view, a brightness seek
 * bar, a light toggle image, four text labels and two container views. inflate creates the layout
 * detached and passes it to bind. bind looks each child up by id and throws on the first missing
 * one, so the returned binding has no null field.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_read_light (hand-written). */
public final class DialogReadLightBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    /**
     * Typed as plain View, so the layout may use any view class for these ids, and callers get
     * only View methods unless they cast.
     */
    @NonNull public final android.view.View flMaskLight;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekBrightness;
    @NonNull public final android.view.View llLight;
    /**
     * Held as ImageView, so the view with id sb_light must be an ImageView, or passing it in bind
     * throws ClassCastException.
     */
    @NonNull public final android.widget.ImageView sbLight;
    @NonNull public final android.widget.TextView tvAnForbidden;
    @NonNull public final android.widget.TextView tvLiangForbidden;
    @NonNull public final android.widget.TextView tvAn;
    @NonNull public final android.widget.TextView tvLiang;
    @NonNull public final android.view.View llAllClick;

    public DialogReadLightBinding(@NonNull android.widget.LinearLayout root, @NonNull android.view.View flMaskLight, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekBrightness, @NonNull android.view.View llLight, @NonNull android.widget.ImageView sbLight, @NonNull android.widget.TextView tvAnForbidden, @NonNull android.widget.TextView tvLiangForbidden, @NonNull android.widget.TextView tvAn, @NonNull android.widget.TextView tvLiang, @NonNull android.view.View llAllClick) {
        this.root = root;
        this.flMaskLight = flMaskLight;
        this.seekBrightness = seekBrightness;
        this.llLight = llLight;
        this.sbLight = sbLight;
        this.tvAnForbidden = tvAnForbidden;
        this.tvLiangForbidden = tvLiangForbidden;
        this.tvAn = tvAn;
        this.tvLiang = tvLiang;
        this.llAllClick = llAllClick;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    /**
     * The generic return lets one helper serve every field type, and a null result is turned into
     * an exception naming the missing resource.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogReadLightBinding bind(@NonNull View view) {
        // Ten lookups are resolved left to right. With both tv_an and tv_liang missing, the error
        // names tv_an, because it is looked up first.
        return new DialogReadLightBinding((android.widget.LinearLayout) view, find(view, R.id.fl_mask_light), find(view, R.id.seek_brightness), find(view, R.id.ll_light), find(view, R.id.sb_light), find(view, R.id.tv_an_forbidden), find(view, R.id.tv_liang_forbidden), find(view, R.id.tv_an), find(view, R.id.tv_liang), find(view, R.id.ll_all_click));
    }

    @NonNull public static DialogReadLightBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogReadLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * attach true adds the view to parent by hand and so needs parent to be non-null.
     */
    @NonNull public static DialogReadLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_read_light, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
