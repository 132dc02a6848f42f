package ad.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import http.AdRequestException;

/**
 * Runs a BaseRequest on the shared executor and delivers its outcome to the request's callbacks on
 * the main thread.
 */
public final class AsyncRequest<RT> {
  /**
   * Created once and bound to the main looper, so handleMessage always runs on the main thread.
   */
  public static final ResultHandler mainHandler;
  public AsyncRequest<RT>.RequestFuture future;
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public ResponseCallback<RT> callback;

  public static void execute(BaseRequest baseRequest) {
    AsyncRequest asyncRequest = new AsyncRequest(baseRequest);
    AsyncRequest.RequestFuture requestFuture = asyncRequest.future;
    com.alliance.ssp.ad.manager.TaskExecutor.executor.submit(requestFuture);
  }

  public AsyncRequest(@NonNull BaseRequest baseRequest) {
    HttpCallable httpCallable = new HttpCallable(baseRequest);
    this.future = new RequestFuture(httpCallable);
    this.callback = baseRequest;
  }

  /**
   * True once the future is cancelled or the cancelled flag is set. A true result suppresses
   * delivery of results and failures.
   */
  public final boolean isStopped() {
    boolean bl = this.future.isCancelled() || this.cancelled.get();
    return bl;
  }

  static {
    ResultHandler resultHandler;
    mainHandler = resultHandler = new ResultHandler(Looper.getMainLooper());
  }

  /**
   * Exactly one of error or result is set, depending on which constructor is used.
   */
  public static final class ResultPayload<RT> {
    public Exception error;
    public RT result;
    public final AsyncRequest task;

    public ResultPayload(AsyncRequest asyncRequest, Exception exception) {
      this.task = asyncRequest;
      this.error = exception;
    }

    public ResultPayload(AsyncRequest asyncRequest, RT rT) {
      this.task = asyncRequest;
      this.result = rT;
    }
  }

  public static final class ResultHandler extends Handler {
    public ResultHandler(Looper looper) {
      super(looper);
    }

    /**
     * Message codes are 1 for success, 3 for cancellation and 4 for failure.
     */
    public final void handleMessage(Message message) {
      ResultPayload resultPayload = (ResultPayload) message.obj;
      Object object = resultPayload.task;
      switch (message.what) {
        default:
          break;
        case 4:
          {
            Throwable throwable = resultPayload.error;
            if (((AsyncRequest) object).isStopped()) break;
            // ExecutionException wraps whatever call() threw, so an AdRequestException cause is
            // unwrapped. Anything else becomes 501.
            Object object2 = throwable instanceof AdRequestException
                ? (AdRequestException) throwable
                : (throwable.getCause() != null
                        && throwable.getCause() instanceof AdRequestException
                    ? (AdRequestException) throwable.getCause()
                    : new AdRequestException(501, throwable));
            ((AsyncRequest) object).callback.onError((AdRequestException) object2);
            break;
          }
        // Cancellation is reported as 801 without checking isStopped.
        case 3:
          {
            ((AsyncRequest) object).callback.onError(new AdRequestException(801));
            break;
          }
        case 2:
          {
            ((AsyncRequest) object).isStopped();
            break;
          }
        case 1:
          {
            Object result = resultPayload.result;
            boolean bl = ((AsyncRequest) object).isStopped();
            // A result arriving after a stop is turned into error 801 instead of being delivered.
            if (bl) {
              ((AsyncRequest) object).callback.onError(new AdRequestException(801));
              break;
            }
            boolean bl2 = ((AsyncRequest) object).isStopped();
            if (bl2) break;
            ((AsyncRequest) object).callback.onSuccess(result);
          }
      }
    }
  }

  public final class RequestFuture extends FutureTask<RT> {

    public RequestFuture(@NonNull HttpCallable httpCallable) {
      super((Callable) httpCallable);
    }

    /**
     * Runs on the thread that completed or cancelled the task. Here get() does not block; it only
     * returns the result or rethrows the outcome.
     */
    public final void done() {
      super.done();
      Object object;
      try {
        object = this.get();
      } catch (InterruptedException interruptedException) {
        mainHandler.obtainMessage(4, new ResultPayload(AsyncRequest.this, interruptedException)).sendToTarget();
        interruptedException.printStackTrace();
        return;
      } catch (ExecutionException executionException) {
        mainHandler.obtainMessage(4, new ResultPayload(AsyncRequest.this, executionException)).sendToTarget();
        executionException.printStackTrace();
        return;
      } catch (CancellationException cancellationException) {
        // CancellationException is caught before the generic Exception clause so that it maps to
        // code 3.
        mainHandler.obtainMessage(3, new ResultPayload(AsyncRequest.this, cancellationException)).sendToTarget();
        cancellationException.printStackTrace();
        return;
      } catch (Exception exception) {
        mainHandler.obtainMessage(4, new ResultPayload(AsyncRequest.this, exception)).sendToTarget();
        exception.printStackTrace();
        return;
      }
      mainHandler.obtainMessage(1, new ResultPayload(AsyncRequest.this, object)).sendToTarget();
    }
  }
}
