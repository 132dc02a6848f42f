/*
 * Thin wrappers over the default SharedPreferences. Alias names forward to the same reads and
 * writes. Two intent helpers share text and open a URL.
 */
package prefs

import android.net.Uri
import android.content.Intent
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default preferences (also imported as utils.SharedPrefs, helper.SharedPrefs and the
 * like). Int values come before their keys, as the callers put them; the "Pref" forms are the same.
 */
object SharedPrefs {
    /**
     * Each call fetches the default preferences again. The deprecated PreferenceManager is kept,
     * with its warning suppressed.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun getString(context: Context, key: String, def: String?): String? = prefs(context).getString(key, def)

    @JvmStatic
    fun get(context: Context, key: String, def: String?): String? = getString(context, key, def)

    @JvmStatic
    fun getPrefString(context: Context, key: String, def: String?): String? = getString(context, key, def)

    /**
     * The default comes before the key: getInt(ctx, 0, "size") returns the stored "size" or 0.
     */
    @JvmStatic
    fun getInt(context: Context, def: Int, key: String): Int = prefs(context).getInt(key, def)

    @JvmStatic
    fun getPrefInt(context: Context, def: Int, key: String): Int = getInt(context, def, key)

    @JvmStatic
    fun getBoolean(context: Context, key: String, def: Boolean): Boolean = prefs(context).getBoolean(key, def)

    @JvmStatic
    fun getPrefBoolean(context: Context, key: String, def: Boolean): Boolean = getBoolean(context, key, def)

    /**
     * Writes go through apply, which updates the in-memory values at once and saves to disk in the
     * background, so a read right afterwards already sees the new value.
     */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun put(context: Context, key: String, value: String?) = putString(context, key, value)

    /**
     * The overload is chosen by the value's type: a Boolean goes to putBoolean, and a String? goes
     * to putString.
     */
    @JvmStatic
    fun put(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun putPrefString(context: Context, key: String, value: String?) = putString(context, key, value)

    /**
     * The value comes before the key here, matching the order of getInt.
     */
    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putPrefInt(context: Context, value: Int, key: String) = putInt(context, value, key)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putPrefBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    /** Offers [text] to the apps that take shared text, under [title]. */
    @JvmStatic
    fun share(context: Context, text: String, title: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The new-task flag lets a non-activity context, such as the application, start the
        // chooser.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens the URL with ACTION_VIEW in a new task, so any context can call it.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
