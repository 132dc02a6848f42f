package scan

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import java.util.EnumMap

/** The hints for decoding a code from a picture: every format, the harder search, UTF-8 text. */
object DecodeHints {
    @JvmField
    val ALL_HINTS: EnumMap<DecodeHintType, Any> = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
        put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.values().toList())
        put(DecodeHintType.TRY_HARDER, true)
        put(DecodeHintType.CHARACTER_SET, "UTF-8")
    }
}
