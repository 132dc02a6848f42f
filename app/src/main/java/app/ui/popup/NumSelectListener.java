package app.ui.popup;

import com.seldara.yedw.ui.adapter.NumAdapter;

/**
 * Click callback for NumAdapter, bound to the NumPopup it belongs to.
 */
final public class NumSelectListener implements NumAdapter.NumClickListener {
    public final NumPopup owner;

    public NumSelectListener(NumPopup owner) {
        this.owner = owner;
    }

    /** Hands the picked number to the popup's listener, then closes the popup. */
    @Override
    public void onNumberSelected(int number) {
        owner.listener.onNumberSelected(number);
        owner.dismiss();
    }
}
