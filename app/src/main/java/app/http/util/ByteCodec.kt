/*
 * Converts between Base64 text and bytes; decoding passes null through, encoding writes one
 * unwrapped line.
 */
package app.http.util

import android.util.Base64

/** Base64 text to bytes and back. */
object ByteCodec {
    @JvmStatic
    fun decode(text: String?): ByteArray? = if (text == null) null else Base64.decode(text, Base64.DEFAULT)

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
