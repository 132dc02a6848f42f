package app.bookinfo

import android.content.DialogInterface
import com.seldara.yedw.ui.book.info.BookInfoActivity
import me.jessyan.autosize.AutoSize

/** When the share-permission prompt closes, the screen's size adaptation (cancelled to show it) is applied again. */
class ShareDismissListener(val kind: Int, private val host: BookInfoActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = AutoSize.autoConvertDensityOfGlobal(host)
}
