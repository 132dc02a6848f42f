package app.ui.popup;

/** The popup XSNumSelectListener belongs to. Only its type is used; nothing in the program opens it. */
public final class XSNumPopup {
}
