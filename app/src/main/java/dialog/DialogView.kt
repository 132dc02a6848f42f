package dialog

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.ui.adapter.TuiJianDialogAdapter
import com.yystv.www.R
import helper.AdHelper
import json.JsonParser

/**
 * The recommend dialog: a grid of books from the bundled list of the reader's gender
 * (extraData/male_books.json or female_books.json); a tap hands the book to the select listener and
 * closes the dialog.
 */
class DialogView(private val activity: FragmentActivity) : Dialog(activity) {

    fun interface OnSelectListener {
        fun onSelect(context: Context, book: CustomBookBean)
    }

    private var listener: OnSelectListener? = null

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    init {
        setContentView(R.layout.dialog_view)
        val file = if (AdHelper.isMale(activity)) "male_books.json" else "female_books.json"
        val books = JsonParser.parseArray(
            String(activity.assets.open("extraData/$file").use { it.readBytes() }), CustomBookBean::class.java
        )
        val adapter = TuiJianDialogAdapter(activity, books.take(6))
        adapter.setOnClick { book ->
            listener?.onSelect(activity, book)
            dismiss()
        }
        requireViewById<RecyclerView>(R.id.rv_tuijian).apply {
            layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
        }
    }
}
