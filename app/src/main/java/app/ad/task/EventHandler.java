/*
 * Handles messages on the given looper by their what code, forwarding hide and show to the task
 * observer and deciding whether to show or load the ad. Code 1 posts a ProgressRunnable to the
 * shared main handler, while code 2 and unknown codes are ignored.
 */
package app.ad.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ad.util.ThreadPools;

public final class EventHandler extends Handler {
    public final AccountStore owner;

    public EventHandler(AccountStore owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        String logText = "NMExpressFeedAdImpl: get message = " + what;
        switch (what) {
            case 1:
                ThreadPools.INSTANCE.mainHandler.post(new ProgressRunnable(this, 0));
                break;
            case 2:
            default:
                return;
            case 3:
                if (this.owner.taskObserver != null) {
                    this.owner.taskObserver.onHide();
                }

                return;
            case 4:
                if (this.owner.taskObserver != null) {
                    this.owner.taskObserver.onShow();
                }

                return;
            case 5:
                // Shows only a ready presenter while attached; clearing loadRequested lets a later
                // code-6 message or attach load again. lifecycleState becomes 6 and state 4 is
                // dispatched whether or not it showed.
                if (this.owner.presenter != null && !this.owner.detached && this.owner.presenter.isReady()) {
                    this.owner.show(this.owner.adData);
                    this.owner.loadRequested = false;
                }

                this.owner.lifecycleState = 6;
                this.owner.dispatchState(4);
                return;
            case 6:
                // Loads only when the presenter reports loaded, the view is attached and no load
                // is pending; setting loadRequested first blocks a second load from repeated
                // messages.
                if (this.owner.presenter != null && !this.owner.detached && this.owner.presenter.isLoaded() && !this.owner.loadRequested) {
                    this.owner.loadRequested = true;
                    this.owner.loadAd(this.owner.adData);
                }

                this.owner.lifecycleState = 5;
        }

    }
}
