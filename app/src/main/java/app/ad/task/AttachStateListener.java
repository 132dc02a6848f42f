/*
 * Reacts to the ad view joining or leaving a window by driving the owning AccountStore. On attach
 * it dispatches states 6 then 3, installs a ScrollTracker on the view's tree observer and may
 * start the first load. On the first attach only, it also schedules the visibility check and any
 * flagged slot GIF pollers 50 ms later. On detach it dispatches 5, marks the store detached,
 * dispatches 4 and then releases the store.
 */
package app.ad.task;

import android.view.View;

import com.alliance.ssp.ad.manager.AdErrorInfo;
import tracking.ScrollTracker;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AccountStore owner;

    public AttachStateListener(AccountStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.owner.dispatchState(6);
        this.owner.dispatchState(3);
        AccountStore store = this.owner;
        // With a null view no tracker is installed, so store.scrollTracker keeps its old value and
        // VisibilityCheckHandler then counts an impression without the 50% test while that field
        // is null.
        if (view != null) {
            ScrollTracker tracker = new ScrollTracker();
            tracker.view = view;
            tracker.callback = new ScrollVisibilityListener(store);
            tracker.scrollListener = tracker.new ScrollListener();
            view.getViewTreeObserver().addOnScrollChangedListener(tracker.scrollListener);
            store.scrollTracker = tracker;
        }

        // Runs only when adState is 2 and a presenter exists; presenterStarted and loadRequested
        // each guard a one-time step, so repeated attaches call loadAd at most once until
        // EventHandler clears loadRequested after a show.
        if (this.owner.adState == 2 && this.owner.presenter != null) {
            if (!this.owner.presenterStarted) {
                this.owner.presenterStarted = true;
                if (!this.owner.loadRequested) {
                    this.owner.loadRequested = true;
                    this.owner.loadAd(this.owner.adData);
                }
            }

            // Reattaching clears the flag set on detach, which EventHandler checks before it shows
            // or loads.
            this.owner.detached = false;
        }

        // attachHandled is not reset in this file, so the 50 ms delayed checks run on the first
        // attach only.
        if (!this.owner.attachHandled) {
            this.owner.attachHandled = true;
            this.owner.visibilityHandler.sendEmptyMessageDelayed(0, 50L);

            // A null handler or slot entry that slips past the checks surfaces as a
            // NullPointerException, which is reported with code 004 instead of escaping the attach
            // callback.
            try {
                // Key 1 of each slot map holds the flag string; contains("true") also matches any
                // longer value that includes that text.
                if (this.owner.slotStates.get(0) != null && this.owner.slotStates.get(0).get(1) != null && this.owner.slotStates.get(0).get(1).contains("true")) {
                    this.owner.slot0Handler.sendEmptyMessageDelayed(0, 50L);
                }

                // Slots 1 and 2 are polled only in display mode 4, each when its own flag holds
                // "true".
                if (this.owner.displayMode == 4) {
                    if (this.owner.slotStates.get(1) != null && this.owner.slotStates.get(1).get(1) != null && this.owner.slotStates.get(1).get(1).contains("true")) {
                        this.owner.slot1Handler.sendEmptyMessageDelayed(0, 50L);
                    }

                    if (this.owner.slotStates.get(2) != null && this.owner.slotStates.get(2).get(1) != null && this.owner.slotStates.get(2).get(1).contains("true")) {
                        this.owner.slot2Handler.sendEmptyMessageDelayed(0, 50L);
                    }
                }
            } catch (NullPointerException e) {
                (new AdErrorInfo()).report("004", "NMExpressFeedAdImpl 011: " + e.getMessage(), e);
            }

        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // State 5 is dispatched while detached is still false and state 4 after it is set;
        // release() runs last.
        this.owner.dispatchState(5);
        this.owner.detached = true;
        this.owner.dispatchState(4);
        this.owner.release();
    }
}
