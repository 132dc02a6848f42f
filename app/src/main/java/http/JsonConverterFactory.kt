package http

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.nio.charset.Charset

/** Turns response bodies into text in the given charset (the body's own charset, else UTF-8, without one). */
class JsonConverterFactory @JvmOverloads constructor(private val charCode: String? = null) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type != String::class.java) return null
        return Converter<ResponseBody, String> { body ->
            body.use {
                val charset = if (charCode.isNullOrEmpty()) it.contentType()?.charset() ?: Charsets.UTF_8
                else Charset.forName(charCode)
                String(it.bytes(), charset)
            }
        }
    }

    /** The configured charset name, as the response converter reads it. */
    @JvmField
    val encoding: String? = charCode
}
