/*
 * Binds a layout whose root is itself an ImageView, so no child lookup is needed.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/banner_image_new.xml (written by hand). */
public final class BannerImageNewBinding implements ViewBinding {
    @NonNull private final ImageView rootView;
    @NonNull public final ImageView imageView;

    private BannerImageNewBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
        // imageView and the root are the same view object, since there are no children to search.
        this.imageView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerImageNewBinding bind(@NonNull View root) {
        // Throws ClassCastException when the passed view is not an ImageView.
        return new BannerImageNewBinding((ImageView) root);
    }
}
