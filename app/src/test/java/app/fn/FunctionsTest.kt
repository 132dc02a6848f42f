/*
 * Checks the shared constant lambdas: the true predicate accepts null, the identity function
 * returns the very object it was given, the null function ignores its input, and the
 * three-argument void function returns Unit.
 */
package app.fn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

// the shared constant lambdas
class FunctionsTest {
    @Test
    fun sharedLambdasGiveTrueTheArgumentNullOrNothing() {
        assertTrue(FunctionHolder.TRUE_FUNCTION(null))
        val o = Any()
        assertSame(o, IdentityFunction1.INSTANCE(o))
        assertNull(NullResultFunction1.INSTANCE("x"))
        assertEquals(Unit, FunctionHolder.voidFunction3(1, 2, 3))
    }
}
