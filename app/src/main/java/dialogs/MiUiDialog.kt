package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.yystv.www.R

/** Tells MIUI users to allow the app's background pop-ups; closes on a tap. */
class MiUiDialog(context: Context) : Dialog(context) {
    interface Callback

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(TextView(context).apply {
            setText(R.string.miui_hint_base)
            setPadding(pad, pad, pad, pad)
            setOnClickListener { dismiss() }
        })
    }
}
