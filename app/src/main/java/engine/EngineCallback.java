package engine;

/** Log callback of the crypto helper. */
public interface EngineCallback {
    void onLog(Object msg);

    void onLog(String msg);
}
