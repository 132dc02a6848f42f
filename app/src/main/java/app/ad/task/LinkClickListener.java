/*
 * Handles taps on three links: each handler clears the TextView's tap highlight, opens the
 * matching URL from the owner's appInfo through AccountStore.openUrl, then sends state 4 to the
 * owner.
 */
package app.ad.task;

import android.view.View;
import android.widget.TextView;

import app.ui.action.SixElementController;

public final class LinkClickListener implements SixElementController.ClickListener {
    public final AccountStore owner;

    public LinkClickListener(AccountStore owner) {
        this.owner = owner;
    }

    /**
     * The view must be a TextView or the cast throws; highlight color 0 is fully transparent, so
     * the tapped link shows no highlight.
     */
    @Override
    public final void onAppIntroClick(View view) {
        ((TextView) view).setHighlightColor(0);
        AccountStore store = this.owner;
        AccountStore.openUrl(store, store.appInfo.getAppIntro());
        // Sends state 4, the same state sent when the ad drops below half visible.
        this.owner.dispatchState(4);
    }

    @Override
    public final void onPrivacyClick(View view) {
        ((TextView) view).setHighlightColor(0);
        AccountStore store = this.owner;
        AccountStore.openUrl(store, store.appInfo.getPrivacyUrl());
        // As in the other two handlers, the URL opens before state 4 is sent.
        this.owner.dispatchState(4);
    }

    @Override
    public final void onPermissionClick(View view) {
        ((TextView) view).setHighlightColor(0);
        AccountStore store = this.owner;
        AccountStore.openUrl(store, store.appInfo.getPermissionUrl());
        this.owner.dispatchState(4);
    }
}
