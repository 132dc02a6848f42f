/*
 * Reads the saved search results for the "name" and "author" arguments on the IO dispatcher and
 * keeps only those that have a cover url. It shows them as a three-column grid through
 * CoverAdapter. When the adapter reports a pick, the url goes to the host activity if it
 * implements CallBack, and the dialog closes either way.
 */
package com.seldara.yedw.ui.book.changecover

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.data.appDb
import com.seldara.yedw.databinding.DialogChangeCoverBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Covers of the book (arguments "name", "author") found by earlier searches; the host gets the chosen one. */
class ChangeCoverDialog : BaseDialogFragment(R.layout.dialog_change_cover), CoverAdapter.CallBack {
    private val binding by viewBinding(DialogChangeCoverBinding::bind)
    val adapter by lazy { CoverAdapter(requireContext(), this) }

    override fun initView(view: View) {
        binding.toolBar.title = arguments?.getString("name")
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        launch {
            adapter.setItems(withContext(Dispatchers.IO) {
                // Missing arguments become "", so the query still runs instead of failing.
                appDb.searchBookDao.getSearchBooks(arguments?.getString("name") ?: "", arguments?.getString("author") ?: "")
                    .filter { !it.coverUrl.isNullOrEmpty() }
            })
        }
    }

    /**
     * If the activity is not a CallBack, the safe cast gives null and the pick is dropped.
     */
    override fun changeCover(coverUrl: String) {
        (activity as? CallBack)?.coverChangeTo(coverUrl)
        // The state-loss variant does not throw if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    interface CallBack {
        fun coverChangeTo(coverUrl: String)
    }
}
