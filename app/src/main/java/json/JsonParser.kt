package json

import com.alibaba.fastjson.JSON

/** JSON array text to a list of [clazz]. */
object JsonParser {
    @JvmStatic
    fun <T> parseArray(text: String, clazz: Class<T>): MutableList<T> = JSON.parseArray(text, clazz)
}

object JsonParser2 {
    @JvmStatic
    fun <T> parseArray(text: String, clazz: Class<T>): MutableList<T> = JsonParser.parseArray(text, clazz)
}
