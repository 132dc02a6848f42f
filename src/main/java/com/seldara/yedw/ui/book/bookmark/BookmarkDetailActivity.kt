package com.seldara.yedw.ui.book.bookmark

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.databinding.ActivityBookmarkDetailBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding

class BookmarkDetailActivity : BaseActivity<ActivityBookmarkDetailBinding>() {
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }
    var bookmark: Bookmark? = null
    /**
     * -1 means no list position was given.
     */
    var editPos: Int? = -1

    private val viewModel by viewModels<AllBookmarkViewModel>()
    companion object {
        const val DEFAULT_EDIT_POS = 0
    }

    override val binding by viewBinding(ActivityBookmarkDetailBinding::inflate)

    override fun initData(savedInstanceState: Bundle?) {
        // Callers must put a Bookmark under "key". The non-null assertions below throw if it is
        // absent.
        bookmark = intent?.getParcelableExtra("key")
        // Falls back to -1 when the "editPos" extra is absent.
        editPos = intent?.getIntExtra("editPos", -1)

        binding.run {
           goRead.setOnClickListener {

           }
            tvChapterName.text = bookmark!!.chapterName
            tvTitle.text = bookmark!!.bookName
            editBookText.text = bookmark!!.bookText
            editContent.setText(bookmark!!.content)
            ivDelete.setOnClickListener {

            }
            ivSave.setOnClickListener {

            }
            ivBack.setOnClickListener {
                finish()
            }


        }
    }


    override fun needUpdateCheck(): Boolean {
        return true
    }

    override fun onResume() {

        super.onResume()
    }

}
