/*
 * Formats the current date anew on each read, in the default time zone.
 */
package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateConstants {
    /** Today's date, as yyyy-MM-dd. */
    val today: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
