package json

import com.alibaba.fastjson.JSON

object JsonParser2 {
    /** A JSON array as a list of [cls]. */
    @JvmStatic
    fun <T> parseArray(json: String, cls: Class<T>): List<T> = JSON.parseArray(json, cls)
}
