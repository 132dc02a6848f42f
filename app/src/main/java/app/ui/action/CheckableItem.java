package app.ui.action;

/** A checkable menu item: its position in the menu and the listener told when it is chosen. */
public class CheckableItem {
    public interface OnItemSelectedListener {
        void dispatchAction(int action, boolean fromUser);
    }

    public int index;
    public OnItemSelectedListener listener;
}
