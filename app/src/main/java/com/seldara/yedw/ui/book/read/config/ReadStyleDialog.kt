/*
 * Provides the reader's bottom-sheet style panel. It builds its view binding by id lookup and
 * fills two five-column grids: background styles from ReadBookConfig.configList, and five
 * page-animation ids. It also colours the preset buttons to match the current ReadBookConfig and
 * preference values. Settings live in the shared ReadBookConfig object: a change is written there,
 * then announced by posting true on the "upConfig" LiveEventBus channel, and the dialog repaints
 * its own rows and buttons through the update methods. The host must be a ReadBookActivity:
 * initView raises its dialogCount, and onDismiss saves ReadBookConfig, calls onStyleDialogDismiss
 * and lowers the count again.
 */
package com.seldara.yedw.ui.book.read.config

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import delegates.viewBinding
import config.AnalyticsHelper
import main.MainUtils
import theme.ReadColorHelper
import theme.StatusBarHelper
import types.checker.ToastUtils
import app.ui.action.ClickDispatcher
import app.ui.click2.ListClickHandler
import app.ui.events.ClickDispatcher as EventClickDispatcher
import app.ad.task.ClickDispatcher as TaskClickDispatcher
import app.readconfig.listeners.CheckedChangeListener
import app.readconfig.listeners.CheckedChangeListenerWithIndex
import app.readconfig.listeners.DialogItemClickListener
import app.readconfig.listeners.ReadStyleSpacingListener
import app.readconfig.listeners.ReadStylePresetListener
import app.readconfig.listeners.ReadStyleClickAreaListener
import app.readconfig.listeners.ReadStyleClickAreaRightListener
import app.readconfig.listeners.ReadStyleLongClickListener
import app.adinfo.ui.ViewClickHandler
import app.adinfo.ui.ActionClickListener
import app.adinfo.ui.ClickDispatcher4 as DispatchClickListener
import app.adinfo.ui.ActionClickListener2 as RoutedClickListener
import app.adinfo.ui.ClickDispatcher5 as DialogCancelListener
import app.adinfo.ui.ClickDispatcher3 as SwitchingClickListener
import app.adinfo.ui.ClickHandler
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.DialogReadBookStyleBinding
import com.seldara.yedw.databinding.ItemReadPageModeBinding
import com.seldara.yedw.databinding.ItemReadStyleBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.help.ThemeConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.font.FontSelectDialog
import com.seldara.yedw.utils.visible
import com.seldara.yedw.utils.gone
import com.seldara.yedw.widget.SpaceItemDecoration
import com.seldara.yedw.widget.SwitchButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R

/**
 * Also serves as the FontSelectDialog callback, so the font picker reads the current font through
 * currentFont and reports a choice through onFontSelected.
 */
class ReadStyleDialog : BaseDialogFragment(R.layout.dialog_read_book_style),
    FontSelectDialog.Callback {
    /**
     * Built lazily by BindingFactory from requireView(), so it may only be touched once the view
     * exists; initView is its first user.
     */
    val binding by viewBinding(this, BindingFactory())
    /**
     * Assigned in initView; onStyleSelected calls notifyItemChanged on it, so that method must not
     * run before initView.
     */
    lateinit var styleAdapter: StyleAdapter
    /**
     * Assigned in initView alongside styleAdapter and handed to DialogItemClickListener for each
     * of its rows.
     */
    lateinit var modeAdapter: ModeAdapter
    /**
     * Page animation ids in the order the mode grid shows them; initView clears the list before
     * refilling it, so running initView again does not duplicate entries.
     */
    val pageModes = ArrayList<Int>()

    /**
     * Choosing the font that is already set is ignored, so no redundant "upConfig" event is
     * posted. For a new path the config is written before the post, so listeners of the event
     * already see the new font.
     */
    override fun onFontSelected(path: String) {
        if (path != ReadBookConfig.textFont) {
            ReadBookConfig.textFont = path
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }

    /**
     * Read straight from ReadBookConfig on every access rather than cached, so it stays current
     * after onFontSelected.
     */
    override val currentFont: String get() = ReadBookConfig.textFont

    /**
     * The dialogCount increment here is undone in onDismiss; the two must stay paired or the
     * activity's count drifts.
     */
    override fun initView(view: View) {
        (activity as ReadBookActivity).dialogCount++
        binding.sbVolume.setChecked(ToastUtils.getBoolean(this, "volumeKeyPage", false))
        // Both spacing rows are coloured before the grids are set up. Each of these calls also
        // sends an analytics event in every branch, so opening the panel logs one line-spacing and
        // one paragraph-spacing event.
        this.updateLineSpacingColors()
        this.updateParagraphSpacingColors()
        // flMaskSetting is shown only while the night theme is on. This is decided once here;
        // onStyleSelected does not change it.
        if (AnalyticsHelper.isNightTheme()) {
            binding.flMaskSetting.visible()
        } else {
            binding.flMaskSetting.gone()
        }
        // dark status bar icons when the reading background is light
        StatusBarHelper.setDarkMode(requireContext(), ReadColorHelper.getBgColor(requireContext()).let {
            // Worked example: a white background (255, 255, 255) gives e = 1 - 255/255 = 0, so
            // dark icons are chosen. Black gives e = 1, and a mid grey of 128 per channel gives
            // about 0.498; both exceed 0.4, so light icons are used. The weights 0.299, 0.587 and
            // 0.114 are the usual luma weights for red, green and blue.
            val e = 1.0 - (0.114 * Color.blue(it) + (0.587 * Color.green(it) + 0.299 * Color.red(it))) / 255
            e < 0.4
        })
        // The adapters are created here and not as property initialisers because both are inner
        // classes that call requireActivity() in their superclass constructor, which throws before
        // the fragment is attached.
        styleAdapter = StyleAdapter()
        modeAdapter = ModeAdapter()
        // Five columns: the style grid wraps after every fifth config, and the five page modes
        // fill exactly one row.
        val layoutManager = GridLayoutManager(getContext(), 5);
        binding.rvStyle.layoutManager = layoutManager;
        // Only the style grid gets a spacing decoration; 5 dp is first converted to pixels for the
        // current screen density.
        binding.rvStyle.addItemDecoration(SpaceItemDecoration(MainUtils.dpToPx(requireContext(), 5.0)))
        binding.rvStyle.adapter = this.styleAdapter;
        binding.rvPageMode.layoutManager = GridLayoutManager(getContext(), 5);
        binding.rvPageMode.adapter = this.modeAdapter;

        // These calls paint the click-area buttons, orientation buttons and text-size label from
        // stored values before any listener is attached, so the first render already shows the
        // current settings.
        updateBgColors()
        updatePageModeColors()
        updateTextSizeText()
        // Positions in this list are the indices compared against ReadBookConfig.styleSelect in
        // StyleAdapter.convert and passed to onStyleSelected.
        this.styleAdapter.setItems(ReadBookConfig.configList)
        // page animation ids in display order
        pageModes.clear()
        // 4 is added first, so the mode labelled in the 4 branch of ModeAdapter.convert appears
        // leftmost, followed by ids 0 to 3 in ascending order.
        pageModes.add(4)
        pageModes.add(0)
        pageModes.add(1)
        pageModes.add(2)
        pageModes.add(3)
        this.modeAdapter.setItems(pageModes)

        // Each control gets its own listener object, built from this dialog and an integer. Some
        // listener types are reused with different integers, for example ReadStyleSpacingListener
        // with 1 for flLineSpace2 and 0 for flSectionSpace2, so the integer is what tells those
        // instances apart.
        binding.run {
            sbAutoPage.setOnCheckedChangeListener(CheckedChangeListener(this@ReadStyleDialog))
            sbVolume.setOnCheckedChangeListener(CheckedChangeListenerWithIndex(this@ReadStyleDialog, 1))
            ivClose.setOnClickListener(ViewClickHandler(this@ReadStyleDialog, 14))
            tvTextFont.setOnClickListener(ActionClickListener(this@ReadStyleDialog, 13))
            nbTextSizeDec.setOnClickListener(DispatchClickListener(this@ReadStyleDialog, 13))
            nbTextSizeAdd.setOnClickListener(RoutedClickListener(this@ReadStyleDialog, 11))
            flLineSpace1.setOnClickListener(DialogCancelListener(this@ReadStyleDialog, 11))
            flLineSpace2.setOnClickListener(ReadStyleSpacingListener(this@ReadStyleDialog, 1))
            flLineSpace3.setOnClickListener(ReadStylePresetListener(this@ReadStyleDialog, 1))
            flLineSpaceMore.setOnClickListener(ReadStyleClickAreaListener(this@ReadStyleDialog, 1))
            flSectionSpace1.setOnClickListener(ReadStyleClickAreaRightListener(this@ReadStyleDialog, 1))
            flSectionSpace2.setOnClickListener(ReadStyleSpacingListener(this@ReadStyleDialog, 0))
            flSectionSpace3.setOnClickListener(ReadStylePresetListener(this@ReadStyleDialog, 0))
            tvLeft.setOnClickListener(ReadStyleClickAreaListener(this@ReadStyleDialog, 0))
            tvRight.setOnClickListener(ReadStyleClickAreaRightListener(this@ReadStyleDialog, 0))
            tvSystem.setOnClickListener(EventClickDispatcher(this@ReadStyleDialog, 11))
            tvPor.setOnClickListener(SwitchingClickListener(this@ReadStyleDialog, 11))
            tvLand.setOnClickListener(ClickDispatcher(this@ReadStyleDialog, 10))
            tvChuangan.setOnClickListener(TaskClickDispatcher(this@ReadStyleDialog, 11))
            tvDefault.setOnClickListener(ClickHandler(this@ReadStyleDialog, 9))
        }
    }

    /**
     * Receives a position in the style grid. Choosing the style that is already selected does
     * nothing. Otherwise the new index is stored and the background reloaded through upBg, and the
     * text size label is refreshed because ReadBookConfig.textSize is read again after the switch.
     */
    fun onStyleSelected(index: Int) {
        // The old index is kept so that its row can be redrawn without the check mark.
        val oldStyle = ReadBookConfig.styleSelect
        if (index != oldStyle) {
            ReadBookConfig.styleSelect = index
            ReadBookConfig.upBg()
            updateTextSizeText()
            // Only the old and new rows are rebound. styleSelect has already been updated, so
            // convert gives the new row the check mark and oval_adbdd0, and the old row gets
            // oval_dedede.
            styleAdapter.notifyItemChanged(oldStyle)
            styleAdapter.notifyItemChanged(index)
            LiveEventBus.get<Boolean>("upConfig").post(true)
            // Choosing another style while the night theme is on switches the theme off. Inside
            // this branch isNightTheme() is true, so its negation, false, is stored; the day/night
            // mode is then reapplied and the host activity updates its night mask.
            // getReadActivity()!! throws if the host is not a ReadBookActivity.
            if (AnalyticsHelper.isNightTheme()) {
                AnalyticsHelper.setNightTheme(!AnalyticsHelper.isNightTheme())
                ThemeConfig.applyDayNight(requireContext())
                getReadActivity()!!.updateNightMask()
            }
        }
    }

    /**
     * Grid of background styles, one cell per ReadBookConfig.Config. Which cell is selected is
     * worked out from ReadBookConfig.styleSelect at bind time rather than stored in the adapter.
     */
    inner class StyleAdapter : RecyclerAdapter<ReadBookConfig.Config, ItemReadStyleBinding>(requireActivity()) {

        override fun getViewBinding(parent: ViewGroup): ItemReadStyleBinding {
            return ItemReadStyleBinding.inflate(inflater, parent, false)
        }

        /**
         * Draws a 25 by 25 preview of the config's background. Both branches below set both the
         * check mark and the background, so a recycled view never keeps state from the position it
         * showed before.
         */
        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadStyleBinding,
            item: ReadBookConfig.Config,
            payloads: MutableList<Any>
        ) {
            binding.run {
                //读取设置背景
                imgStyle.setImageDrawable(item.curRealBgDrawable(25, 25))
                // layoutPosition is compared directly, so the list order must match the index
                // scheme used by ReadBookConfig.styleSelect.
                if (holder.layoutPosition == ReadBookConfig.styleSelect) {
                    ivDui.visible()
                    root.background = this@ReadStyleDialog.requireActivity()
                      .getDrawable(R.drawable.oval_adbdd0)
                } else {
                    ivDui.gone()
                    root.background = this@ReadStyleDialog.requireActivity()
                      .getDrawable(R.drawable.oval_dedede)
                }
            }

        }

        /**
         * Both the click listener and the long-click listener receive the view holder and this
         * dialog.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemReadStyleBinding) {
            binding.root.setOnClickListener(ListClickHandler(holder, this@ReadStyleDialog))
            binding.root.setOnLongClickListener(ReadStyleLongClickListener(holder, this@ReadStyleDialog))
        }

    }

    /**
     * Grid of page animation ids. Each cell's label and highlight are computed from its id and
     * ReadBookConfig.pageAnim at bind time.
     */
    inner class ModeAdapter : RecyclerAdapter<Int, ItemReadPageModeBinding>(requireActivity()) {

        override fun getViewBinding(parent: ViewGroup): ItemReadPageModeBinding {
            return ItemReadPageModeBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadPageModeBinding,
            item: Int,
            payloads: MutableList<Any>
        ) {
            binding.run {
                 // Maps each of the five ids in pageModes to its fixed label. An id outside 0 to 4
                 // matches no branch and leaves whatever text the recycled view already had.
                 when (item) {
                    4 -> {
                        root.text = "无"
                    }
                    0 -> {
                        root.text = "覆盖"
                    }
                    1 -> {
                        root.text = "滑动"
                    }
                    2 -> {
                        root.text = "仿真"
                    }
                    3 -> {
                        root.text = "上下"
                    }
                }

                // Only the cell whose id equals ReadBookConfig.pageAnim gets bg_adbdd0_15 and
                // white text; every other cell gets card_tran and the title colour. If pageAnim
                // holds a value not in pageModes, no cell is highlighted.
                if (item == ReadBookConfig.pageAnim) {
                    root.background = this@ReadStyleDialog.requireActivity().getDrawable(R.drawable.bg_adbdd0_15)
                    root.setTextColor(this@ReadStyleDialog.requireActivity().resources.getColor(R.color.white))
                } else {
                    root.background = this@ReadStyleDialog.requireActivity().getDrawable(R.drawable.card_tran)
                    root.setTextColor(this@ReadStyleDialog.requireActivity().resources.getColor(R.color.text_title))
                }
            }
        }

        /**
         * Unlike the style grid, this listener also receives the adapter itself along with the
         * holder and this dialog.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemReadPageModeBinding) {
            binding.root.setOnClickListener(DialogItemClickListener(holder, this@ReadStyleDialog, this))
        }

    }

    /**
     * Safe cast: returns null when the fragment is detached or the host is another activity type.
     * initView and onDismiss use a plain cast instead, which throws in those cases.
     */
    fun getReadActivity(): ReadBookActivity? {
        return activity as? ReadBookActivity
    }

    /**
     * tvLeft is highlighted only when clickActionTopLeft, clickActionMiddleLeft,
     * clickActionBottomLeft and clickActionTopCenter all read 1, each read with default 2. Any
     * other combination highlights tvRight. Example: with none of the four keys stored, each reads
     * as 2, so tvRight is highlighted.
     */
    fun updateBgColors() {
        if (ToastUtils.getIntPref(2, this, "clickActionTopLeft") == 1 && ToastUtils.getIntPref(2, this, "clickActionMiddleLeft") == 1 && ToastUtils.getIntPref(2, this, "clickActionBottomLeft") == 1 && ToastUtils.getIntPref(2, this, "clickActionTopCenter") == 1) {
            binding.tvLeft.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvRight.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
        } else {
            binding.tvLeft.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvRight.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Highlights exactly one of tvSystem, tvPor, tvLand and tvChuangan, for the stored string "0",
     * "1", "2" or "3" respectively. Any other value matches no branch and leaves all four buttons
     * as they were.
     */
    fun updatePageModeColors() {
        when (AnalyticsHelper.getScreenOrientation()) {
            "0" -> {
                binding.tvSystem.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
                binding.tvPor.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvLand.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvChuangan.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvSystem.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvPor.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvLand.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvChuangan.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            }

            "1" -> {
                binding.tvSystem.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvPor.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
                binding.tvLand.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvChuangan.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvSystem.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvPor.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvLand.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvChuangan.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            }

            "2" -> {
                binding.tvSystem.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvPor.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvLand.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
                binding.tvChuangan.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvSystem.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvPor.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvLand.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvChuangan.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            }

            "3" -> {
                binding.tvSystem.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvPor.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvLand.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
                binding.tvChuangan.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
                binding.tvSystem.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvPor.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvLand.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                binding.tvChuangan.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    /**
     * Highlights the paragraph spacing preset that matches ReadBookConfig.paragraphSpacing: 12
     * selects the first text, 16 the second, and every other value, including custom ones, the
     * third. Each call also records the matching analytics event through MobclickAgent, using the
     * application instance.
     */
    fun updateParagraphSpacingColors() {
        if (ReadBookConfig.paragraphSpacing == 12) {
            MobclickAgent.onEvent(App.instance!!, "ONE_SECTION_SPACING")
            binding.tvSectionSpace1.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvSectionSpace21.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvSectionSpace31.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvSectionSpace1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvSectionSpace21.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvSectionSpace31.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
        } else if (ReadBookConfig.paragraphSpacing == 16) {
            MobclickAgent.onEvent(App.instance!!, "TWO_SECTION_SPACING")
            binding.tvSectionSpace1.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvSectionSpace21.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvSectionSpace31.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvSectionSpace1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvSectionSpace21.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvSectionSpace31.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
        } else {
            MobclickAgent.onEvent(App.instance!!, "THREE_SECTION_SPACING")
            binding.tvSectionSpace1.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvSectionSpace21.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvSectionSpace31.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvSectionSpace1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvSectionSpace21.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvSectionSpace31.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

    }

    /**
     * A preset matches only when lineSpacingExtra is 16, 18 or 20 and the paddings are exactly 30
     * left, 30 right, 6 top and 6 bottom. Example: lineSpacingExtra 18 with paddingLeft 40 matches
     * no preset and falls to the custom branch.
     */
    fun updateLineSpacingColors() {
        if (ReadBookConfig.lineSpacingExtra == 16 && ReadBookConfig.paddingLeft == 30 && ReadBookConfig.paddingRight == 30 && ReadBookConfig.paddingTop == 6 && ReadBookConfig.paddingBottom == 6) {
            MobclickAgent.onEvent(App.instance!!, "ONE_ROW_SPACING")
            binding.tvLineSpace1.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvLineSpace21.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLineSpace31.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLineSpace1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvLineSpace21.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvLineSpace31.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
        } else if (ReadBookConfig.lineSpacingExtra == 18 && ReadBookConfig.paddingLeft == 30 && ReadBookConfig.paddingRight == 30 && ReadBookConfig.paddingTop == 6 && ReadBookConfig.paddingBottom == 6) {
            MobclickAgent.onEvent(App.instance!!, "TWO_ROW_SPACING")
            binding.tvLineSpace1.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLineSpace21.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvLineSpace31.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLineSpace1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvLineSpace21.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvLineSpace31.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
        } else if (ReadBookConfig.lineSpacingExtra == 20 && ReadBookConfig.paddingLeft == 30 && ReadBookConfig.paddingRight == 30 && ReadBookConfig.paddingTop == 6 && ReadBookConfig.paddingBottom == 6) {
            MobclickAgent.onEvent(App.instance!!, "THREE_ROW_SPACING")
            binding.tvLineSpace1.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLineSpace21.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_tran)
            binding.tvLineSpace31.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_adbdd0_15)
            binding.tvLineSpace1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvLineSpace21.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title))
            binding.tvLineSpace31.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            // This branch works differently from the presets. It marks flLineSpaceMore as selected
            // and clears the selected state of the three preset frames, but leaves the backgrounds
            // and colours of the three preset texts untouched.
            MobclickAgent.onEvent(App.instance!!, "PARAGRAPH_CUSTOMIZATION")
            binding.flLineSpace1.isSelected = false
            binding.flLineSpace2.isSelected = false
            binding.flLineSpace3.isSelected = false
            binding.flLineSpaceMore.isSelected = true
        }

    }

    /**
     * Shows the raw integer from ReadBookConfig.textSize with no unit; it is called from initView
     * and again after a style switch.
     */
    fun updateTextSizeText() {
        binding.tvTextSize.text = ReadBookConfig.textSize.toString()
    }

    /**
     * Resizes the window on rotation with the same rule as onStart: two thirds of the screen
     * height in landscape, half otherwise. Multiplying before dividing keeps integer precision,
     * for example 1080 * 2 / 3 = 720 and 2400 * 50 / 100 = 1200. Both methods must change together
     * to stay consistent.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dialog?.window?.let {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                it.setLayout(
                    MATCH_PARENT,
                    MainUtils.getScreenHeight(requireActivity()) * 2 / 3
                )
            } else {
                it.setLayout(
                    MATCH_PARENT,
                    MainUtils.getScreenHeight(requireActivity()) * 50 / 100
                )
            }
        }
    }

    /**
     * Saves ReadBookConfig before notifying the activity, then lowers dialogCount to balance the
     * increment in initView. The plain cast throws if the host is not a ReadBookActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
        (activity as ReadBookActivity).onStyleDialogDismiss()
        (activity as ReadBookActivity).dialogCount--
    }

    /**
     * Sets up the window each time the dialog starts. Dimming is removed both by clearing
     * FLAG_DIM_BEHIND and by setting dimAmount to 0. The transparent background and zero decor
     * padding let the layout reach the screen edges, and gravity pins it to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            window.decorView.setPadding(0, 0, 0, 0)
            val attrs = window.attributes
            attrs.dimAmount = 0.0f
            attrs.gravity = Gravity.BOTTOM
            // Assigning the attributes back to the window is what applies the changed gravity and
            // dimAmount.
            window.attributes = attrs
            // Same height rule as onConfigurationChanged: for a screen height of 1920 pixels that
            // is 1280 in landscape and 960 otherwise.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                window.setLayout(
                    MATCH_PARENT,
                    MainUtils.getScreenHeight(requireActivity()) * 2 / 3
                )
            } else {
                window.setLayout(
                    MATCH_PARENT,
                    MainUtils.getScreenHeight(requireActivity()) * 50 / 100
                )
            }
        }
    }

    // binds the dialog's views, failing with the id of the first missing view
    private class BindingFactory : (Fragment) -> DialogReadBookStyleBinding {

        /**
         * Looks up each required view by id, in order. Before each lookup, id is set to that
         * view's resource id. When a lookup returns null, return@run leaves the block with id
         * still naming the missing view, and the method falls through to the throw.
         */
        override fun invoke(fragment: Fragment): DialogReadBookStyleBinding {
            val view = fragment.requireView()
            var id = R.id.fl_line_space_1
            run {
                val flLineSpace1 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_line_space_2
                val flLineSpace2 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_line_space_3
                val flLineSpace3 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_line_space_more
                val flLineSpaceMore = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_mask_setting
                val flMaskSetting = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_section_space_1
                val flSectionSpace1 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_section_space_2
                val flSectionSpace2 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.fl_section_space_3
                val flSectionSpace3 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                // This view is required but not kept: if iv_jianjushezhi is missing the binding
                // still fails, yet the view is never passed to the constructor.
                id = R.id.iv_jianjushezhi
                ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.nbTextSizeAdd
                val nbTextSizeAdd = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.nbTextSizeDec
                val nbTextSizeDec = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                // Casts the root without a check, so a root that is not a FrameLayout throws
                // ClassCastException rather than the missing-view error.
                val rootLayout = view as FrameLayout
                id = R.id.rv_page_mode
                val rvPageMode = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                id = R.id.rv_style
                val rvStyle = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                id = R.id.sb_auto_page
                val sbAutoPage = ViewBindings.findChildViewById<SwitchButton>(view, id) ?: return@run
                id = R.id.sb_volume
                val sbVolume = ViewBindings.findChildViewById<SwitchButton>(view, id) ?: return@run
                id = R.id.tv_chuangan
                val tvChuangan = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_default
                val tvDefault = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_land
                val tvLand = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_left
                val tvLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_line_space_1
                val tvLineSpace1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_line_space_2_1
                val tvLineSpace21 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_line_space_3_1
                val tvLineSpace31 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_por
                val tvPor = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_right
                val tvRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_section_space_1
                val tvSectionSpace1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_section_space_2_1
                val tvSectionSpace21 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_section_space_3_1
                val tvSectionSpace31 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_system
                val tvSystem = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_text_font
                val tvTextFont = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_text_size
                val tvTextSize = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                // Arguments follow the binding constructor's parameter order. rootLayout appears
                // in two positions, first and again after nbTextSizeDec, so adding a view means
                // matching that order exactly.
                return DialogReadBookStyleBinding(
                    rootLayout,
                    flLineSpace1, flLineSpace2, flLineSpace3, flLineSpaceMore,
                    flMaskSetting, flSectionSpace1, flSectionSpace2, flSectionSpace3,
                    ivClose, nbTextSizeAdd, nbTextSizeDec, rootLayout,
                    rvPageMode, rvStyle, sbAutoPage, sbVolume, tvChuangan,
                    tvDefault, tvLand, tvLeft, tvLineSpace1, tvLineSpace21,
                    tvLineSpace31, tvPor, tvRight, tvSectionSpace1, tvSectionSpace21,
                    tvSectionSpace31, tvSystem, tvTextFont, tvTextSize
                )
            }
            // Reached only when some lookup failed; getResourceName turns the id into its full
            // resource name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
