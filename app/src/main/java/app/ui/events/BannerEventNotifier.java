/*
 * Delivers one banner interaction event to whatever listener the owning BannerAdView holds when
 * the task runs. The holder and listener are read inside the lock on BannerListenerHolder.LOCK, so
 * delivery is serialized with other code that takes the same lock. A missing holder or listener
 * makes the run a no-op.
 */
package app.ui.events;

import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;

public final class BannerEventNotifier implements Runnable {
    public final BannerAdView owner;
    public final int eventType;

    public BannerEventNotifier(BannerAdView owner, int eventType) {
        this.owner = owner;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        BannerAdView owner = this.owner;
        int eventType = this.eventType;
        // A null owner throws NullPointerException here, outside both the lock and the try.
        owner.getClass();
        synchronized (BannerListenerHolder.LOCK) {
            try {
                BannerListenerHolder holder = owner.listenerHolder;
                if (holder != null) {
                    SABannerAdInteractionListener listener = holder.listener;
                    if (listener != null) {
                        // 0 = error, 1 = show, 2 = click, 3 = close
                        switch (eventType) {
                            case 0:
                                // Errors are reported with code 0 and a null message.
                                listener.onAdError(0, null);
                                break;
                            case 1:
                                listener.onAdShow();
                                break;
                            case 2:
                                listener.onAdClick();
                                break;
                            case 3:
                                listener.onAdClose();
                                break;
                            // Any event value other than 0–3 is ignored.
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception ignored) {
                // failures inside the listener are ignored
            }
        }
    }
}
