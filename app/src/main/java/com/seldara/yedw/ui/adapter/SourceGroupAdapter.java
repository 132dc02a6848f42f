/*
 * Renders a two-level list in which each TreeSourceBean is a group header row, and an expanded
 * group that has book sources is followed by one row per source. getItemCount flattens the tree
 * into visibleGroups, the display-order list of group and source names. getItemViewType walks the
 * same layout to tell header positions (type 0) from source rows (type 1). Binding reads titles
 * from visibleGroups, so both click handlers call notifyDataSetChanged to have the count, and with
 * it the list, rebuilt. A check-icon tap selects a group and pushes it into the owning
 * MessageDialog, and a header tap toggles expansion.
 */
package com.seldara.yedw.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.data.bean.TreeSourceBean;
import com.seldara.yedw.data.entities.BookSource;
import com.yystv.www.R;

import dialogs.MessageDialog;
import dialogs.MessageDialog.GroupListener;

import main.MainUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组适配器
 */
public class SourceGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Group order here fixes row order, and the constructor replaces this initial empty list with
     * the caller's list.
     */
    public List<TreeSourceBean> treeSources = new ArrayList<>();
    public GroupClickListener clickListener;
    /**
     * Name of the group whose header shows a checked icon, and the value 全部 checks every header.
     * It must not be null when a header binds, since equals is called on it.
     */
    public String selectedGroup;
    /**
     * Flat display list of names, one per row: a group's name followed by its sources' names when
     * expanded. Only getItemCount fills it, so reads by position in bind and click handlers match
     * the count last computed.
     */
    public ArrayList visibleGroups = new ArrayList<>();

    public SourceGroupAdapter(Activity activity, ArrayList<TreeSourceBean> treeSources, String selectedGroup) {
        this.activity = activity;
        this.treeSources = treeSources;
        this.selectedGroup = selectedGroup;
    }

    @Override
    public int getItemCount() {
        // Cleared first so that repeated calls rebuild the list rather than append to it, which
        // keeps its length equal to the returned count.
        visibleGroups.clear();
        int totalCount = 0;
        for (TreeSourceBean bean : treeSources) {
            if (bean.getBookSourceList() != null && bean.getBookSourceList().size() > 0 && bean.isExpand()) {//有书源且展开
                // An expanded group with sources takes its header plus one row per source.
                // Example: A expanded with 3 sources, B collapsed, and C collapsed with 2 sources
                // give 4 + 1 + 1 = 6 rows and the list [A, a1, a2, a3, B, C].
                totalCount += bean.getBookSourceList().size() + 1;
                visibleGroups.add(bean.getGroups());
                for (BookSource source : bean.getBookSourceList()) {
                    visibleGroups.add(source.getBookSourceName());
                }
            } else {
                // Collapsed groups take only their header row. So do groups with a null or empty
                // source list, even when they are marked expanded.
                totalCount += 1;
                visibleGroups.add(bean.getGroups());
            }
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With the example layout, headers sit at 0, 4 and 5. For position 2 the index steps
        // through 0, 4, 5 and 6 without a match, so the row is a source row (type 1).
        int index = 0;
        for (TreeSourceBean bean : treeSources) {
            // A row counts as a group header when it sits at a header position in the same layout
            // that getItemCount builds, so a source named like a group stays a source row.
            if (index == position) {
                return 0;
            }
            if (bean.getBookSourceList() != null && bean.getBookSourceList().size() > 0 && bean.isExpand()) {
                index += bean.getBookSourceList().size() + 1;
            } else {
                index += 1;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // The first row gets 38dp top padding and the last row gets 38dp bottom padding, and
            // all others get 10dp top and bottom. Headers use 27dp side padding, while source rows
            // use 52dp on the left to indent under their group.
            if (position == 0) {
                groupViewHolder.itemView.setPadding(MainUtils.dpToPx(activity, 27), MainUtils.dpToPx(activity, 38),
                        MainUtils.dpToPx(activity, 27), MainUtils.dpToPx(activity, 10));
            } else if (position == visibleGroups.size() - 1) {
                groupViewHolder.itemView.setPadding(MainUtils.dpToPx(activity, 27), MainUtils.dpToPx(activity, 10),
                        MainUtils.dpToPx(activity, 27), MainUtils.dpToPx(activity, 38));
            } else {
                groupViewHolder.itemView.setPadding(MainUtils.dpToPx(activity, 27), MainUtils.dpToPx(activity, 10),
                        MainUtils.dpToPx(activity, 27), MainUtils.dpToPx(activity, 10));
            }
            groupViewHolder.titleView.setText((CharSequence) visibleGroups.get(groupViewHolder.getAdapterPosition()));
            for (TreeSourceBean bean : treeSources) {
                // Finds the bean for this header by name, so with duplicate group names the first
                // match supplies both icons.
                if (bean.getGroups().equals(visibleGroups.get(position))) {
                    // The check icon reflects selectedGroup only, and the bean's select flag
                    // toggled on click is not read here.
                    if (bean.getGroups().equals(selectedGroup) || selectedGroup.equals("全部")) {
                        groupViewHolder.checkIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check_r));
                    } else {
                        groupViewHolder.checkIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_uncheck_r));
                    }

                    if (bean.isExpand()) {
                        groupViewHolder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up));
                    } else {
                        groupViewHolder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down));
                    }
                    break;
                }
            }

            groupViewHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = groupViewHolder.getAdapterPosition();
                    // The holder can lack a position while the list is being rebuilt. Reading
                    // visibleGroups at -1 would throw, so the tap is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (TreeSourceBean bean1 : treeSources) {
                        if (bean1.getGroups().equals(visibleGroups.get(adapterPosition))) {
                            // The select flag is flipped and the group also becomes the single
                            // selectedGroup, so a previous 全部 selection is replaced by this one
                            // group.
                            bean1.setSelect(!bean1.isSelect());
                            selectedGroup = bean1.getGroups();
                            notifyDataSetChanged();
                            GroupClickListener listener = clickListener;
                            // The stored listener is cast to MessageDialog.GroupListener to reach
                            // its dialog, so it must be one. With no listener set, only this
                            // adapter updates.
                            if (listener != null) {
                                // pass the chosen group to the dialog and refresh its adapter
                                GroupListener groupListener = (GroupListener) listener;
                                groupListener.dialog.currentGroup = bean1.getGroups();
                                MessageDialog messageDialog = groupListener.dialog;
                                // The dialog's groupAdapter, when present, takes the dialog's
                                // current group as its selection and is redrawn.
                                SourceGroupAdapter adapter = messageDialog.groupAdapter;
                                if (adapter != null) {
                                    adapter.selectedGroup = messageDialog.currentGroup;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        }
                    }
                }
            });

            groupViewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = groupViewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (TreeSourceBean bean1 : treeSources) {
                        if (bean1.getGroups().equals(visibleGroups.get(adapterPosition))) {
                            // Only expansion changes here. notifyDataSetChanged makes the list ask
                            // for the count again, which rebuilds visibleGroups with this group's
                            // sources added or removed.
                            bean1.setExpand(!bean1.isExpand());
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            });
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            if (position == 0) {
                contentViewHolder.itemView.setPadding(MainUtils.dpToPx(activity, 52), MainUtils.dpToPx(activity, 38),
                        MainUtils.dpToPx(activity, 37), MainUtils.dpToPx(activity, 10));
            } else if (position == visibleGroups.size() - 1) {
                contentViewHolder.itemView.setPadding(MainUtils.dpToPx(activity, 52), MainUtils.dpToPx(activity, 10),
                        MainUtils.dpToPx(activity, 37), MainUtils.dpToPx(activity, 38));
            } else {
                contentViewHolder.itemView.setPadding(MainUtils.dpToPx(activity, 52), MainUtils.dpToPx(activity, 10),
                        MainUtils.dpToPx(activity, 37), MainUtils.dpToPx(activity, 10));
            }
            contentViewHolder.titleView.setText((CharSequence) visibleGroups.get(contentViewHolder.getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 headers use item_source_group, and type 1 source rows use
        // item_source_group_content.
        if (viewType == 0) {
            return new GroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_source_group, parent, false));
        } else {
            return new ContentViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_source_group_content, parent, false));
        }

    }

    public void setOnClick(GroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView checkIcon;
        public ImageView arrowIcon;
        public LinearLayout rowLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            checkIcon = itemView.findViewById(R.id.iv_check);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            rowLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            LinearLayout rowLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    /**
     * Declares no methods. The check-icon handler casts the registered instance to reach the
     * dialog behind it.
     */
    public interface GroupClickListener {

    }
}
