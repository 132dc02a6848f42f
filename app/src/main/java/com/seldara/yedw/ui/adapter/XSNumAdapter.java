package com.seldara.yedw.ui.adapter;

/**
 * The number list of XSNumPopup. Only its click-callback type is used (by XSNumSelectListener, which
 * declares no method); nothing in the program builds the list.
 */
public final class XSNumAdapter {

    public interface NumClickListener {
    }
}
