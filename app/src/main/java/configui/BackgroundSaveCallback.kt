package configui

import com.seldara.yedw.ui.config.ThemeConfigFragment
import prefs.SharedPrefs

/** The background image is saved: its path is stored under [key], then [callback] applies it. */
class BackgroundSaveCallback(val fragment: ThemeConfigFragment, val key: String, val callback: () -> Unit) {
    fun onSaved(path: String) {
        SharedPrefs.putString(fragment.requireContext(), key, path)
        callback()
    }
}
