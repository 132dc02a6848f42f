/*
 * Context shortcut that reads a boolean preference through SharedPrefs, falling back to the given
 * default.
 */
package helpers

import android.content.Context
import prefs.SharedPrefs

fun Context.getPrefBoolean(key: String, default: Boolean): Boolean = SharedPrefs.getBoolean(this, key, default)
