package utils

import android.content.res.Configuration
import android.content.res.Resources

/** The system's own configuration, apart from any wrapped context's. */
val sysConfiguration: Configuration
    get() = Resources.getSystem().configuration
