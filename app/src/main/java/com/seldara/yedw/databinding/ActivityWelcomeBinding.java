/*
 * Binds the activity_welcome layout. inflate builds the tree without a parent and casts its root
 * to FrameLayout, and the constructor then fetches the ad container, log text and scrolling info
 * view by id.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/activity_welcome.xml (written by hand). */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView log;
    @NonNull public final ScrollView info;

    private ActivityWelcomeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups are unchecked, so an id missing from the layout leaves its field null. With no
        // bind method, this binding can only come from a fresh inflation.
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.log = rootView.findViewById(R.id.log);
        this.info = rootView.findViewById(R.id.info);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_welcome, null, false);
        return new ActivityWelcomeBinding((FrameLayout) root);
    }
}
