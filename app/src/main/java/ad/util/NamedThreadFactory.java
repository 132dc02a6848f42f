/*
 * Creates threads named with a prefix and a running number, all in the thread group of the thread
 * that built the factory, and gives each one the shared LoggingExceptionHandler. When such a
 * thread dies from an uncaught exception, the handler formats the trace with
 * CrashHandler2.stackTraceToString and reports it along with the thread's description. The
 * exception is not passed on to any other handler.
 */
package ad.util;

import com.alliance.ssp.ad.manager.AdErrorInfo;

import java.io.IOException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * 日志记录Handler
     */
    public static final LoggingExceptionHandler LOGGING_HANDLER = new LoggingExceptionHandler();

    public final ThreadGroup group;
    public final AtomicInteger counter = new AtomicInteger(0);
    public final String namePrefix;

    public NamedThreadFactory(final String namePrefix) {
        group = Thread.currentThread().getThreadGroup();
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(final Runnable r) {
        // The counter starts at 0 and is atomic, so the prefix "nm-pool-thread" gives
        // nm-pool-thread-0, nm-pool-thread-1 and so on, with no repeats.
        String name = namePrefix + "-" + counter.getAndIncrement();
        Thread thread = new Thread(group, r, name);
        // sets UncaughtExceptionHandler
        thread.setUncaughtExceptionHandler(LOGGING_HANDLER);
        return thread;
    }

    /**
     * Handler, 用于处理线程异常
     */
    public static final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(final Thread t, final Throwable e) {
            String errorMsg = "null";
            try {
                errorMsg = CrashHandler2.stackTraceToString(e);
            } catch (IOException ioe) {

            }
            final String msg = "thread: " + t + ", " + errorMsg;
            new AdErrorInfo().reportError("003", msg, null);
        }
    }
}
