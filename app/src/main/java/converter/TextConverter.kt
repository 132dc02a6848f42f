package converter

import android.icu.text.Transliterator

/**
 * Chinese script conversion: the first form is simplified, the second traditional.
 */
object TextConverter {
    private val toSimplified by lazy { Transliterator.getInstance("Hant-Hans") }
    private val toTraditional by lazy { Transliterator.getInstance("Hans-Hant") }

    fun toFirstForm(text: String): String = toSimplified.transliterate(text)

    fun toSecondForm(text: String): String = toTraditional.transliterate(text)
}
