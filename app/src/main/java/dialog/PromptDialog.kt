package dialog

import android.app.Dialog
import android.content.Context

/** A plain prompt dialog: it closes when its close button is tapped. */
open class PromptDialog(context: Context) : Dialog(context)
