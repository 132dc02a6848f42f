/*
 * Gson parses JSON array text into an ArrayList of the given element class.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON array text to a list of [clazz]. */
object JsonParser {
    /**
     * The element type is built at runtime from clazz, because T is erased and Gson needs the full
     * list type.
     */
    @JvmStatic
    fun <T> parseArray(text: String, clazz: Class<T>): MutableList<T> =
        Gson().fromJson(text, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
}

/**
 * Same result as JsonParser, which it calls directly.
 */
object JsonParser2 {
    @JvmStatic
    fun <T> parseArray(text: String, clazz: Class<T>): MutableList<T> = JsonParser.parseArray(text, clazz)
}
