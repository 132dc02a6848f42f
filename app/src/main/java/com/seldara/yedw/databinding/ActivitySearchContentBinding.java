/*
 * Binds the activity_search_content layout. The private constructor resolves the back, input,
 * clear and list views by id from a LinearLayout root, and both inflate overloads funnel into
 * bind. Lookups are unchecked, so a missing id yields a null field.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of activity_search_content (hand-written). */
public final class ActivitySearchContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final EditText etSearch;
    public final TextView ivClear;
    public final RecyclerView recyclerView;

    private ActivitySearchContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        etSearch = rootView.findViewById(R.id.et_search);
        ivClear = rootView.findViewById(R.id.iv_clear);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params, and attaching is
        // done explicitly next. This means attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_search_content, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySearchContentBinding bind(@NonNull View view) {
        // Throws ClassCastException when the view is not a LinearLayout.
        return new ActivitySearchContentBinding((LinearLayout) view);
    }
}
