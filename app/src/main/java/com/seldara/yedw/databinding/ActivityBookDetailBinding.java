/*
 * Wraps the activity_book_detail layout, whose root is a LinearLayout, and exposes its cover image
 * plus its name, author and intro text views. inflate builds the tree and hands it to bind, and
 * the constructor looks the four views up once.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/activity_book_detail.xml (written by hand). */
public final class ActivityBookDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvAuthor;
    @NonNull public final TextView tvIntro;

    private ActivityBookDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvAuthor = rootView.findViewById(R.id.tv_author);
        this.tvIntro = rootView.findViewById(R.id.tv_intro);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookDetailBinding bind(@NonNull View root) {
        // The cast requires the root to be a LinearLayout.
        return new ActivityBookDetailBinding((LinearLayout) root);
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML yield no
        // LayoutParams until it is added to a parent.
        return bind(inflater.inflate(R.layout.activity_book_detail, null, false));
    }
}
