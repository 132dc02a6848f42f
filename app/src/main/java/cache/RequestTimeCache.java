package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** When each ad-engine request (by request id) was sent; written on the request's worker thread. */
public final class RequestTimeCache {
    public static final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    private RequestTimeCache() {
    }
}
