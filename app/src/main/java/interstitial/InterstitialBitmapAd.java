/*
 * Wraps a bitmap and an InterstitialAdCore as one interstitial ad object, and holds the
 * interaction and video listeners the caller registers. destroy releases both held resources and
 * nulls them, so a second call finds nothing to release. prepareAd does nothing.
 */
package interstitial;

import android.graphics.Bitmap;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener;

import app.ad.AbstractAd;

public final class InterstitialBitmapAd extends AbstractAd implements SAInterstitialAd {

  /**
   * The lock is static, so every instance shares it. Only setInterstitialAdInteractionListener
   * takes it; the video listener setter writes without it.
   */
  public static final Object LOCK = new Object();
  public Bitmap bitmap;

  public InterstitialAdCore ad;

  public SAInterstitialAdInteractionListener interactionListener = null;

  public SAInterstitialAdVideoListener videoListener;

  public InterstitialBitmapAd(Bitmap bitmap, InterstitialAdCore ad) {
    this.bitmap = bitmap;
    this.ad = ad;
  }

  @Override
  public final void prepareAd() {

  }

  @Override
  public final void destroy() {
    // The isRecycled check keeps a recycled bitmap from being recycled again. Nulling the field
    // afterwards makes later destroy calls skip this block.
    if (this.bitmap != null && !this.bitmap.isRecycled()) {
      this.bitmap.recycle();
      this.bitmap = null;
    }
    // The core is released, its listeners cleared and its views cleared before the reference is
    // dropped, so nothing is left attached to the core after destroy.
    if (this.ad != null) {
      this.ad.releaseResources();
      this.ad.clearListeners();
      this.ad.clearViews();
      this.ad = null;
    }
  }

  @Override
  public final void setInterstitialAdInteractionListener(
      SAInterstitialAdInteractionListener paramNMInterstitialAdInteractionListener) {
    synchronized (LOCK) {
      this.interactionListener = paramNMInterstitialAdInteractionListener;
    }
  }

  @Override
  public final void setInterstitialAdVideoListener(SAInterstitialAdVideoListener paramNMInterstitialAdVideoListener) {
    this.videoListener = paramNMInterstitialAdVideoListener;
  }
}
