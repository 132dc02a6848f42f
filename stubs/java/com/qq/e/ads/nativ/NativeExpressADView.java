/* Stand-in for the GDT (Tencent) ad SDK (com.qq.e): only the members the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAd;

/** A native express ad view: the plain stand-in ad, an image ad (pattern type 1). */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, Runnable onClick, Runnable onClose) {
        super(context);
        addView(StandInAd.view(context, onClick, onClose));
    }

    public AdData getBoundData() {
        return () -> 1;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
    }

    public interface AdData {
        int getAdPatternType();
    }
}
