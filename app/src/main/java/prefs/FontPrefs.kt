package prefs

import android.content.res.Configuration
import android.content.res.Resources

/** The system's own configuration, whatever scale the app applies. */
object FontPrefs {
    val sysConfig: Configuration get() = Resources.getSystem().configuration
}
