/*
 * Dialog that lists book-source groups as plain text rows. Tapping a row reports its group to the
 * listener and closes the dialog.
 */
package popup

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity

/** The book-source "more" dialog: lists the source groups; a pick goes to the listener. */
class SearchDialog(val activity: BookSourceActivity) : Dialog(activity) {
    fun interface OnSelectListener {
        fun onSelect(key: String)
    }

    private var listener: OnSelectListener? = null
    private val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(root)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    /**
     * The rows are rebuilt on every show from the adapter's current items. Null groups are skipped
     * and duplicates are kept once, so groups A, null, A give a single row A.
     */
    override fun show() {
        root.removeAllViews()
        activity.sourceAdapter.items.mapNotNull { it.bookSourceGroup }.distinct().forEach { group ->
            root.addView(TextView(context).apply {
                text = group
                setPadding(48, 32, 48, 32)
                // With no listener set, a tap only dismisses the dialog.
                setOnClickListener { listener?.onSelect(group); dismiss() }
            })
        }
        super.show()
    }
}
