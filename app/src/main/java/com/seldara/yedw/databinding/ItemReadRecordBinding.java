/*
 * Binds one reading-record row: book-name and read-time labels in a LinearLayout root. The inflate
 * overloads chain into bind, so both fields are resolved once in the constructor whichever entry
 * point is used.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of item_read_record (hand-written). */
public final class ItemReadRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvBookName;
    public final TextView tvReadTime;

    /**
     * Lookups are unchecked; a missing id leaves its field null.
     */
    private ItemReadRecordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvBookName = rootView.findViewById(R.id.tv_book_name);
        tvReadTime = rootView.findViewById(R.id.tv_read_time);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no parent-derived layout params are applied and the row is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the return value the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_read_record, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemReadRecordBinding bind(@NonNull View view) {
        return new ItemReadRecordBinding((LinearLayout) view);
    }
}
