/*
 * Runs one deferred action on a target object, chosen by kind. The actions are executing a store's
 * start task, ticking a progress timer, starting a download ad presenter, launching a coroutine on
 * the main view model, drawing a checkbox tick, and clearing a view binding reference. Each
 * instance keeps its target and kind fixed and acts only when run is called.
 */
package app.ad.task;

import app.ui.action.TaskObserver;

import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.ui.main.MainActivity;
import com.seldara.yedw.ui.main.MainViewModel;
import com.seldara.yedw.ui.widget.checkbox.SmoothCheckBox;
import com.seldara.yedw.utils.viewbindingdelegate.ViewBindingProperty;

import interstitial.DownloadAdPresenter;

import support.DialogCancelListener;

/**
 * The kind picks the type that target is cast to. Any kind above 5 does nothing.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AccountStore store = (AccountStore) this.target;
                // startTask is executed with null as its second argument.
                store.execute(store.startTask, null);
                break;
            }
            case 1: {
                TaskObserver observer = (TaskObserver) this.target;
                try {
                    // A run made while running is false changes nothing.
                    if (observer.running) {
                        // Advances the timer by 100 ms and reports both values in seconds, rounded to one decimal.
                        long elapsed = observer.elapsed += 100L;
                        observer.remaining -= 100L;
                        TaskObserver.ProgressListener listener = observer.listener;
                        if (listener != null) {
                            // For example, elapsed 1250 gives 12.5 tenths, which rounds to 13 and
                            // reports 1.3. Remaining 350 gives 3.5, which rounds to 4 and reports
                            // 0.4. Remaining -50 gives -0.5, which Math.round turns into 0, so it
                            // reports 0.0.
                            double elapsedTenths = elapsed / 1000.0 * 10.0;
                            double remainingSeconds = 0.0;
                            double elapsedSeconds = 0.0;
                            // Each rounding has its own try, so a failure leaves only that value
                            // at 0.0.
                            try {
                                elapsedSeconds = Math.round(elapsedTenths) / 10.0;
                            } catch (Exception e) {}
                            double remainingTenths = observer.remaining / 1000.0 * 10.0;
                            try {
                                remainingSeconds = Math.round(remainingTenths) / 10.0;
                            } catch (Exception e) {}
                            listener.onProgress(elapsedSeconds, remainingSeconds);
                            // This check runs only when a listener is set. It stops the timer once
                            // elapsed reaches duration or remaining falls to zero or below, so
                            // with a duration of 3000 and elapsed starting at 0 it stops on the
                            // thirtieth run.
                            if (observer.elapsed >= observer.duration || observer.remaining <= 0L) {
                                observer.stop();
                            }
                        }
                    }
                } catch (Exception e) {}
                break;
            }
            case 2: {
                DownloadAdPresenter presenter = (DownloadAdPresenter) this.target;
                int state = presenter.state;
                // Only state 0 together with a successful readiness check for "user" starts the
                // presenter.
                if (state == 0 && presenter.isReady("user")) {
                    presenter.start();
                }
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) this.target;
                MainViewModel viewModel = (MainViewModel) activity.viewModel.getValue();
                BaseViewModel.launch(viewModel, null, null, new DialogCancelListener(viewModel, null), 3);
                break;
            }
            case 4: {
                SmoothCheckBox checkBox = (SmoothCheckBox) this.target;
                // postInvalidate asks for a redraw with the tick flag set, and unlike invalidate
                // it may be called from a thread other than the UI thread.
                checkBox.drawTick = true;
                checkBox.postInvalidate();
                break;
            }
            case 5: {
                ViewBindingProperty property = (ViewBindingProperty) this.target;
                // Dropping the reference lets the binding be released.
                property.viewBinding = null;
                break;
            }
        }
    }
}
