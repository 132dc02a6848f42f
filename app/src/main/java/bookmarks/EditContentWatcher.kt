/*
 * Sets the save button's selected state after each change to the watched text; the other two
 * watcher hooks are empty.
 */
package bookmarks

import android.text.Editable
import android.text.TextWatcher
import com.seldara.yedw.databinding.DialogBookmarkBinding

/** Marks the save button while the note has text. */
class EditContentWatcher(private val binding: DialogBookmarkBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Null or empty text unselects it, for example after deleting the last character.
        binding.tvSave.isSelected = !s.isNullOrEmpty()
    }
}
