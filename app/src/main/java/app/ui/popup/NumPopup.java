/*
 * Shows a popup listing every integer from from to to in a vertical RecyclerView through
 * NumAdapter. The current value is passed to the adapter and scrolled into view. A tap reaches
 * NumSelectListener, which passes the number to the NumberSelectedListener given here and then
 * dismisses the popup. The width comes from measuring the binding's root with unspecified specs.
 */
package app.ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.databinding.PopNumNewBinding;
import com.seldara.yedw.ui.adapter.NumAdapter;

import java.util.ArrayList;

public final class NumPopup extends PopupWindow {

    public ArrayList<Integer> items = new ArrayList<>();
    public PopNumNewBinding binding;
    public Activity activity;
    public NumberSelectedListener listener;
    public NumAdapter adapter;
    public int selected;

    @SuppressLint("InflateParams")
    public NumPopup(Activity activity, int from, int to, int selected, @NonNull NumberSelectedListener listener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.listener = listener;
        this.selected = selected;
        binding = PopNumNewBinding.inflate(LayoutInflater.from(activity));
        binding.root.measure(0, 0);
        setWidth(binding.root.getMeasuredWidth());
        setContentView(binding.root);
        // numbers from "from" to "to", both included
        for (int i = 0; i <= to - from; i++) {
            // Example: from 1 and to 4 run i over 0 to 3 and add 1, 2, 3, 4; if to is less than
            // from, the list stays empty.
            items.add(i + from);
        }
        adapter = new NumAdapter(this.activity, items, this.selected);
        adapter.setOnClick(new NumSelectListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        try {
            // indexOf returns -1 when selected lies outside the listed range.
            int scroll = items.indexOf(this.selected);
            linearLayoutManager.scrollToPosition(scroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        setFocusable(true);
        setTouchable(true);
    }

    public interface NumberSelectedListener {
        void onNumberSelected(int number);
    }
}
