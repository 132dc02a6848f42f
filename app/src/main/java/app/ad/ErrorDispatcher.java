/*
 * Runnable that passes a stored error code and message to the host's load listener when run, so
 * the error can be posted for later delivery.
 */
package app.ad;

public final class ErrorDispatcher implements Runnable {
  public final RewardVideoAd host;
  public final int code;
  public final String message;

  @Override
  public final void run() {
    RewardVideoAd ad = host;
    int statusCode = code;
    String details = message;
    ad.loadListener.onError(statusCode, details);
  }

  public ErrorDispatcher(RewardVideoAd host, int code, String message) {
    this.host = host;
    this.code = code;
    this.message = message;
  }
}
