/*
 * Groups small helpers: short and long toasts, a Glide image load, a dialog shower, and preference
 * reads and writes for a Fragment that pass its context on to prefs.SharedPrefs. Several methods
 * are aliases that call one another, so a change to getBoolean, getPrefInt or putPrefInt reaches
 * all of their aliases.
 */
package types.checker

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Toasts. */
object ToastUtils {
    /** The UTF-8 byte order mark. */
    @JvmField
    val UTF8_BOM = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

    @JvmStatic
    fun show(context: Context, message: String) {
        // Uses LENGTH_SHORT; showLongToast is the only long variant.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Starts a Glide load of the image at [url] for [context]. */
    @JvmStatic
    fun loadImage(context: Context?, url: String?): RequestBuilder<Drawable> =
        Glide.with(context!!).load(url)

    @JvmStatic
    fun showToast(context: Context, message: String) = show(context, message)

    // The reader's settings live in the app's default preferences, read and written through prefs.SharedPrefs.
    @JvmStatic
    fun getBoolean(fragment: Fragment, key: String, def: Boolean): Boolean =
        prefs.SharedPrefs.getBoolean(fragment.requireContext(), key, def)

    @JvmStatic
    fun getBooleanConfig(fragment: Fragment, key: String, def: Boolean): Boolean = getBoolean(fragment, key, def)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, as it does in
     * every fragment helper here.
     */
    @JvmStatic
    fun putBoolean(fragment: Fragment, key: String, value: Boolean) =
        prefs.SharedPrefs.putBoolean(fragment.requireContext(), key, value)

    /**
     * The int accessors take the default first and pass it to SharedPrefs.getInt ahead of the key,
     * matching that method's parameter order.
     */
    @JvmStatic
    fun getInt(def: Int, fragment: Fragment, key: String): Int = getPrefInt(def, fragment, key)

    // Default-prefs helpers with a fragment receiver; int defaults come first, as callers put them.
    @JvmStatic
    fun getPrefInt(def: Int, fragment: androidx.fragment.app.Fragment, key: String): Int =
        prefs.SharedPrefs.getInt(fragment.requireContext(), def, key)

    @JvmStatic
    fun getIntPref(def: Int, fragment: androidx.fragment.app.Fragment, key: String): Int = getPrefInt(def, fragment, key)

    /**
     * There is no default here: an absent key gives null.
     */
    @JvmStatic
    fun getPrefString(fragment: androidx.fragment.app.Fragment, key: String): String? =
        prefs.SharedPrefs.getString(fragment.requireContext(), key, null)

    @JvmStatic
    fun getPrefBoolean(fragment: androidx.fragment.app.Fragment, key: String, def: Boolean): Boolean =
        getBoolean(fragment, key, def)

    @JvmStatic
    fun putPrefInt(value: Int, fragment: androidx.fragment.app.Fragment, key: String) =
        prefs.SharedPrefs.putInt(fragment.requireContext(), value, key)

    /**
     * Only stores value under key through putPrefInt; no click handling happens here.
     */
    @JvmStatic
    fun setClickAction(value: Int, fragment: androidx.fragment.app.Fragment, key: String) = putPrefInt(value, fragment, key)

    @JvmStatic
    fun putConfig(fragment: androidx.fragment.app.Fragment, key: String, value: String) =
        prefs.SharedPrefs.putString(fragment.requireContext(), key, value)

    @JvmStatic
    fun showDialog(fragment: androidx.fragment.app.Fragment, dialog: androidx.fragment.app.DialogFragment) {
        // Uses the fragment's child fragment manager, so the dialog belongs to the fragment,
        // tagged with its simple class name.
        dialog.show(fragment.childFragmentManager, dialog.javaClass.simpleName)
    }

    @JvmStatic
    fun putPrefString(fragment: androidx.fragment.app.Fragment, key: String, value: String?) =
        prefs.SharedPrefs.putString(fragment.requireContext(), key, value)

    @JvmStatic
    fun showLongToast(fragment: androidx.fragment.app.Fragment, message: String) {
        // Same as show but with LENGTH_LONG, using the fragment's context.
        android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showToast(fragment: androidx.fragment.app.Fragment, message: String) = show(fragment.requireContext(), message)
}
