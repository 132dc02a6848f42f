/*
 * Handles a tap on the whole ad view by passing the material and ad data to the view's click
 * handling. Only when that returns true does it post the click callback to the app's listener on
 * the main thread.
 */
package app.stream;

import android.view.View;

import com.alliance.ssp.ad.bean.Material;

import ad.util.ThreadPools;

public final class ClickThroughListener implements View.OnClickListener {

    public final StreamAdView streamAdView;

    public final Material material;

    public ClickThroughListener(StreamAdView streamAdView, Material material) {
        this.streamAdView = streamAdView;
        this.material = material;
    }

    @Override
    public final void onClick(View v) {
        if (streamAdView.handleClick(material, streamAdView.adData, true, null)) {
            // The listener is read again inside the posted task, so it must still be set when the
            // task runs.
            if (streamAdView.adImpl != null && streamAdView.adImpl.interactionListener != null) {
                ThreadPools.INSTANCE.mainHandler.post(
                        () -> {
                            // 只回调点击事件
                            streamAdView.adImpl.interactionListener.onAdClicked();
                        }
                );
            }
        }
    }
}
