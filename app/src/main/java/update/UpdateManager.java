package update;

/**
 * Update prompt callbacks; they are posted to the main thread as plain Runnables.
 */
public final class UpdateManager {
    private UpdateManager() {
    }

    public interface OnConfirmListener extends Runnable {
        void onConfirm();

        @Override
        default void run() {
            onConfirm();
        }
    }
}
