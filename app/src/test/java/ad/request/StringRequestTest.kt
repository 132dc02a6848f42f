package ad.request

import http.AdRequestException
import http.EngineCallback
import org.junit.Assert.assertEquals
import org.junit.Test

// The body (the run through AsyncRequest is in AdEngineRequestTest) passes through, an error reaches the callback as its message
class StringRequestTest {
    @Test
    fun bodyAndErrorsReachTheCallback() {
        val seen = mutableListOf<String>()
        val request = StringRequest("http://localhost/x", object : EngineCallback<String> {
            override fun onSuccess(result: String) { seen += "ok $result" }
            override fun onFailure(message: String) { seen += "fail $message" }
        }, false, 2)
        request.onSuccess(request.parse("a\n"))
        request.onError(AdRequestException("http://localhost/x", 404, 404))
        assertEquals(listOf("ok a\n", "fail error code: 404, http status: 404, url: http://localhost/x"), seen)
        assertEquals("http://localhost/x", request.url)
    }
}
