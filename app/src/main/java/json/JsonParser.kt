package json

import com.alibaba.fastjson.JSON

/** JSON text to objects. */
object JsonParser {
    @JvmStatic
    fun <T> parseArray(text: String, clazz: Class<T>): MutableList<T> = JSON.parseArray(text, clazz)
}
