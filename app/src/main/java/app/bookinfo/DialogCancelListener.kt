package app.bookinfo

import android.content.DialogInterface

/** The prompt's cancel button: closes the prompt. */
class DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
