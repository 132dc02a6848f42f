package oaid;

import com.alliance.ssp.ad.manager.TouchListener.IdCallback;

/** One source of the device's OAID (a vendor's id service or provider). */
public interface IdSource {
    boolean isSupported();

    void requestOaid(IdCallback callback);
}
