/*
 * Exercises CipherUtil's response decryption and its hex, base-64, body and flow helpers. decrypt
 * needs the RSA private key in CryptoConfig.keyBytes: its first argument is URL-decoded and
 * ByteCodec-decoded, then opened with RSA into "keyHex,ivHex", and that pair decrypts the second
 * argument with DESede in CBC mode. The @After hook clears the key between tests. Without a key,
 * or with a null key blob, decrypt returns an empty string instead of throwing.
 */
package app.http.util

import errors.IllegalHexException
import java.net.URLEncoder
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherUtilTest {
    @After
    fun clearKey() {
        // The key is shared static state; if it stayed set, a later test could decrypt with a key
        // it never installed.
        CryptoConfig.keyBytes = null
    }

    private fun url(s: String) = URLEncoder.encode(s, "utf-8")

    // the response's key blob opens to "keyHex,ivHex", which decrypts the DESede body
    @Test
    fun decryptsAResponseWithTheKeyItCarries() {
        val keyHex = "0123456789abcdeffedcba987654321011223344556677ab"
        val ivHex = "0102030405060708"
        // A fresh 1024-bit pair on each run: only the encoded private half goes to CryptoConfig,
        // and the public half encrypts the key blob below.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        CryptoConfig.keyBytes = pair.private.encoded
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, pair.public) }
        // This builds the layers that decrypt removes in reverse: RSA, then ByteCodec, then URL
        // encoding.
        val keyData = url(ByteCodec.encode(rsa.doFinal("$keyHex,$ivHex".toByteArray())))
        val des = Cipher.getInstance("desede/CBC/PKCS5Padding")
        // The 48 hex digits give 24 bytes, a three-key DESede key, and the 16-digit IV gives 8
        // bytes, one DES block.
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(
            DESedeKeySpec(CipherUtil.hexToBytes(keyHex))), IvParameterSpec(CipherUtil.hexToBytes(ivHex)))
        val body = url(ByteCodec.encode(des.doFinal("{\"ads\":[]}".toByteArray())))

        assertEquals("{\"ads\":[]}", CipherUtil.decrypt(keyData, body))
    }

    @Test
    fun decryptGivesEmptyTextWithoutKeyMaterialOrInput() {
        assertEquals("", CipherUtil.decrypt("abc", "def"))
        assertEquals("", CipherUtil.decrypt(null, "def"))
    }

    @Test
    fun hexRoundTripPadsOddLengthAndRejectsNonHex() {
        // Spaces are skipped, and an odd digit count gets a leading zero: "a f f" becomes "aff",
        // is read as "0aff", and gives 0x0a and 0xff.
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte()), CipherUtil.hexToBytes("a f f"))
        // Each byte becomes two lower-case digits, so -1 gives "ff" and 16 gives "10".
        assertEquals("00ff10", CipherUtil.bytesToHex(byteArrayOf(0, -1, 16)))
        // decode reads standard base-64, in which "AQI=" holds the two bytes 1 and 2.
        assertArrayEquals(byteArrayOf(1, 2), CipherUtil.decode("AQI="))
        val e = runCatching { CipherUtil.hexToBytes("0g") }.exceptionOrNull()
        assertTrue(e is IllegalHexException)
        // The index is the position of the bad character in the input, here position 1 of "0g".
        assertEquals("Illegal hexadecimal character g at index 1", e!!.message)
    }

    // BOM dropped, charset from the page's meta tag
    @Test
    fun bodyToStringDropsTheBomAndReadsTheMetaCharset() {
        val html = "<html><head><meta charset=\"gbk\"></head><body>书</body></html>"
        // The body is GBK bytes behind a UTF-8 byte-order mark, so the text matches only if the
        // mark is dropped and the meta tag's charset is applied.
        val bytes = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + html.toByteArray(charset("GBK"))
        assertEquals(html, CipherUtil.bodyToString(bytes.toResponseBody("text/html".toMediaType()), null))
        // With no content type and no meta tag, the bytes are read as UTF-8.
        assertEquals("é", CipherUtil.bodyToString("é".toByteArray().toResponseBody(null), null))
    }

    @Test
    fun collectFlowEmitsEveryElementThenCancelsTheChannel() = runBlocking {
        val channel = Channel<Int>(3)
        channel.send(1); channel.send(2); channel.close()
        val got = mutableListOf<Int>()
        // The channel was closed after two sends, so collection ends after the 2 instead of
        // waiting for a third element.
        CipherUtil.collectFlow(FlowCollector { got += it }, channel, true)
        assertEquals(listOf(1, 2), got)
        assertTrue(channel.isClosedForReceive)
    }
}
