package dialogs;

import com.seldara.yedw.ui.adapter.SourceGroupAdapter;

/** The search-group picker's state that its group list writes: the checked group and the list's adapter. */
public class MessageDialog {
    public String currentGroup;
    public SourceGroupAdapter groupAdapter;

    /** Group-list click listener bound to its dialog. */
    public static class GroupListener implements SourceGroupAdapter.GroupClickListener {
        public final MessageDialog dialog;

        public GroupListener(MessageDialog dialog) {
            this.dialog = dialog;
        }
    }
}
