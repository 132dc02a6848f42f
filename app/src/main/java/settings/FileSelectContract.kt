package settings

import com.seldara.yedw.ui.config.SettingActivity
import com.seldara.yedw.ui.document.HandleFileContract

/** The books-folder pick of the settings screen: a folder, titled as the row is. */
class FileSelectContract(private val activity: SettingActivity) : (HandleFileContract.HandleFileParam) -> Unit {
    override fun invoke(param: HandleFileContract.HandleFileParam) {
        param.mode = HandleFileContract.DIR
        param.title = activity.getString(com.yystv.www.R.string.books_uri)
    }
}
