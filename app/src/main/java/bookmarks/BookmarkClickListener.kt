/*
 * Keeps the header and the pager in step on a click: the visible block, the fragment's gender and
 * the pager page all change together.
 */
package bookmarks

import android.view.View
import com.seldara.yedw.databinding.FragmentJingxuanBinding
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.visible

/** Kind 9: the featured header's male button, which turns to the female picks. */
class BookmarkClickListener(
    private val kind: Int,
    private val binding: FragmentJingxuanBinding,
    private val fragment: JingXuanFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other kind leaves the click with no effect.
        if (kind == 9) {
            binding.llFemale.visible()
            binding.llMale.gone()
            fragment.switchGender(1)
            binding.tabVpMain.currentItem = 1
        }
    }
}
