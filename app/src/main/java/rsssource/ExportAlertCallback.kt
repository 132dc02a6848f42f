/*
 * Fills the alert shown after RSS sources are exported: its body is a text view holding the
 * destination uri, and an OK button closes it.
 */
package rsssource

import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity
import lib.dialogs.AlertBuilder

/** The export-success alert: shows where the sources were written. */
class ExportAlertCallback(private val uri: Uri, private val activity: RssSourceActivity) : (AlertBuilder<AlertDialog>) -> Unit {
    override fun invoke(alert: AlertBuilder<AlertDialog>) {
        // Padding is in pixels: 48 left and right, 24 on top, none below.
        alert.customView { TextView(activity).apply { text = uri.toString(); setPadding(48, 24, 48, 0) } }
        alert.positiveButton(android.R.string.ok) {}
    }
}
