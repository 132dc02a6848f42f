/*
 * Shows a list of integers as tappable rows and highlights the one equal to selectedNumber.
 * Binding sets each row's text and colour from the current selection and attaches a fresh
 * NumItemClickListener built from this adapter and the row's holder. setOnClick stores the
 * callback declared to receive a picked number. A change to selectedNumber only shows once rows
 * are bound again.
 */
package com.seldara.yedw.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yystv.www.R;

import java.util.List;

public class NumAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<Integer> numbers;
    /**
     * Compared by value with each list entry during bind, and a number missing from the list
     * leaves every row in the title colour.
     */
    public int selectedNumber;
    public NumClickListener clickListener;

    public NumAdapter(Activity activity, List<Integer> numbers, int selectedNumber) {
        this.activity = activity;
        this.numbers = numbers;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NumViewHolder holder1 = (NumViewHolder) holder;
        holder1.titleView.setText(numbers.get(holder1.getAdapterPosition()).toString());
        // The Integer from the list is unboxed before comparing, so values compare numerically
        // rather than by object identity.
        if (numbers.get(holder1.getAdapterPosition()) == selectedNumber) {
            holder1.titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_main_bottom_select));
        } else {
            holder1.titleView.setTextColor(ContextCompat.getColor(activity, R.color.text_title));
        }

        // Set on every bind because rows are recycled, and each call replaces the listener
        // attached at the view's previous bind.
        holder1.rowLayout.setOnClickListener(new NumItemClickListener(this, holder1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_num_text, parent, false);
        return new NumViewHolder(view);
    }

    public void setOnClick(NumClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final class NumViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LinearLayout rowLayout;

        public NumViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_like_title);
            rowLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }


    public interface NumClickListener {
        void onNumberSelected(int number);
    }
}
