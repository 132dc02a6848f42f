package bookinfo

import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity
import java.io.File

/** The picked cover image: written to the app's covers folder and set as the edited book's cover. */
class SaveCoverCallback(private val activity: BookInfoEditActivity) : (String, ByteArray) -> Unit {
    override fun invoke(name: String, bytes: ByteArray) {
        val file = File(activity.filesDir, "covers/$name")
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        activity.coverChangeTo(file.absolutePath)
    }
}
