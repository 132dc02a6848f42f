package utils

import com.google.gson.Gson

/** The app's shared Gson. */
object JsonFactory {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
