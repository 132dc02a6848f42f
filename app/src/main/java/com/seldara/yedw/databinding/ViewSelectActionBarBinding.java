/*
 * Binds a layout whose root is itself the single ImageView, so getRoot and cbSelectedAll return
 * the same object. inflate always adds the new view to the parent it is given.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/view_select_action_bar.xml (written by hand). */
public final class ViewSelectActionBarBinding implements ViewBinding {
    @NonNull private final ImageView rootView;
    @NonNull public final ImageView cbSelectedAll;

    private ViewSelectActionBarBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
        this.cbSelectedAll = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectActionBarBinding bind(@NonNull View root) {
        return new ViewSelectActionBarBinding((ImageView) root);
    }

    /** Inflates the icon and adds it to [parent]. */
    @NonNull
    public static ViewSelectActionBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the ImageView gets the parent's LayoutParams before the
        // explicit addView below; bind then casts it.
        View root = inflater.inflate(R.layout.view_select_action_bar, parent, false);
        parent.addView(root);
        return bind(root);
    }
}
