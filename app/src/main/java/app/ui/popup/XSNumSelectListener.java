/*
 * Implements XSNumAdapter.NumClickListener while keeping a reference to its owning XSNumPopup.
 */
package app.ui.popup;

import com.seldara.yedw.ui.adapter.XSNumAdapter;

final public class XSNumSelectListener implements XSNumAdapter.NumClickListener {
    public final XSNumPopup owner;

    public XSNumSelectListener(XSNumPopup owner) {
        this.owner = owner;
    }
}
