/*
 * Robolectric tests that run AdEngineRequest and StringRequest through AsyncRequest against a
 * MockWebServer, which HttpClientFactory.localServer points at. Both callbacks append their result
 * or failure message to one list and record whether they ran on the main looper. awaitResult
 * drains the main looper until exactly one result arrives. engineReply seals each reply with a
 * fresh RSA pair and puts its private key in CryptoConfig.keyBytes so the request code can open
 * it. stop resets both globals so later tests start clean.
 */
package ad.request

import android.os.Looper
import app.base.HttpClientFactory
import app.http.util.ByteCodec
import app.http.util.CipherUtil
import app.http.util.CryptoConfig
import cache.RequestTimeCache
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.bean.SAAllianceEngineData
import com.alliance.ssp.ad.manager.AdManager
import http.EngineCallback
import java.net.URLEncoder
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdEngineRequestTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and result list.
     */
    private val server = MockWebServer()
    private val results = mutableListOf<Any?>()
    /**
     * Each outcome, a parsed result (possibly null) or a message, is appended, and then the
     * calling thread is checked.
     */
    private val callback = object : EngineCallback<SAAllianceEngineData> {
        override fun onSuccess(result: SAAllianceEngineData?) { results += result; onMain() }
        override fun onFailure(message: String) { results += message; onMain() }
    }
    private var allOnMain = true
    /**
     * The flag only ever goes from true to false, so a single callback off the main thread fails
     * awaitResult.
     */
    private fun onMain() { allOnMain = allOnMain && Looper.myLooper() == Looper.getMainLooper() }

    @Before
    fun start() {
        server.start()
        HttpClientFactory.localServer = server.url("/").toString()
        // AdManager is given the application context before any request is built.
        AdManager.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.shutdown()
        HttpClientFactory.localServer = null
        // This clears the key engineReply stored, so a test that never calls engineReply cannot
        // decrypt with a leftover key.
        CryptoConfig.keyBytes = null
    }

    /**
     * Posted callbacks only run when the paused main looper is idled, so the loop idles it every
     * 10 ms for up to 10 s. single() then fails if zero or several results arrived.
     */
    private fun awaitResult(): Any? {
        val end = System.currentTimeMillis() + 10000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(allOnMain)
        return results.single()
    }

    private fun request(id: String) {
        val params = SAAllianceAdParams().apply { posId = "slot-1" }
        // The id passed here is the key RequestTimeCache stores a start time under, as the first
        // test checks.
        AsyncRequest.execute(AdEngineRequest(params, id, 1, callback, 1))
    }

    /** An engine reply as the engine encrypts it: an RSA-sealed "keyHex,ivHex" blob and the DESede body. */
    private fun engineReply(json: String): String {
        // 48 hex digits give the 24 bytes a DESede key needs, and the IV's 16 digits give the
        // 8-byte block size.
        val keyHex = "0123456789abcdeffedcba987654321011223344556677ab"
        val ivHex = "0102030405060708"
        // A fresh 1024-bit pair is made for each reply. Its public half seals the key, and its
        // private half goes where the request code reads it.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        CryptoConfig.keyBytes = pair.private.encoded
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, pair.public) }
        val des = Cipher.getInstance("desede/CBC/PKCS5Padding")
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(
            DESedeKeySpec(CipherUtil.hexToBytes(keyHex))), IvParameterSpec(CipherUtil.hexToBytes(ivHex)))
        // Both parts are ByteCodec-encoded and then URL-encoded as UTF-8 before they go into the
        // JSON.
        fun url(b: ByteArray) = URLEncoder.encode(ByteCodec.encode(b), "utf-8")
        // The sealed blob is the key hex and IV hex joined by a comma. encryptParams is the body
        // encrypted with them.
        return JSONObject().put("cipher", url(rsa.doFinal("$keyHex,$ivHex".toByteArray())))
            .put("encryptParams", url(des.doFinal(json.toByteArray()))).toString()
    }

    // the request goes to the engine (here the local server) as an encrypted JSON POST; the
    // engine's no-fill answer is decrypted and reaches the callback on the main thread
    @Test
    fun noFillAnswerReachesTheCallback() {
        // An empty data array is the engine's no-fill answer. It still arrives as success, with
        // zero items.
        server.enqueue(MockResponse().setBody(engineReply("{\"data\":[]}")))
        request("req-1")
        val data = awaitResult() as SAAllianceEngineData
        assertEquals(0, data.data.size)
        val sent = server.takeRequest()
        assertEquals("POST /delivery/request/getad/adn", "${sent.method} ${sent.path}")
        // The outgoing body has the same two-key shape as the reply, so the request itself is
        // encrypted.
        assertEquals(setOf("cipher", "encryptParams"), JSONObject(sent.body.readUtf8()).keys().asSequence().toSet())
        assertTrue(RequestTimeCache.startTimes.containsKey("req-1"))
    }

    @Test
    fun notFoundIsReportedWithItsCode() {
        server.enqueue(MockResponse().setResponseCode(404))
        request("req-2")
        val url = server.url("/delivery/request/getad/adn")
        // A 404 goes to onFailure. The message carries the code twice (as error code and http
        // status) plus the full url.
        assertEquals("error code: 404, http status: 404, url: $url", awaitResult())
    }

    @Test
    fun unreadableAnswerGivesNoData() {
        // The cipher cannot be opened and encryptParams is missing. The result is onSuccess with
        // null, not onFailure.
        server.enqueue(MockResponse().setBody("{\"cipher\":\"x\"}"))
        request("req-3")
        assertEquals(null, awaitResult())
    }

    @Test
    fun unreachableEngineIsError8899() {
        // With the server shut down before the request, the connection fails. That failure is
        // reported with code 8899 and no url.
        server.shutdown()
        request("req-4")
        assertEquals("error code: 8899", awaitResult())
    }

    // a GET through the same runner hands the body, lines rejoined with "\n", to the callback
    @Test
    fun stringRequestGetsTheBody() {
        // The CRLF body comes back as "a\nb\n": every line, the last one included, gets "\n"
        // appended.
        server.enqueue(MockResponse().setBody("a\r\nb"))
        val got = mutableListOf<String>()
        AsyncRequest.execute(StringRequest(server.url("/t").toString(), object : EngineCallback<String> {
            override fun onSuccess(result: String) { got += result }
            override fun onFailure(message: String) { got += message }
        }, false, 2))
        val end = System.currentTimeMillis() + 10000
        while (got.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("a\nb\n"), got)
        assertEquals("GET", server.takeRequest().method)
    }
}
