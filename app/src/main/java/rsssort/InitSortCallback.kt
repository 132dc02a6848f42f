package rsssort

import com.seldara.yedw.ui.rss.article.RssSortActivity

/** After the RSS sort data is rebuilt: the activity shows its tabs again. */
class InitSortCallback(private val activity: RssSortActivity) : () -> Unit {
    override fun invoke() = activity.upFragments()
}
