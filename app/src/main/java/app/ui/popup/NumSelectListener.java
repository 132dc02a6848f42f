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
}
