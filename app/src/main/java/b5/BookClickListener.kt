package b5

import android.view.View
import androidx.fragment.app.Fragment
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.ui.book.search.SearchActivity

/** Kinds 5 and 6: a banner book of the featured pages, searched for by its title. */
class BookClickListener(private val kind: Int, private val fragment: Fragment, private val bean: CustomBookBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 5 || kind == 6) SearchActivity.start(fragment.requireContext(), bean.title, true)
    }
}
