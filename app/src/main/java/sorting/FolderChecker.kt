package sorting

import java.text.Collator
import java.util.Locale

/** Orders book names as a reader of Chinese expects (by pinyin). */
object FolderChecker {
    private val collator = Collator.getInstance(Locale.CHINA)

    @JvmStatic
    fun compare(a: String, b: String): Int = collator.compare(a, b)
}
