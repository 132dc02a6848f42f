package http;

/**
 * Called before each HTTPS connection of the ad requests and image fetches. The tree carries no TLS
 * settings of its own, so the platform's defaults (certificate and host checks) stay as they are.
 */
public final class SslSetup {
    private SslSetup() {
    }

    public static void configure() {
    }
}
