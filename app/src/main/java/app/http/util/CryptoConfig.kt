package app.http.util

import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * Key handling for the ad-engine exchange. The source carries no key material: [keyBytes] (the PKCS#8 RSA
 * private key that opens the key blob of a response) and [token] (the key token sent with a request) are set
 * by whoever holds them; until then responses cannot be opened and the token is empty.
 */
object CryptoConfig {
    @JvmField
    var keyBytes: ByteArray? = null

    @JvmField
    var token: String = ""

    /** Opens a Base64 key blob with RSA: with [key], or with [keyBytes] when [key] is empty. Null without a key. */
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray?): ByteArray? {
        val k = key?.takeIf { it.isNotEmpty() } ?: keyBytes ?: return null
        val privateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(k))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(ByteCodec.decode(String(data, Charsets.UTF_8)))
    }

    @JvmStatic
    fun keyToken(): String = token
}
