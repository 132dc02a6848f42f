/*
 * Logger.instance is a LogForest that passes each log call, arguments unchanged, to every LogTree
 * in the trees array. Trees are installed by assigning a new array to trees, which is volatile so
 * the replacement is visible on all threads. With the default empty array every call does nothing.
 */
package app.log

import java.io.IOException

object Logger {
    val instance = LogForest()

    /**
     * Log sink contract: four levels, an error with a throwable, and two throwable-only entry
     * points, all abstract.
     */
    abstract class LogTree {
        private val localTag: ThreadLocal<String> = ThreadLocal()
        abstract fun info(message: String?, vararg args: Any?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun warn(message: String?, vararg args: Any?)
        abstract fun error(t: Throwable?, message: String?, vararg args: Any?)
        abstract fun logThrowable(t: Throwable?)
        abstract fun logIoError(e: IOException?, vararg args: Any?)
    }

    /** Forwards every call to all registered trees. */
    class LogForest : LogTree() {
        override fun verbose(message: String?, vararg args: Any?) {
            // The array is read once at loop start, so a concurrent reassignment of trees applies
            // from the next call.
            for (tree in trees) {
                // The spread operator passes the varargs on as separate arguments instead of one
                // nested array.
                tree.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.warn(message, *args)
            }
        }

        override fun logThrowable(t: Throwable?) {
            for (tree in trees) {
                tree.logThrowable(t)
            }
        }

        override fun logIoError(e: IOException?, vararg args: Any?) {
            for (tree in trees) {
                tree.logIoError(e, *args)
            }
        }

        override fun error(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.error(t, message, *args)
            }
        }
    }


    @Volatile
    @JvmField
    var trees: Array<LogTree> = emptyArray()

}
