package config

import com.seldara.yedw.ui.config.CoverConfigFragment
import prefs.SharedPrefs
import java.io.File

/** The picked default cover (day or dark, by [key]): written to the app's covers folder, its path stored under [key]. */
class DefaultCoverCallback(private val fragment: CoverConfigFragment, private val key: String) : (String, ByteArray) -> Unit {
    override fun invoke(name: String, bytes: ByteArray) {
        val context = fragment.requireContext()
        val file = File(context.filesDir, "covers/$name")
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        SharedPrefs.putString(context, key, file.absolutePath)
    }
}
