package com.seldara.yedw.ui.book.group

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookGroup
import com.seldara.yedw.databinding.DialogGroupEditBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KProperty

/**
 * Edits the shelf group whose id is the "groupId" argument: its name and its cover (picked through [launcher]).
 * "OK" saves them. Its cancel, delete and cover rows are handled by the app's click dispatchers.
 */
class GroupEditDialog : BaseDialogFragment(R.layout.dialog_group_edit) {

    val binding: DialogGroupEditBinding by viewBinding { view: View -> DialogGroupEditBinding.bind(view) }
    var group: BookGroup? = null

    /** Picks the cover image. */
    val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        group?.cover = uri.toString()
        binding.ivCover.setImageURI(uri)
    }

    override fun initView(view: View) {
        val id = requireArguments().getLong("groupId")
        launch {
            group = withContext(Dispatchers.IO) { appDb.bookGroupDao.all.firstOrNull { it.groupId == id } }
            binding.etGroupName.setText(group?.groupName)
        }
        binding.tvDelete.setOnClickListener(app.ui.events.ClickDispatcher(this, 4))
        binding.tvCancel.setOnClickListener(app.ui.click3.ClickHandler(this, 4))
        binding.ivCover.setOnClickListener(app.ui.action.ActionClickListener(this, 2))
        binding.tvOk.setOnClickListener {
            val edited = group ?: return@setOnClickListener
            edited.groupName = binding.etGroupName.text.toString().trim()
            // The app's scope: the dialog's own ends as it closes.
            AppScope.scope.launch(Dispatchers.IO) { appDb.bookGroupDao.update(edited) }
            dismiss()
        }
    }

    companion object {
        /** The dialog's delegated properties, as the click dispatchers name them. */
        @JvmField
        val PROPERTIES: Array<KProperty<Any>> = arrayOf(GroupEditDialog::binding)
    }

    /** Deletes the group being edited. */
    fun deleteGroup() {
        val edited = group ?: return
        AppScope.scope.launch(Dispatchers.IO) { appDb.bookGroupDao.delete(edited) }
    }
}
