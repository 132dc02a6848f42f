/*
 * Delivers one express-feed ad event to the interaction listener of an AccountStore's ad holder,
 * and is meant to be run as a posted task. The event number picks the listener callback; code and
 * message are used only for a render failure, and view only for a render success. The whole
 * dispatch runs under the shared ExpressAdHolder.lock, so it is serialized with any other code
 * that synchronizes on that lock.
 */
package app.ad.task;

import android.view.View;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;

public final class AdEventRunnable implements Runnable {
    public final AccountStore owner;
    public final int event;
    public final int code;
    public final String message;
    public final View view;

    @Override
    public void run() {
        AccountStore owner = this.owner;
        int event = this.event;
        int code = this.code;
        String message = this.message;
        View view = this.view;

        synchronized (ExpressAdHolder.lock) {
            try {
                final ExpressAdHolder holder = owner.adHolder;
                // If the store has no holder, or the holder has no listener, the event is dropped
                // with no callback and no error.
                if (holder != null) {
                    SAExpressFeedAdInteractionListener listener = holder.interactionListener;
                    if (listener != null) {
                        // 0 is click, 1 show, 2 close, 3 render failure and 4 render success; any
                        // other number reaches no callback.
                        switch (event) {
                            case 0: {
                                listener.onAdClick();
                                break;
                            }
                            case 1: {
                                listener.onAdShow();
                                break;
                            }
                            case 2: {
                                listener.onAdClose();
                                break;
                            }
                            case 3: {
                                listener.onRenderFail(code, message);
                                break;
                            }
                            case 4: {
                                listener.onRenderSuccess(view);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Errors thrown by the listener are ignored
            }
        }
    }

    /**
     * The parameter order differs from the field order, so callers must pass event, code, view,
     * owner and then message.
     */
    public AdEventRunnable(int event, int code, View view, AccountStore owner, String message) {
        this.owner = owner;
        this.event = event;
        this.code = code;
        this.message = message;
        this.view = view;
    }
}
