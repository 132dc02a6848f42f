/*
 * Collects static helpers for the HTTP layer: building OkHttp requests (headers, query strings,
 * form and JSON bodies), running calls on the IO dispatcher or as a suspending enqueue, turning
 * response bodies into text, converting hex, and encrypting and decrypting parameters with DESede.
 * All logic lives in the companion object, which holds no mutable fields. The request helpers each
 * change a Request.Builder the caller passes in, so the caller picks their order: setUrlQuery
 * replaces the builder's URL, and setFormBody and setJsonBody each switch the method to POST. The
 * class instance only implements EngineCallback with log handlers that do nothing.
 */
package app.http.util

import android.text.TextUtils
import calls.CallCancelHandler
import calls.CallbackAdapter
import calls.ExecuteContinuation
import detect.CharsetDetector
import engine.EngineCallback
import errors.IllegalHexException
import text.MessageFormatter
import app.util.text.StringUtils
import kotlinx.coroutines.CancellationException
import host.HostContext
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import types.checker.ToastUtils
import util.PatternConfig

/**
 * Implements EngineCallback with log callbacks that discard their input; the secondary constructor
 * ignores both of its arguments.
 */
class CipherUtil() : EngineCallback {

    constructor(host: HostContext?, name: String?) : this()

    override fun onLog(msg: Any) {
    }

    override fun onLog(msg: String) {
    }

    companion object {
        @JvmField
        val INSTANCE = CipherUtil()

        /**
         * Lowercase lookup table indexed by nibble value 0 to 15; bytesToHex reads it, so its
         * output is always lowercase hex.
         */
        @JvmField
        val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        /**
         * Emits every element received from the channel into the collector.
         * When checkChannel is set, the channel is cancelled afterwards with the failure cause, if any.
         */
        @JvmStatic
        suspend fun <T> collectFlow(collector: FlowCollector<T>, emitterChannel: Channel<T>, checkChannel: Boolean) {
            // Holds the failure so the finally block can hand it to cancel; it stays null when the
            // channel closes normally.
            var cause: Throwable? = null
            try {
                while (true) {
                    val result = emitterChannel.receiveCatching()
                    // A closed result ends the loop; if the channel was closed with a cause, that
                    // cause is rethrown, otherwise the loop just breaks.
                    if (result.isClosed) {
                        result.exceptionOrNull()?.let { throw it }
                        break
                    }
                    collector.emit(result.getOrThrow())
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (checkChannel) {
                    // A failure that is not already a CancellationException is wrapped in one,
                    // because cancel takes that type; a normal finish cancels with null.
                    emitterChannel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
                }
            }
        }

        @JvmStatic
        fun hexDigit(digit: Char, index: Int): Int {
            // Character.digit returns -1 for anything that is not a base-16 digit, upper or lower
            // case; index is used only in the error message.
            val result = Character.digit(digit, 16)
            return if (result >= 0) {
                result
            } else {
                throw IllegalHexException(
                    "Illegal hexadecimal character {} at index {}",
                    digit,
                    index
                )
            }
        }

        /** Decodes the text as hex when it matches the hex pattern, otherwise through [RawCodec]. */
        @JvmStatic
        fun decode(text: String?): ByteArray? {
            val pattern = PatternConfig.HEX
            // A null text or a null pattern skips the hex branch and falls back to
            // ByteCodec.decode; matches() requires the whole string to fit the pattern, not just a
            // prefix.
            return if (if (text != null && pattern != null) pattern.matcher(text).matches() else false) hexToBytes(text) else ByteCodec.decode(text)
        }

        /**
         * Decrypts [cipherText] with DESede. The key and IV are taken from [keyData] when it can be
         * decrypted, otherwise the built-in ones are used.
         */
        @JvmStatic
        fun decrypt(keyData: String?, cipherText: String?): String {
            var result = ""
            // Empty key data or cipher text gives an empty result instead of an exception.
            if (StringUtils.isEmpty(keyData) || StringUtils.isEmpty(cipherText)) {
                return ""
            }
            var key = "DESEDE_KEY_HEX_PLACEHOLDER"
            var iv = "DESEDE_IV_HEX_PLACEHOLDER"
            val destStr: String
            try {
                destStr = URLDecoder.decode(keyData, "utf-8")
                CryptoConfig.keyBytes
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return ""
            }
            var keyIv: ByteArray? = null
            try {
                // If the key data cannot be decrypted, the error is printed and keyIv stays null,
                // so the built-in key and IV below are kept.
                keyIv = CryptoConfig.decrypt(destStr.toByteArray(charset("UTF-8")), ByteCodec.decode(""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val keyIvStr = if (keyIv == null) "" else String(keyIv)
            if (!StringUtils.isEmpty(keyIvStr)) {
                // Decrypted key data is read as "keyHex,ivHex": the first field becomes the key
                // and the second the IV; dropLastWhile removes trailing empty fields, so "k,i,"
                // gives [k, i].
                val split = keyIvStr.split(",").dropLastWhile { it.isEmpty() }
                key = split[0]
                iv = split[1]
            }
            val cipherStr: String
            try {
                cipherStr = URLDecoder.decode(cipherText, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return ""
            }
            try {
                // DESedeKeySpec needs at least 24 key bytes (48 hex characters), and DESede in CBC
                // mode needs an 8-byte IV (16 hex characters).
                val spec = DESedeKeySpec(hexToBytes(key))
                val secretKey: SecretKey = SecretKeyFactory.getInstance("desede").generateSecret(spec)
                val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(hexToBytes(iv)))
                // The cipher text is URL-decoded and then turned into bytes by ByteCodec before
                // doFinal; any crypto failure returns the empty initial result.
                val plainData = cipher.doFinal(ByteCodec.decode(cipherStr))
                result = String(plainData, charset("utf-8"))
                return result
            } catch (e: Exception) {
                e.printStackTrace()
                return result
            }
        }

        @JvmStatic
        fun addHeaders(request: Request.Builder, headers: HashMap<*, *>) {
            for (key in headers.keys) {
                // Removing User-Agent first makes the supplied value replace any earlier one;
                // every other key is appended with addHeader, so repeated names end up as several
                // headers.
                if (key == "User-Agent") {
                    request.removeHeader("User-Agent")
                }
                // Keys and values are cast to String, so a non-String entry throws
                // ClassCastException.
                request.addHeader((key as String), (headers[key] as String))
            }
        }

        @JvmStatic
        suspend fun enqueueAwait(call: Call): Response =
                suspendCancellableCoroutine { cont ->
                    cont.invokeOnCancellation(CallCancelHandler(call))
                    // The continuation goes to CallbackAdapter, which receives the call's outcome,
                    // and cancelling the coroutine runs CallCancelHandler with the same call.
                    call.enqueue(CallbackAdapter(cont))
                }

        /** Returns the URL-encoded key token and the URL-encoded, DESede-encrypted parameter. */
        @JvmStatic
        fun encryptParams(param: String?): Array<String> {
            var encrypted = ""
            var encodedKey = ""
            if (!StringUtils.isEmpty(param)) {
                try {
                    // The key token is URL-encoded whether or not the encryption below succeeds.
                    encodedKey = URLEncoder.encode(CryptoConfig.keyToken(), "UTF-8")
                    var base64 = ""
                    try {
                        val spec = DESedeKeySpec(hexToBytes("DESEDE_KEY_HEX_PLACEHOLDER"))
                        val secretKey: SecretKey = SecretKeyFactory.getInstance("desede").generateSecret(spec)
                        val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(hexToBytes("DESEDE_IV_HEX_PLACEHOLDER")))
                        base64 = ByteCodec.encode(cipher.doFinal(param!!.toByteArray(charset("utf-8"))))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If encryption fails, base64 stays empty and the second element is an empty
                    // string; an empty param returns two empty strings.
                    encrypted = URLEncoder.encode(base64, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return arrayOf(encodedKey, encrypted)
        }

        @JvmStatic
        fun hexToBytes(rawHex: String?): ByteArray? {
            if (MessageFormatter.isEmpty(rawHex)) {
                return null
            }
            // Whitespace anywhere is removed first, so "de ad" parses as "dead".
            var hex: String = if (rawHex != null) rawHex.filter { !it.isWhitespace() } else MessageFormatter.toText(rawHex)
            val len = hex.length
            // An odd length gets a leading zero: "abc" becomes "0abc", giving the bytes 0x0a and
            // 0xbc.
            if (len and 1 != 0) {
                hex = "0$hex"
            }
            var i = 0
            var j = 0
            val res = ByteArray(hex.length shr 1)
            while (i < hex.length) {
                // The index passed to hexDigit counts positions in the cleaned and padded string,
                // not in rawHex.
                val i1 = hexDigit((hex[i]), i)
                val i2 = hexDigit((hex[i + 1]), (i + 1))
                // High nibble shifted left by four, then ORed with the low one: "7f" gives (7 shl
                // 4) or 15 = 127.
                res[j++] = ((i1 shl 4) or i2).toByte()
                i += 2
            }
            return res
        }

        @JvmStatic
        fun bytesToHex(arrayOfByte: ByteArray): String {
            val arrayOfChar: CharArray = CharArray(arrayOfByte.size shl 1)
            var j = 0
            for (k in 0 until arrayOfByte.size) {
                // Masking with 255 makes negative bytes positive: -1 becomes 255, written as "ff".
                val idx = arrayOfByte[k].toInt() and 255
                arrayOfChar[j++] = HEX_DIGITS[idx ushr 4]
                arrayOfChar[j++] = HEX_DIGITS[idx and 15]
            }
            return String(arrayOfChar)
        }

        @JvmStatic
        fun setUrlQuery(request: Request.Builder, url: String, queryMap: Map<*, *>, encoded: Boolean) {
            // toHttpUrl throws IllegalArgumentException for a URL it cannot parse; new parameters
            // are appended after any query the URL already has.
            val builder: HttpUrl.Builder = url.toHttpUrl().newBuilder()
            for (key in queryMap.keys) {
                // With encoded set, values are taken as already percent-encoded; otherwise OkHttp
                // encodes them.
                if (encoded) {
                    builder.addEncodedQueryParameter((key as String),
                            (queryMap[key] as String))
                } else {
                    builder.addQueryParameter((key as String),
                            (queryMap[key] as String))
                }
            }
            request.url((builder.build()))
        }

        @JvmStatic
        fun logCaller() {
            // The fixed index 5 picks a stack frame by depth, so adding or removing a call level
            // between the caller and here changes which frame is reported.
            val stackTrace: StackTraceElement = Thread.currentThread().stackTrace[5]
            val className: String = stackTrace.className
            String.format("%s.%s(%s:%d)", className.substring(className.lastIndexOf(".") + 1), stackTrace.methodName,
                    stackTrace.fileName, stackTrace.lineNumber)
        }

        @JvmStatic
        suspend fun runAll(list: ArrayList<Job>) {
            // Jobs are joined one at a time in list order, so the function returns only after all
            // of them have completed; changing the ArrayList while it waits makes the iterator
            // throw.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                iterator.next().join()
            }
        }

        @JvmStatic
        suspend fun executeWith(okHttpClient: OkHttpClient, tag: (Request.Builder.() -> Unit)?): Response =
                withContext(Dispatchers.IO, ExecuteContinuation(tag, 0, okHttpClient, null))

        @JvmStatic
        suspend fun executeWithClient(tag: (Request.Builder.() -> Unit)?, timeoutAmount: Int, okHttpClient: OkHttpClient): Response =
                withContext(Dispatchers.IO, ExecuteContinuation(tag, timeoutAmount, okHttpClient, null))

        @JvmStatic
        fun setFormBody(request: Request.Builder, map: LinkedHashMap<*, *>) {
            // addEncoded takes names and values as already form-encoded, so callers must encode
            // them themselves.
            val formBodyBuilder = FormBody.Builder(null)
            for (key in map.keys) {
                formBodyBuilder.addEncoded((key as String), (map[key] as String))
            }
            request.post((formBodyBuilder.build()))
        }

        @JvmStatic
        fun setJsonBody(request: Request.Builder, json: String?) {
            if (json != null) {
                // A null json leaves the builder's method and body unchanged.
                request.post(json.toRequestBody("application/json; charset=UTF-8".toMediaType()))
            }
        }

        /**
         * Reads the body as text, dropping a leading BOM. The charset comes from [charsetName], then the
         * content type, then an HTML meta tag, and finally from detection.
         */
        @JvmStatic
        fun bodyToString(body: ResponseBody, charsetName: String?): String {
            val newBytes: ByteArray
            val str: String
            val bytesHead = ToastUtils.UTF8_BOM
            // bytes() reads the whole body into memory and consumes it, so the body cannot be read
            // a second time.
            val bytes = body.bytes()
            // Only a body longer than three bytes whose first three bytes equal
            // ToastUtils.UTF8_BOM loses those bytes.
            if (bytes.size <= 3 || bytes[0] != bytesHead[0] || bytes[1] != bytesHead[1] || bytes[2] != bytesHead[2]) {
                newBytes = bytes
            } else {
                newBytes = bytes.copyOfRange(3, bytes.size)
            }
            str = if (charsetName != null) {
                String(newBytes, Charset.forName(charsetName))
            } else {
                val mediaType = body.contentType()
                if (mediaType != null && mediaType.charset() != null) {
                    String(newBytes, mediaType.charset()!!)
                } else {
                    var realCharset: String?
                    try {
                        // The bytes are parsed as UTF-8 only to find meta tags; the first
                        // non-empty charset attribute ends the search at once.
                        val sourceList = Jsoup.parse(String(newBytes, kotlin.text.Charsets.UTF_8)).getElementsByTag("meta").iterator()
                        while (true) {
                            if (sourceList.hasNext()) {
                                val metaTag = sourceList.next() as Element
                                realCharset = metaTag.attr("charset")
                                if (!TextUtils.isEmpty(realCharset)) {
                                    break
                                }
                                val contentEncoding = metaTag.attr("content")
                                if (!"content-type".equals(metaTag.attr("http-equiv").lowercase(Locale.getDefault()))) {
                                    continue
                                }
                                // From "text/html; charset=gbk" the text after "charset=" gives
                                // "gbk"; without "charset", the text after the first ";" is used.
                                realCharset = if (contentEncoding.lowercase(Locale.getDefault()).contains("charset")) {
                                    contentEncoding.substring(contentEncoding.lowercase(Locale.getDefault()).indexOf("charset") + "charset".length + 1)
                                } else {
                                    contentEncoding.substring(contentEncoding.lowercase(Locale.getDefault()).indexOf(";") + 1)
                                }
                                // A value that names no supported charset keeps the scan going
                                // over later meta tags; running out of tags or any parse error
                                // leaves realCharset null.
                                if (!TextUtils.isEmpty(realCharset) && runCatching { Charset.isSupported(realCharset) }.getOrDefault(false)) {
                                    break
                                }
                            } else {
                                realCharset = null
                                break
                            }
                        }
                    } catch (e: Exception) {
                        realCharset = null
                    }
                    if (realCharset == null) {
                        // Detection is the last resort, used when neither the argument, the
                        // content type nor any meta tag gave a charset name.
                        realCharset = CharsetDetector.detect(newBytes)
                    }
                    String(newBytes, Charset.forName(realCharset!!))
                }
            }
            return str
        }
    }
}
