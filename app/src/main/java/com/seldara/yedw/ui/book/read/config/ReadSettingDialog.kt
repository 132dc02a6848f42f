/*
 * Builds the bottom reading-settings sheet shown over ReadBookActivity. initView reads the current
 * values from ReadBookConfig, the preferences and AnalyticsHelper, turns each option group into a
 * list of RQBean items with one marked checked, and gives each list to a RecyclerView along with a
 * listener object that receives this dialog. Seek bars and switches are set from the stored values
 * and then wired to listener classes that call back into this dialog, for example into changeStyle
 * or the spacing updaters. The activity's dialogCount goes up when the view is set up and down on
 * dismissal, and ReadBookConfig is saved on dismissal.
 */
package com.seldara.yedw.ui.book.read.config

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import listeners.AutoChangeSourceListener
import app.readconfig.listeners.CheckedChangeListenerWithIndex
import listeners.ClickActionListener
import app.readconfig.listeners.DialogItemClickListener
import listeners.HideNavigationBarListener
import listeners.MouseWheelPageListener
import listeners.OrientationListener
import listeners.PageAnimListener
import listeners.ParagraphSpacingListener
import app.readconfig.listeners.ReadStyleAdapterSetup
import listeners.ScreenOffListener
import app.readconfig.listeners.SeekBarProgressListener
import listeners.SelectTextListener
import app.readconfig.listeners.SettingLongClickListener
import app.ui.action.ActionClickListener
import app.ui.click3.ClickHandler
import app.adinfo.ui.ClickDispatcher2
import config.AnalyticsHelper
import main.MainUtils
import delegates.viewBinding
import com.drake.brv.utils.setup
import spacing.SpacingHelper
import types.checker.ToastUtils
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.bean.RQBean
import com.seldara.yedw.databinding.ItemReadPageModeBinding
import com.seldara.yedw.databinding.ItemReadStyleBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.help.ThemeConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.youth.banner.util.BannerUtils
import com.yystv.www.R
import v4.ModeClickListener
import java.util.ArrayList

class ReadSettingDialog : BaseDialogFragment(R.layout.dialog_read_setting) {

    /**
     * Bound through viewBinding with BindingFactory; every view access in this class goes through
     * it.
     */
    val binding by viewBinding(BindingFactory())

    /**
     * Assigned in initView. changeStyle calls notifyItemChanged on it, so changeStyle must not run
     * before initView.
     */
    lateinit var styleAdapter: StyleAdapter

    @JvmField
    var styleIndex = 0

    /**
     * The list index becomes RQBean.pic. This order does not follow ReadBookConfig.pageAnim:
     * pageAnim 4 is shown at position 0, and pageAnim 0..3 at positions 1..4.
     */
    val pageAnimNames = listOf("无", "覆盖", "滑动", "仿真", "上下")
    /**
     * Two click-zone presets. Position 0 is checked only when all four tested zone preferences
     * equal 1.
     */
    val clickActionNames = listOf("左手翻页", "右手翻页")
    /**
     * Each position, as a string, is compared with AnalyticsHelper.getScreenOrientation() to find
     * the checked entry.
     */
    val orientationNames = listOf("跟随系统", "竖向", "横向", "跟随传感器")
    /**
     * Each position is matched against the parsed keep_light preference.
     */
    val screenOffNames = listOf("1分钟", "2分钟", "3分钟", "常亮")

    /**
     * Runs once the dialog's view exists: counts this dialog on the activity, keeps the current
     * style index and builds each option row. Every row follows one pattern: build RQBean items
     * from a label list, mark the stored choice, add 15dp spacing, then setup the RecyclerView
     * with a listener holding this dialog and call setItems with the list. The switch listeners
     * are attached last, after loadSwitchStates has set the stored states.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        (activity as ReadBookActivity).dialogCount++

        styleIndex = ReadBookConfig.styleSelect

        styleAdapter = StyleAdapter()

        ModeAdapter()

        val textSize = ReadBookConfig.textSize

        // The bar takes a Float, so the stored Int size is widened.
        binding.seekReadPage.setProgress(textSize.toFloat())
        binding.seekReadPage.setOnSeekChangeListener(listeners.TextSizeListener(this))
        // The line-spacing and paragraph-spacing bars get their starting positions from
        // updateRowSpacing and updateParagraphSpacing through loadSwitchStates, not here.
        binding.seekReadPage1.setOnSeekChangeListener(SeekBarProgressListener(this))
        binding.seekReadPage2.setOnSeekChangeListener(ParagraphSpacingListener(this))
        binding.tvjm.setOnClickListener(ActionClickListener(this, 7))
        binding.tvcz.setOnClickListener(ClickHandler(this, 10))
        binding.tvqt.setOnClickListener(ClickDispatcher2(this, 12))
        // Launched through the activity's moreSettingLauncher, so the result is delivered to
        // ReadBookActivity, not to this dialog.
        view.findViewById<View>(R.id.tv_more_setting)!!.setOnClickListener { (activity as ReadBookActivity).moreSettingLauncher.launch(android.content.Intent(requireContext(), com.seldara.yedw.ui.config.MoreSettingActivity::class.java)) }
        // Sub-dialogs are shown on parentFragmentManager, next to this dialog rather than as its
        // children.
        view.findViewById<View>(R.id.tv_read_style)!!.setOnClickListener { ReadStyleDialog().show(parentFragmentManager, "readStyle") }
        view.findViewById<View>(R.id.tv_tip_config)!!.setOnClickListener { TipConfigDialog().show(parentFragmentManager, "tipConfig") }
        view.findViewById<View>(R.id.tv_toc_regex)!!.setOnClickListener { TocRegexDialog().show(parentFragmentManager, "tocRegex") }

        val pagers = ArrayList<RQBean>()
        // pic carries the label position, and every item starts unchecked.
        for (i in 0 until pageAnimNames.size) {
            val pag = RQBean()
            pag.pic = i
            pag.name = pageAnimNames[i]
            pag.check = false
            pagers.add(pag)
        }
        // Maps the stored animation to its label position. For example, pageAnim 0 checks
        // pagers[1] and pageAnim 4 checks pagers[0]. Any other value leaves no item checked.
        when (ReadBookConfig.pageAnim) {
            0 -> {
                pagers[1].check = true
            }
            1 -> {
                pagers[2].check = true
            }
            2 -> {
                pagers[3].check = true
            }
            3 -> {
                pagers[4].check = true
            }
            4 -> {
                pagers[0].check = true
            }
        }
        // Adds a 15dp gap, converted to pixels by BannerUtils; the same call is repeated for each
        // option row.
        SpacingHelper.addSpacing(BannerUtils.dp2px(15f), 0, binding.recFydh)
        // PageAnimListener receives the same pagers list object that is displayed.
        binding.recFydh.setup(PageAnimListener(pagers,this)
        ).setItems(pagers)
        // 点击范围
        val zones = ArrayList<RQBean>()

        for (i in 0 until clickActionNames.size) {
            val pag = RQBean()
            pag.pic = i
            pag.name = clickActionNames[i]
            pag.check = false
            zones.add(pag)
        }

        // Position 0 is checked only when all four of these zone preferences read 1. Any other
        // combination checks position 1, so exactly one preset is always marked.
        if (ToastUtils.getPrefInt(2, this, "clickActionTopLeft") == 1
            && ToastUtils.getPrefInt(2, this, "clickActionMiddleLeft") == 1
            && ToastUtils.getPrefInt(2, this, "clickActionBottomLeft") == 1
            && ToastUtils.getPrefInt(2, this, "clickActionTopCenter") == 1) {
            zones[0].check = true
        } else {
            zones[1].check = true
        }

        SpacingHelper.addSpacing(BannerUtils.dp2px(15f), 0, binding.recFyxg)

        binding.recFyxg.setup(
            ClickActionListener(zones,this)
        ).setItems(zones)
        // 屏幕方向
        val orientations = ArrayList<RQBean>()

        for (i in 0 until orientationNames.size) {
            val pag = RQBean()
            pag.pic = i
            pag.name = orientationNames[i]
            pag.check = false

            val orientationString = i.toString()
            // Compared as strings: position 2 is checked when getScreenOrientation() returns "2".
            // If no position matches, no item is checked.
            if (orientationString == AnalyticsHelper.getScreenOrientation()) {
                pag.check = true
            }

            orientations.add(pag)
        }

        SpacingHelper.addSpacing(BannerUtils.dp2px(15f), 0, binding.recPmfx)

        binding.recPmfx.setup(
            OrientationListener(orientations,this)
        ).setItems(orientations)

        // 屏幕常亮时长
        val screenOffs = ArrayList<RQBean>()

        for (i in 0 until screenOffNames.size) {
            val pag = RQBean()
            pag.pic = i
            pag.name = screenOffNames[i]
            pag.check = false
            screenOffs.add(pag)
        }
        ToastUtils.getPrefString(this, "keep_light")

        // Stays 0 when getPrefString returns null, which checks the first option. A stored string
        // that is not a decimal integer makes parseInt throw NumberFormatException.
        var parseInt = 0
        ToastUtils.getPrefString(this, "keep_light")?.also {
            parseInt = Integer.parseInt(it)
        }
        // Values outside 0..3 leave every screen-off item unchecked.
        when (parseInt) {
            0 -> {
                screenOffs[0].check = true
            }
            1 -> {
                screenOffs[1].check = true
            }
            2 -> {
                screenOffs[2].check = true
            }
            3 -> {
                screenOffs[3].check = true
            }
        }

        SpacingHelper.addSpacing(BannerUtils.dp2px(15f), 0, binding.recZdxp)

        binding.recZdxp.setup(
            ScreenOffListener(screenOffs,this)
        ).setItems(screenOffs)
        
        // Called before the switch listeners are attached below, so the setChecked calls inside it
        // do not reach those listeners.
        loadSwitchStates()

        SpacingHelper.addSpacing(BannerUtils.dp2px(15f), 0, binding.recbjs)
        // The style row displays ReadBookConfig.configList itself, with ReadStyleAdapterSetup
        // holding this dialog.
        val configList = ReadBookConfig.configList
        binding.recbjs.setup(ReadStyleAdapterSetup(this)
        ).setItems(configList)

        // 初始化开关
        binding.apply {
            sbAutoOrigin.setOnCheckedChangeListener(AutoChangeSourceListener(this@ReadSettingDialog, 0))
            sbVolume.setOnCheckedChangeListener(app.readconfig.listeners.VolumeKeyPageSwitchListener(this@ReadSettingDialog, 0))
            sbMouse.setOnCheckedChangeListener(MouseWheelPageListener(this@ReadSettingDialog))
            sbLongPress.setOnCheckedChangeListener(SelectTextListener(this@ReadSettingDialog))
            sbExpand.setOnCheckedChangeListener(CheckedChangeListenerWithIndex(this@ReadSettingDialog, 0))
            sbNavigation.setOnCheckedChangeListener(HideNavigationBarListener(this@ReadSettingDialog))
        }
    }

    /**
     * Switches the active reading style to index and carries the current style's layout over.
     * Every Config first receives the page animation, text size, spacings, indent, body, header
     * and footer paddings and line flags of the style at styleSelect. This has to happen while
     * styleSelect still names the old style, so the copy comes before the assignment. Then the
     * config is saved, styleSelect is set, the background is refreshed, the old and new rows are
     * rebound and "upConfig" is posted with true. Choosing the index that is already active does
     * nothing.
     */
    fun changeStyle(index: Int) {

        val oldIndex = ReadBookConfig.styleSelect
        if (index != oldIndex) {
            ReadBookConfig.configList.forEach {
                // The source is looked up again on every access. styleSelect does not change
                // inside the loop, so every read hits the same Config, even when that Config is
                // the element being written.
                it.setCurPageAnim(ReadBookConfig.configList[ReadBookConfig.styleSelect].curPageAnim())
                it.textSize = ReadBookConfig.configList[ReadBookConfig.styleSelect].textSize
                it.letterSpacing = ReadBookConfig.configList[ReadBookConfig.styleSelect].letterSpacing
                it.lineSpacingExtra = ReadBookConfig.configList[ReadBookConfig.styleSelect].lineSpacingExtra
                it.paragraphSpacing = ReadBookConfig.configList[ReadBookConfig.styleSelect].paragraphSpacing
                it.titleTopSpacing = ReadBookConfig.configList[ReadBookConfig.styleSelect].titleTopSpacing
                it.titleBottomSpacing = ReadBookConfig.configList[ReadBookConfig.styleSelect].titleBottomSpacing
                it.paragraphIndent = ReadBookConfig.configList[ReadBookConfig.styleSelect].paragraphIndent

                it.paddingBottom = ReadBookConfig.configList[ReadBookConfig.styleSelect].paddingBottom
                it.paddingLeft = ReadBookConfig.configList[ReadBookConfig.styleSelect].paddingLeft
                it.paddingRight = ReadBookConfig.configList[ReadBookConfig.styleSelect].paddingRight
                it.paddingTop = ReadBookConfig.configList[ReadBookConfig.styleSelect].paddingTop

                it.headerPaddingBottom = ReadBookConfig.configList[ReadBookConfig.styleSelect].headerPaddingBottom
                it.headerPaddingLeft = ReadBookConfig.configList[ReadBookConfig.styleSelect].headerPaddingLeft
                it.headerPaddingRight = ReadBookConfig.configList[ReadBookConfig.styleSelect].headerPaddingRight
                it.headerPaddingTop = ReadBookConfig.configList[ReadBookConfig.styleSelect].headerPaddingTop

                it.footerPaddingBottom = ReadBookConfig.configList[ReadBookConfig.styleSelect].footerPaddingBottom
                it.footerPaddingLeft = ReadBookConfig.configList[ReadBookConfig.styleSelect].footerPaddingLeft
                it.footerPaddingRight = ReadBookConfig.configList[ReadBookConfig.styleSelect].footerPaddingRight
                it.footerPaddingTop = ReadBookConfig.configList[ReadBookConfig.styleSelect].footerPaddingTop

                it.showHeaderLine = ReadBookConfig.configList[ReadBookConfig.styleSelect].showHeaderLine
                it.showFooterLine = ReadBookConfig.configList[ReadBookConfig.styleSelect].showFooterLine
            }
            // Saves the copied values while styleSelect still points at the old style.
            ReadBookConfig.save()
            ReadBookConfig.styleSelect = index
            ReadBookConfig.upBg()
            // Only the two affected rows are rebound, not the whole list.
            styleAdapter.notifyItemChanged(oldIndex)
            styleAdapter.notifyItemChanged(index)

            LiveEventBus.get<Boolean>("upConfig").post(true)

            // When the night theme is on, a style switch turns it off, reapplies the app theme and
            // refreshes the activity's night mask; getReadBookActivity() is asserted non-null
            // here.
            if (AnalyticsHelper.isNightTheme()) {
                AnalyticsHelper.setNightTheme(!AnalyticsHelper.isNightTheme())
                ThemeConfig.applyTheme(requireContext())
                getReadBookActivity()!!.updateNightMask()
            }
        }
    }

    /**
     * Inner class, so convert can read styleIndex and the listeners can receive this dialog. It is
     * built with requireActivity(), so it can only be created while the dialog is attached.
     */
    inner class StyleAdapter : RecyclerAdapter<ReadBookConfig.Config, ItemReadStyleBinding>(requireActivity()) {

        override fun getViewBinding(parent: ViewGroup): ItemReadStyleBinding {
            return ItemReadStyleBinding.bind(inflater.inflate(R.layout.item_read_style, parent, false))
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadStyleBinding,
            item: ReadBookConfig.Config,
            payloads: MutableList<Any>
        ) {
            // The swatch is the style's background drawable, requested with size arguments 23, 23.
            binding.ivStyle.setImageDrawable(item.curRealBgDrawable(23, 23))
            // The row at styleIndex shows the check icon and the oval_adbdd0 ring, and every other
            // row hides the icon and uses oval_dedede. Both branches set both properties, so a
            // recycled holder never keeps an old mark.
            if (holder.layoutPosition == styleIndex) {
                binding.ivDui.visible()
                binding.flStyle.background = requireActivity().getDrawable(R.drawable.oval_adbdd0)
            } else {
                binding.ivDui.hide()
                binding.flStyle.background = requireActivity().getDrawable(R.drawable.oval_dedede)
            }
        }
        override fun registerListener(holder: ItemViewHolder, binding: ItemReadStyleBinding) {
            // DialogItemClickListener receives 0, the holder, this dialog and this adapter; the
            // long-click listener receives the dialog and the holder.
            binding.flStyle.setOnClickListener(DialogItemClickListener(0, holder, this@ReadSettingDialog, this))
            binding.flStyle.setOnLongClickListener(SettingLongClickListener(this@ReadSettingDialog, holder))
        }
    }

    /**
     * Lists page animation ids as text chips and highlights the one equal to
     * ReadBookConfig.pageAnim.
     */
    inner class ModeAdapter : RecyclerAdapter<Int, ItemReadPageModeBinding>(requireActivity()) {

        override fun getViewBinding(parent: ViewGroup): ItemReadPageModeBinding {
            return ItemReadPageModeBinding.inflate(inflater, parent)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadPageModeBinding,
            item: Int,
            payloads: MutableList<Any>
        ) {
            // Uses the same id-to-label mapping as initView: 0 to 3 follow pageAnimNames positions
            // 1 to 4, and 4 is position 0. Ids outside 0..4 leave the text unchanged.
            when (item) {
                0 -> {
                    binding.tvPageMode.text = "覆盖"
                }
                1 -> {
                    binding.tvPageMode.text = "滑动"
                }
                2 -> {
                    binding.tvPageMode.text = "仿真"
                }
                3 -> {
                    binding.tvPageMode.text = "上下"
                }
                4 -> {
                    binding.tvPageMode.text = "无"
                }
            }
            // The selected chip gets bg_adbdd0_15 with white text, and the others get card_tran
            // with text_title. Both branches set the background and the color, so recycled views
            // are reset.
            if (item == ReadBookConfig.pageAnim) {
                binding.tvPageMode.background =
                    requireActivity().getDrawable(R.drawable.bg_adbdd0_15)
                binding.tvPageMode.setTextColor(
                    requireActivity().resources.getColor(R.color.white)
                )
            } else {
                binding.tvPageMode.background =
                    requireActivity().getDrawable(R.drawable.card_tran)
                binding.tvPageMode.setTextColor(
                    requireActivity().resources.getColor(R.color.text_title)
                )
            }

        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemReadPageModeBinding) {
            // ModeClickListener receives the holder, this dialog and this adapter.
            binding.tvPageMode.setOnClickListener(ModeClickListener(holder, this@ReadSettingDialog, this))
        }
    }

    /**
     * Saves the config on every dismissal and lowers dialogCount, pairing with the increment in
     * initView; the cast expects the host to be ReadBookActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
        (activity as ReadBookActivity).dialogCount--
    }

    /**
     * Styles the window on each start: dim-behind flag cleared, transparent background, no decor
     * padding, anchored to the bottom, full width and content height. The dialog?.window? chain
     * skips all of this when there is no window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            val orientation = resources.configuration.orientation
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }



    /**
     * Returns null when the dialog is detached or hosted by another activity type.
     */
    fun getReadBookActivity(): ReadBookActivity? {
        return (activity as? ReadBookActivity)
    }

    /**
     * Maps paragraphSpacing to the spacing bar and logs an analytics event on every call: 8 gives
     * 1, 12 gives 2, and any other value (for example 10) gives 3. It runs from loadSwitchStates,
     * so opening the dialog logs one of these events.
     */
    @SuppressLint("SetTextI18n")
    fun updateParagraphSpacing() {
        if (ReadBookConfig.paragraphSpacing == 8) {
            MobclickAgent.onEvent(App.instance!!, "ONE_SECTION_SPACING")
            binding.seekReadPage2.setProgress((1).toFloat())
        } else if (ReadBookConfig.paragraphSpacing == 12) {
            MobclickAgent.onEvent(App.instance!!, "TWO_SECTION_SPACING")
            binding.seekReadPage2.setProgress((2).toFloat())
        } else {
            MobclickAgent.onEvent(App.instance!!, "THREE_SECTION_SPACING")
            binding.seekReadPage2.setProgress((3).toFloat())
        }
    }
    /**
     * Moves the line-spacing bar only when the paddings are 30 left and right and 6 top and
     * bottom, and lineSpacingExtra is 12, 14 or 16, which give 1, 2 or 3. Any other combination,
     * for example lineSpacingExtra 14 with paddingLeft 20, leaves the bar where it is and logs no
     * event.
     */
    fun updateRowSpacing() {
        if (ReadBookConfig.lineSpacingExtra == 12 &&
            ReadBookConfig.paddingLeft == 30 &&
            ReadBookConfig.paddingRight == 30 &&
            ReadBookConfig.paddingTop == 6 &&
            ReadBookConfig.paddingBottom == 6
        ) {
            MobclickAgent.onEvent(App.instance!!, "ONE_ROW_SPACING")
            binding.seekReadPage1.setProgress((1).toFloat())
        } else if (ReadBookConfig.lineSpacingExtra == 14 &&
            ReadBookConfig.paddingLeft == 30 &&
            ReadBookConfig.paddingRight == 30 &&
            ReadBookConfig.paddingTop == 6 &&
            ReadBookConfig.paddingBottom == 6
        ) {
            MobclickAgent.onEvent(App.instance!!, "TWO_ROW_SPACING")
            binding.seekReadPage1.setProgress((2).toFloat())
        } else if (ReadBookConfig.lineSpacingExtra == 16 &&
            ReadBookConfig.paddingLeft == 30 &&
            ReadBookConfig.paddingRight == 30 &&
            ReadBookConfig.paddingTop == 6 &&
            ReadBookConfig.paddingBottom == 6
        ) {
            MobclickAgent.onEvent(App.instance!!, "THREE_ROW_SPACING")
            binding.seekReadPage1.setProgress((3).toFloat())
        }
    }

    /**
     * Sets both spacing bars and the six switches from storage. The third argument is true for
     * autoChangeSource, volumeKeyPage, mouseWheelPage and selectText, and false for expandTextMenu
     * and hideNavigationBar.
     */
    fun loadSwitchStates() {
        updateRowSpacing()
        updateParagraphSpacing()
        binding.sbAutoOrigin.setChecked(ToastUtils.getPrefBoolean(this, "autoChangeSource", true))
        binding.sbVolume.setChecked(ToastUtils.getPrefBoolean(this, "volumeKeyPage", true))
        binding.sbMouse.setChecked(ToastUtils.getPrefBoolean(this, "mouseWheelPage", true))
        binding.sbLongPress.setChecked(ToastUtils.getPrefBoolean(this, "selectText", true))
        binding.sbExpand.setChecked(ToastUtils.getPrefBoolean(this, "expandTextMenu", false))
        binding.sbNavigation.setChecked(ToastUtils.getPrefBoolean(this, "hideNavigationBar", false))
    }



}
