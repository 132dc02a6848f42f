package assets

import android.content.Context
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.ui.book.search.SearchActivity
import dialog.DialogView

/** What the recommend dialog does with a picked book: kind 1 searches for it. */
class AssetReader(private val kind: Int) : DialogView.OnSelectListener {
    override fun onSelect(context: Context, book: CustomBookBean) {
        if (kind == 1) SearchActivity.start(context, book.title, true)
    }
}
