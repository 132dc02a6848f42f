/*
 * Checks that Logger.instance passes each call to every tree in Logger.trees, in array order, and
 * drops calls when there are no trees. Tree records its info, warn and error calls as text in the
 * shared list.
 */
package app.log

import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

// every call fans out to each registered tree, in order
class LoggerTest {
    private val seen = mutableListOf<String>()

    private inner class Tree(val name: String) : Logger.LogTree() {
        override fun info(message: String?, vararg args: Any?) { seen += "$name info $message ${args.toList()}" }
        override fun debug(message: String?, vararg args: Any?) {}
        override fun verbose(message: String?, vararg args: Any?) {}
        override fun warn(message: String?, vararg args: Any?) { seen += "$name warn $message" }
        override fun error(t: Throwable?, message: String?, vararg args: Any?) { seen += "$name error ${t?.message} $message" }
        override fun logThrowable(t: Throwable?) {}
        override fun logIoError(e: IOException?, vararg args: Any?) {}
    }

    @After
    fun reset() {
        // trees is static state; restoring the empty array keeps later tests from logging into
        // this test's list.
        Logger.trees = emptyArray()
    }

    @Test
    fun callsReachEveryTreeAndNothingWithoutTrees() {
        // No trees are set yet, so this call reaches nothing, and seen starts with the calls
        // below.
        Logger.instance.info("dropped")
        Logger.trees = arrayOf(Tree("a"), Tree("b"))
        Logger.instance.info("hello", 1)
        Logger.instance.error(IllegalStateException("x"), "bad")
        assertEquals(listOf("a info hello [1]", "b info hello [1]", "a error x bad", "b error x bad"), seen)
    }
}
