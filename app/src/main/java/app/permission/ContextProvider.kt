/*
 * Abstraction over a Context that may be gone; callers must handle null.
 */
package app.permission

import android.content.Context

interface ContextProvider {
    val context: Context?
}
