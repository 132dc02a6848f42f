package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON text to objects. */
object JsonParser {
    @JvmStatic
    fun <T> parseArray(text: String, clazz: Class<T>): MutableList<T> =
        Gson().fromJson(text, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
}
