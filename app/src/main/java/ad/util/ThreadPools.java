/*
 * Process-wide executors reached through INSTANCE: a fixed pool of 16 worker threads, a scheduled
 * pool of 2 threads, and a Handler that posts to the main looper. Pool threads come from
 * NamedThreadFactory, so they carry its names and its exception handler.
 */
package ad.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPools {

    public static final ThreadPools INSTANCE = new ThreadPools();

    /**
     * 通用线程池
     */
    public final ExecutorService workers = Executors.newFixedThreadPool(16, new NamedThreadFactory("nm-pool-thread"));

    /**
     * SCHEDULER线程池
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2, new NamedThreadFactory("nm-scheduler-thread"));

    /**
     * Main线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

}
