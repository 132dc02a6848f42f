/*
 * Shows a chapter seek bar with previous and next buttons, driven by the read-aloud state in
 * ReadAloudController. initView wires ProgressSeekListener and the two tap listeners, then calls
 * updateProgress. updateProgress copies the chapter count and index into the views. onDismiss
 * saves ReadBookConfig before releasing the host's count. onStart styles the window as an opaque
 * white bottom panel with no dimming.
 */
package com.seldara.yedw.ui.book.read.config

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogReadProgressBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import config.AnalyticsHelper
import listeners.ProgressSeekListener
import reader.ReadAloudController

/**
 * Chapter seek sheet. Like ReadLightDialog, it holds one bottomDialog count in the host from
 * initView until onDismiss.
 */
class ReadProgressDialog : BaseDialogFragment(R.layout.dialog_read_progress) {

    val binding by viewBinding(DialogReadProgressBinding::bind)


    override fun initView(view: View) {
        (activity as ReadBookActivity).bottomDialog++
        binding.apply {
            if (AnalyticsHelper.isMaskLightEnabled) {
                flMaskLight.show()
            } else {
                flMaskLight.hide()
            }
            seekReadPage.setOnSeekChangeListener(ProgressSeekListener(this@ReadProgressDialog))
            tvPre.setOnClickListener(app.ad.task.ClickDispatcher(this@ReadProgressDialog, 10))
            tvNext.setOnClickListener(app.adinfo.ui.ClickHandler(this@ReadProgressDialog, 8))
        }
        // Fills the seek bar and button states once at creation, and only if a speech is active.
        updateProgress()
    }

    /**
     * With chapterCount 10 and chapterIndex 9, max and progress become 9, previous stays enabled
     * and next is disabled. With a single chapter, max is 0 and both buttons are disabled.
     */
    fun updateProgress() {
        // Without an active speech, the seek bar and buttons are left untouched.
        ReadAloudController.speech ?: return
        // Chapter indices are zero-based, so 10 chapters give a max of 9.
        binding.seekReadPage.max = (ReadAloudController.chapterCount - 1).toFloat()
        binding.seekReadPage.setProgress(ReadAloudController.chapterIndex.toFloat())
        // Previous is disabled on the first chapter and next on the last.
        binding.tvPre.isEnabled = ReadAloudController.chapterIndex != 0
        binding.tvNext.isEnabled =
            (ReadAloudController.chapterIndex != ReadAloudController.chapterCount - 1)
    }

    /**
     * Uses the same order as ReadLightDialog: it saves first and then decrements, and it requires
     * a ReadBookActivity host.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
        (activity as ReadBookActivity).bottomDialog--
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { dialogWindow ->
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Unlike the transparent brightness sheet, this one gets a solid white background and
            // a dim amount of zero.
            dialogWindow.setBackgroundDrawableResource(R.color.background_color_white)
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.dimAmount = 0.0f
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
            val orientation = resources.configuration.orientation
            dialogWindow.setLayout(-1, -2)
        }
    }
}
