package app.ad.task;

import tracking.ScrollTracker;

public final class ScrollVisibilityListener implements ScrollTracker.Callback {
    public final AccountStore owner;

    public ScrollVisibilityListener(AccountStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(float visiblePercent) {
        // The visible flag makes each crossing fire once: 50 or more while hidden dispatches 3 and
        // reports the impression if none was sent; under 50 while visible dispatches 4.
        if (visiblePercent >= 50.0F && !this.owner.visible) {
            this.owner.dispatchState(3);
            this.owner.visible = true;
            if (!this.owner.impressionSent) {
                this.owner.reportImpression();
            }
        }

        if (visiblePercent < 50.0F && this.owner.visible) {
            this.owner.dispatchState(4);
            this.owner.visible = false;
        }

    }
}
