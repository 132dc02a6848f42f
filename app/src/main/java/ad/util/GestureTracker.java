/*
 * Records where and when a gesture happens into a RewardVideoAd, as integer strings. onDown sets
 * both the down and up points to the touch position and stamps the down time in milliseconds. A
 * single tap, long press or fling then moves the up point to the final event and recomputes all
 * four positions relative to the ad's origin. Handlers that use state do nothing when it is null.
 */
package ad.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ad.RewardVideoAd;

public final class GestureTracker extends GestureDetector.SimpleOnGestureListener {
  public RewardVideoAd state;

  public GestureTracker(RewardVideoAd state) {
    this.state = state;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onDown(MotionEvent event) {
    if (state != null) {
      state.downX = (int) event.getX() + "";
      state.downY = (int) event.getY() + "";
      state.upX = (int) event.getX() + "";
      state.upY = (int) event.getY() + "";
      long timestamp = System.currentTimeMillis();
      state.downTime = String.valueOf(timestamp);
    }
    return false;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    if (state != null) {
      state.upX = (int) event.getX() + "";
      state.upY = (int) event.getY() + "";
      updateDeltas();
    }
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  /**
   * downX, downY, upX, upY, originX and originY must all hold integer strings, or parseInt throws.
   * Example: downX "150" with originX "100" gives relativeDownX "50".
   */
  public void updateDeltas() {
    if (state != null) {
      state.relativeDownX = (Integer.parseInt(state.downX) - Integer.parseInt(state.originX)) + "";
      state.relativeDownY = (Integer.parseInt(state.downY) - Integer.parseInt(state.originY)) + "";
      state.relativeUpX = (Integer.parseInt(state.upX) - Integer.parseInt(state.originX)) + "";
      state.relativeUpY = (Integer.parseInt(state.upY) - Integer.parseInt(state.originY)) + "";
    }
  }

  @Override
  public void onLongPress(MotionEvent event) {
    if (state != null) {
      state.upX = (int) event.getX() + "";
      state.upY = (int) event.getY() + "";
      updateDeltas();
    }
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent event, float velocityX, float velocityY) {
    if (state != null) {
      state.upX = (int) event.getX() + "";
      state.upY = (int) event.getY() + "";
      updateDeltas();
    }
    return super.onFling(e1, event, velocityX, velocityY);
  }
}
