package backup

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.seldara.yedw.App
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.data.entities.ReplaceRule
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.data.entities.RuleSub
import com.seldara.yedw.data.entities.TxtTocRule
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.SharedPrefs
import utils.FolderChecker
import java.io.File
import java.io.IOException

/**
 * Backs up the sources, rules, subscriptions and settings as one JSON file into the backup folder and, when a
 * WebDAV address is set, to WebDAV (folder webDavDir); restores from the folder or from WebDAV, leaving out
 * what [ignore] names. Call off the main thread.
 */
object BackupManager {
    const val FILE_NAME = "backup.json"

    @JvmField
    val ignore = IgnoreConfig()

    private val gson = Gson()

    /** The backup text: one JSON array per table and the default preferences. */
    fun backupJson(context: Context): String {
        val json = JsonObject()
        json.add("bookSource", gson.toJsonTree(appDb.bookSourceDao.all))
        json.add("replaceRule", gson.toJsonTree(appDb.replaceRuleDao.all))
        json.add("rssSource", gson.toJsonTree(appDb.rssSourceDao.all))
        json.add("ruleSub", gson.toJsonTree(appDb.ruleSubDao.all))
        json.add("txtTocRule", gson.toJsonTree(appDb.txtTocRuleDao.all))
        val config = SharedPrefs.prefs(context).all.filterKeys { it != "restoreIgnore" }
        json.add("config", gson.toJsonTree(config))
        // JSON has one kind of number: each setting's type goes alongside, so a restore puts it back as it was
        json.add("configTypes", gson.toJsonTree(config.mapValues { it.value?.javaClass?.simpleName }))
        return gson.toJson(json)
    }

    /** Writes the backup into the folder (a tree content URI or a path), then to WebDAV when one is set. */
    fun backup(context: Context, folder: String) {
        val text = backupJson(context)
        if (FolderChecker.isContentPath(folder)) {
            val dir = DocumentFile.fromTreeUri(context, Uri.parse(folder))!!
            val file = dir.findFile(FILE_NAME) ?: dir.createFile("application/json", FILE_NAME)!!
            context.contentResolver.openOutputStream(file.uri, "wt")!!.use { it.write(text.toByteArray()) }
        } else {
            File(folder, FILE_NAME).apply { parentFile?.mkdirs() }.writeText(text)
        }
        webDavUrl()?.let { url ->
            execute(request(url).method("MKCOL", null))
            val put = request(url + FILE_NAME).put(text.toRequestBody("application/json".toMediaType())).build()
            App.createHttpClient()!!.newCall(put).execute().use {
                if (!it.isSuccessful) throw IOException("WebDAV upload failed: ${it.code}")
            }
        }
    }

    /** Restores the backup that WebDAV holds; false when none is set or none could be had. */
    fun restoreWebDav(context: Context): Boolean {
        val url = webDavUrl() ?: return false
        val text = try {
            App.createHttpClient()!!.newCall(request(url + FILE_NAME).build()).execute().use {
                if (it.isSuccessful) it.body!!.string() else null
            }
        } catch (e: IOException) {
            null
        } ?: return false
        restore(context, text)
        return true
    }

    /** Puts the backup's rows and settings back, except the ignored parts. */
    fun restore(context: Context, text: String) {
        val json = gson.fromJson(text, JsonObject::class.java)
        fun <T> part(key: String, type: Class<Array<T>>, insert: (Array<T>) -> Unit) {
            if (json.has(key) && !ignore.isIgnored(key)) insert(gson.fromJson(json.get(key), type))
        }
        part("bookSource", Array<BookSource>::class.java) { appDb.bookSourceDao.insert(*it) }
        part("replaceRule", Array<ReplaceRule>::class.java) { appDb.replaceRuleDao.insert(*it) }
        part("rssSource", Array<RssSource>::class.java) { appDb.rssSourceDao.insert(*it) }
        part("ruleSub", Array<RuleSub>::class.java) { appDb.ruleSubDao.insert(*it) }
        part("txtTocRule", Array<TxtTocRule>::class.java) { appDb.txtTocRuleDao.insert(*it) }
        if (json.has("config") && !ignore.isIgnored("config")) {
            val edit = SharedPrefs.prefs(context).edit()
            val types = json.getAsJsonObject("configTypes")
            for ((key, value) in json.getAsJsonObject("config").entrySet()) {
                val v = value.asJsonPrimitive
                val type = types?.get(key)?.takeIf { it.isJsonPrimitive }?.asString
                when {
                    v.isBoolean -> edit.putBoolean(key, v.asBoolean)
                    v.isNumber && type == "Long" -> edit.putLong(key, v.asLong)
                    v.isNumber && type == "Float" -> edit.putFloat(key, v.asFloat)
                    v.isNumber -> edit.putInt(key, v.asInt)
                    else -> edit.putString(key, v.asString)
                }
            }
            edit.apply()
        }
    }

    /** The WebDAV folder's address, ending in "/"; null without a WebDAV address. */
    private fun webDavUrl(): String? {
        val base = SharedPrefs.getString(App.instance, "web_dav_url", null)?.takeIf { it.isNotBlank() } ?: return null
        val dir = SharedPrefs.getString(App.instance, "webDavDir", null)?.takeIf { it.isNotBlank() } ?: "books"
        return base.trimEnd('/') + "/" + dir.trim('/') + "/"
    }

    private fun request(url: String): Request.Builder {
        val account = SharedPrefs.getString(App.instance, "web_dav_account", null).orEmpty()
        val password = SharedPrefs.getString(App.instance, "web_dav_password", null).orEmpty()
        return Request.Builder().url(url).header("Authorization", Credentials.basic(account, password))
    }

    private fun execute(builder: Request.Builder) {
        App.createHttpClient()!!.newCall(builder.build()).execute().close()
    }
}
