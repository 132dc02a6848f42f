/*
 * A dialog holding only a progress bar; it cannot be cancelled, so the caller must dismiss it.
 */
package com.seldara.yedw.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A plain busy dialog. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
