/*
 * Checks that ObjectKey equality and hash follow the wrapped value, that its disk-cache key feeds
 * the value's string bytes into the digest, and that EmptySignature adds no bytes at all.
 */
package app.glide.key

import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

// image-cache keys
class KeysTest {
    /**
     * Runs block on a fresh SHA-256 digest and returns the hash, so two ways of feeding bytes can
     * be compared as arrays.
     */
    private fun digest(block: (MessageDigest) -> Unit) = MessageDigest.getInstance("SHA-256").also(block).digest()

    @Test
    fun objectKeyFollowsItsValueAndEmptySignatureAddsNothing() {
        assertEquals(ObjectKey("cover/1"), ObjectKey("cover/1"))
        assertEquals(ObjectKey("cover/1").hashCode(), "cover/1".hashCode())
        assertNotEquals(ObjectKey("cover/1"), ObjectKey("cover/2"))
        assertArrayEquals(digest { it.update("42".toByteArray()) }, digest { ObjectKey(42).updateDiskCacheKey(it) })
        assertArrayEquals(digest { }, digest { EmptySignature.INSTANCE.updateDiskCacheKey(it) })
    }
}
