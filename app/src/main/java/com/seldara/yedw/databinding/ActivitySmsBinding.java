/*
 * Groups the views of the SMS screen, a text label, an inner FrameLayout and a start Button,
 * around a FrameLayout root. All of them are handed in through the constructor, with no lookup or
 * inflation done here.
 */
package com.seldara.yedw.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/activity_sms.xml (written by hand; built by SmsBindingFactory). */
public final class ActivitySmsBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView content;
    /**
     * root is a field distinct from rootView, and getRoot returns rootView rather than this one.
     */
    @NonNull public final FrameLayout root;
    @NonNull public final Button start;

    public ActivitySmsBinding(@NonNull FrameLayout rootView, @NonNull TextView content, @NonNull FrameLayout root,
            @NonNull Button start) {
        this.rootView = rootView;
        this.content = content;
        this.root = root;
        this.start = start;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
