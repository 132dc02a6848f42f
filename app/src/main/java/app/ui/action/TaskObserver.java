package app.ui.action;

/** A countdown: time run and time left in ms, reported to listener on each tick until stopped. */
public class TaskObserver {
    public interface ProgressListener {
        void onProgress(double elapsedSeconds, double remainingSeconds);
    }

    public boolean running;
    public long elapsed;
    public long remaining;
    public long duration;
    public ProgressListener listener;

    public void stop() {
        running = false;
    }

    /** The countdown has ended: it stops. */
    public void notifyFinished() {
        stop();
    }
}
