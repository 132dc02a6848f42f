package settings

import com.seldara.yedw.ui.config.SettingActivity
import com.seldara.yedw.ui.document.HandleFileContract

/** The settings screen's folder pick: a folder (not a file), titled for where opened books are kept. */
class FileSelectContract(private val activity: SettingActivity) : (HandleFileContract.HandleFileParam) -> Unit {
    override fun invoke(param: HandleFileContract.HandleFileParam) {
        param.mode = HandleFileContract.DIR
        param.title = "选择书籍保存位置"
    }
}
