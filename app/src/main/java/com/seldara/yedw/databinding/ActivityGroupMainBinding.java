/*
 * Binds activity_group_main: an EditText for a group name, the tvAdd text view and a ListView. The
 * only entry point is inflate with no parent, which builds the tree and hands the LinearLayout
 * root to the constructor; with no bind method, an already inflated view cannot be wrapped.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/activity_group_main.xml (written by hand). */
public final class ActivityGroupMainBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final EditText etGroupName;
    @NonNull public final TextView tvAdd;
    @NonNull public final ListView lvGroups;

    private ActivityGroupMainBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        etGroupName = rootView.findViewById(R.id.et_group_name);
        tvAdd = rootView.findViewById(R.id.tv_add);
        lvGroups = rootView.findViewById(R.id.lv_groups);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout root to be a LinearLayout; with no parent, the root has no
        // LayoutParams until it is added.
        return new ActivityGroupMainBinding((LinearLayout) inflater.inflate(R.layout.activity_group_main, null, false));
    }
}
