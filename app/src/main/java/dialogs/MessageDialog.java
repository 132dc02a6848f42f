package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.data.bean.TreeSourceBean;
import com.seldara.yedw.ui.adapter.SourceGroupAdapter;

import java.util.ArrayList;
import java.util.List;

/** The search-group picker's state that its group list writes: the checked group and the list's adapter. */
public class MessageDialog extends Dialog {
    public String currentGroup;
    public SourceGroupAdapter groupAdapter;

    /** Group-list click listener bound to its dialog. */
    public static class GroupListener implements SourceGroupAdapter.GroupClickListener {
        public final MessageDialog dialog;

        public GroupListener(MessageDialog dialog) {
            this.dialog = dialog;
        }
    }

    /** The value the dialog hands to listener when confirmed. */
    public String value;
    public ResultListener listener;

    public interface ResultListener {
        void onResult(String value);
    }

    /** The picker over [groups] (the search scope is kept as given), starting at [current]. */
    public MessageDialog(Activity activity, List<TreeSourceBean> groups, List<?> scope, String current) {
        super(activity);
        currentGroup = current;
        // the adapter reads no group stored yet as "全部" (every group)
        groupAdapter = new SourceGroupAdapter(activity, new ArrayList<>(groups), current == null ? "全部" : current);
        groupAdapter.setOnClick(new GroupListener(this));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(groupAdapter);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new app.ui.click3.ClickHandler(this, -1));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirm);
        setContentView(root);
    }

    public void setOnSelectListener(ResultListener listener) {
        this.listener = listener;
    }
}
