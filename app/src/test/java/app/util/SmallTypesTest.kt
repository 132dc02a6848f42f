/*
 * Plain JUnit checks that need no Android runtime. They cover the exception types, the string
 * helpers and the global crypto provider switch. The switch is turned back on at the end of its
 * test, so later code sees the provider again.
 */
package app.util

import app.exception.AppRuntimeException
import app.util.text.StringUtils
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

// the small shared types
class SmallTypesTest {
    @Test
    fun appExceptionTakesItsMessageFromTheCauseOrFillsPlaceholders() {
        val cause = IOException("disk full")
        // When only a cause is given, the message is the cause's simple class name, a colon and
        // the cause's message.
        assertEquals("IOException: disk full", AppException(cause).message)
        // Each {} is replaced in order by the next argument, so "slot {} of {}" with 3 and "ad"
        // becomes "slot 3 of ad".
        assertEquals("slot 3 of ad", AppException("slot {} of {}", 3, "ad").message)
        // a lone Throwable binds to (message, cause)
        assertSame(cause, AppException("failed", cause as Throwable).cause)
        assertEquals("boom", AppRuntimeException("boom").message)
    }

    @Test
    fun stringRulesAndProvider() {
        assertTrue(StringUtils.isEmpty(null) && StringUtils.isEmpty(""))
        // stringHash matches String.hashCode: for "ab" that is 97*31+98 = 3105.
        assertEquals("ab".hashCode(), StringUtils.stringHash("ab"))
        assertEquals("BC", CryptoProvider.INSTANCE.provider.name)
        CryptoProvider.setUseBouncyCastle(false)
        // With BouncyCastle off, the shared instance reports no provider at all.
        assertNull(CryptoProvider.INSTANCE.provider)
        CryptoProvider.setUseBouncyCastle(true)
    }
}
