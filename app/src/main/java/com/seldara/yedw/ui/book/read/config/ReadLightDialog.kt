/*
 * Lets the reader set screen brightness from a sheet by writing a 0–255 stored value into the host
 * activity's window attributes. initView wires the listeners, sets the seek range, then calls
 * updateViews. updateViews picks icons and labels from two saved flags and reapplies the
 * brightness. isLightAdjustDisabled is the one check that every path consults; when it is true the
 * window is told to follow the system level. onDismiss saves ReadBookConfig, and onStart styles
 * the window as an undimmed bottom panel.
 */
package com.seldara.yedw.ui.book.read.config

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogReadLightBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import config.AnalyticsHelper
import listeners.LightSeekListener
import prefs.SharedPrefs

/**
 * Bottom brightness sheet. While it is open it holds one count in the host's bottomDialog, which
 * onDismiss releases.
 */
class ReadLightDialog : BaseDialogFragment(R.layout.dialog_read_light) {

    val binding by viewBinding(DialogReadLightBinding::bind)


    override fun initView(view: View) {
        (activity as ReadBookActivity).bottomDialog++
        binding.apply {
            // Read once here, so the mask frame's visibility does not follow later changes to the
            // setting while the sheet is open.
            if (AnalyticsHelper.isMaskLightEnabled) {
                flMaskLight.show()
            } else {
                flMaskLight.hide()
            }
            seekBrightness.setOnSeekChangeListener(
                LightSeekListener(this@ReadLightDialog)
            )
            // Each view's listener also consumes its taps, so they don't reach views beneath.
            llLight.setOnClickListener(app.adinfo.ui.ViewClickHandler(this@ReadLightDialog, 13))
            tvAnForbidden.setOnClickListener(app.adinfo.ui.ActionClickListener(this@ReadLightDialog, 12))
            tvLiangForbidden.setOnClickListener(app.adinfo.ui.ActionClickListener2(this@ReadLightDialog, 10))
            llAllClick.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this@ReadLightDialog, 12))
        }
        // Matches the divisor in setScreenBrightness, so the full seek range maps onto window
        // brightness from 0 to 1.
        binding.seekBrightness.max = 255f
        updateViews()
        // Posted so it runs from the seek bar's message queue, after the view is attached.
        binding.seekBrightness.post {
            setScreenBrightness(AnalyticsHelper.lightValue)
        }
    }

    // 开启自动亮度或隐藏亮度调节时，不允许手动调节
    fun isLightAdjustDisabled(): Boolean {
        // Missing keys count as auto brightness off and the view shown, so adjustment is allowed
        // by default.
        return (SharedPrefs.getBoolean(requireContext(), "brightnessAuto", false)
                || !SharedPrefs.getBoolean(requireContext(), "showBrightnessView", true))
    }

    /**
     * Values below 1 are raised to 1, so 0 gives 1/255 ≈ 0.004 rather than a black screen, while
     * 128 gives 128/255 ≈ 0.50. If the dialog has no activity, nothing is applied.
     */
    fun setScreenBrightness(value: Int) {
        // 禁止手动调节时用 -1 跟随系统亮度
        val tmpBrightness =
            if (isLightAdjustDisabled()) -1f else (if (value < 1f) 1f else value.toFloat()) / 255f
        // The attributes are read, edited and assigned back, because the window only applies the
        // change on assignment.
        val params = activity?.window?.attributes
        params?.screenBrightness = tmpBrightness
        activity?.window?.attributes = params
    }

    fun updateViews() {
        // Each call to isLightAdjustDisabled reads SharedPrefs again, so every branch in this
        // method sees the saved state at call time.
        if (isLightAdjustDisabled()) {
            binding.sbLight.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_light_checked
                )
            )
        } else {
            binding.sbLight.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_light_uncheck
                )
            )
        }
        // Blocks dragging while adjustment is disallowed, so the seek bar cannot change a value
        // that setScreenBrightness would ignore.
        binding.seekBrightness.setEnabled(!isLightAdjustDisabled())
        // The forbidden labels and the normal labels are swapped as a pair, so only one set is
        // visible at a time.
        if (isLightAdjustDisabled()) {
            binding.tvAnForbidden.show()
            binding.tvLiangForbidden.show()
            binding.tvAn.hide()
            binding.tvLiang.hide()
        } else {
            binding.tvAnForbidden.hide()
            binding.tvLiangForbidden.hide()
            binding.tvAn.show()
            binding.tvLiang.show()
        }
        // Reapplies brightness so the window matches the current allowed or disabled state.
        setScreenBrightness(AnalyticsHelper.lightValue)
    }

    /**
     * Requires the host to be ReadBookActivity; the config is saved before the host's count is
     * released.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
        (activity as ReadBookActivity).bottomDialog--
    }

    /**
     * Runs on every start, so the styling is reapplied when the dialog returns from the
     * background; clearing FLAG_DIM_BEHIND leaves the page behind undimmed.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { dialogWindow ->
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogWindow.setBackgroundDrawableResource(R.color.transparent)
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
            // Full width, wrap-content height.
            dialogWindow.setLayout(-1, -2)
        }
    }

    /**
     * Checks only the first of the two flags that isLightAdjustDisabled combines, so it can be
     * false while adjustment is still disabled.
     */
    fun isBrightnessAuto(): Boolean = SharedPrefs.getBoolean(requireContext(), "brightnessAuto", false)
}
