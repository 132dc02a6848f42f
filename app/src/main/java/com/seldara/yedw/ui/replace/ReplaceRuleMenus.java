package com.seldara.yedw.ui.replace;

import app.ui.popup.ReplaceRulePopup;

/** Builds the replace rules' more menu; kept in Java because the Kotlin compiler cannot see the popup's callback type. */
final class ReplaceRuleMenus {
    private ReplaceRuleMenus() {}

    static ReplaceRulePopup moreMenu(ReplaceRuleActivity activity) {
        return new ReplaceRulePopup(activity, new ReplaceRuleActivity.PopupMoreCallback(activity));
    }
}
