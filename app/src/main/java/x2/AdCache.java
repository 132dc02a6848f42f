package x2;

import java.util.LinkedHashMap;

/**
 * Per-provider counters the ad callback tasks read (cache.AdCache in app.notify is the same map).
 */
public final class AdCache {
    public static LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();

    private AdCache() {
    }
}
