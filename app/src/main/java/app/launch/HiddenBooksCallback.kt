package app.launch

import android.content.Context
import com.google.gson.Gson
import com.seldara.yedw.App
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Stores the forbidden books (forbid.json: a JSON array of book names) as the string set
 * "system_config"/[KEY]. A failed fetch or an unreadable body keeps the list stored before.
 */
class HiddenBooksCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) return
            val names = runCatching { Gson().fromJson(it.body!!.string(), Array<String>::class.java) }.getOrNull()
                ?: return
            App.instance.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit()
                .putStringSet(KEY, names.toHashSet()).apply()
        }
    }

    companion object {
        const val KEY = "forbid_books"
    }
}
