/*
 * Listeners for the read-settings sheet. Each switch writes one boolean preference under a fixed
 * key. Two sliders update ReadBookConfig when the thumb is released, then ask the reading activity
 * to redraw. OptionListSetup binds RQBean rows into a RecyclerView and gives each row a click
 * listener built by a factory lambda. The subclasses differ only in that key or in that lambda.
 */
package listeners

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.readconfig.listeners.ClickActionClickListener
import app.readconfig.listeners.ItemSelectClickListener
import app.readconfig.listeners.KeepLightClickListener
import app.readconfig.listeners.PageAnimClickListener
import app.widget.seekbar.params.SeekParams
import com.drake.brv.BindingAdapter
import com.seldara.yedw.data.bean.RQBean
import com.seldara.yedw.databinding.ItemReadPageModeBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar
import com.yystv.www.R
import kotlin.jvm.internal.Ref
import prefs.SharedPrefs

/** A settings-sheet switch that writes one boolean pref. */
open class PrefSwitchListener(private val dialog: ReadSettingDialog, private val key: String) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // This writes on every change, including one started by a setChecked call. The dialog must
        // be attached, since requireContext throws otherwise.
        SharedPrefs.putBoolean(dialog.requireContext(), key, isChecked)
    }
}

class AutoChangeSourceListener(dialog: ReadSettingDialog, kind: Int) : PrefSwitchListener(dialog, "autoChangeSource")
class HideNavigationBarListener(dialog: ReadSettingDialog) : PrefSwitchListener(dialog, "hideNavigationBar")
class MouseWheelPageListener(dialog: ReadSettingDialog) : PrefSwitchListener(dialog, "mouseWheelPage")
class SelectTextListener(dialog: ReadSettingDialog) : PrefSwitchListener(dialog, "selectText")

/** The text-size slider: on release the size becomes the slider's value and the page is re-laid. */
class TextSizeListener(private val dialog: ReadSettingDialog) : seekbar.OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {}
    override fun onStartTrackingTouch() {}
    /**
     * Only the release applies the value, so dragging does not re-lay the page at each step. The
     * slider's progress is used as the text size as it is.
     */
    override fun onStopTrackingTouch(bar: IndicatorSeekBar) {
        ReadBookConfig.textSize = bar.progress
        // With no reading activity, the size is still stored and only the redraw is skipped.
        dialog.getReadBookActivity()?.refreshReadView()
    }
}

/** The paragraph-spacing slider: step 1/2/3 gives spacing 8/12/16 on release. */
class ParagraphSpacingListener(private val dialog: ReadSettingDialog) : seekbar.OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {}
    override fun onStartTrackingTouch() {}
    override fun onStopTrackingTouch(bar: IndicatorSeekBar) {
        // Progress 1 gives 8 and 2 gives 12. Any other progress, such as 0 or 3, falls to else and
        // gives 16.
        ReadBookConfig.paragraphSpacing = when (bar.progress) {
            1 -> 8
            2 -> 12
            else -> 16
        }
        // The dialog is told about the new value first, then the page is redrawn with it.
        dialog.updateParagraphSpacing()
        dialog.getReadBookActivity()?.refreshReadView()
    }
}

/**
 * An option list of the settings sheet: one checkable text row per RQBean; a tap goes to the
 * click listener [click] makes for that row.
 */
open class OptionListSetup(
    private val list: List<RQBean>,
    private val click: (BindingAdapter, Ref.ObjectRef<Any>, Ref.ObjectRef<Any>) -> View.OnClickListener,
    private val longClick: View.OnLongClickListener? = null
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Registers the row layout for RQBean models, then binds each row from its model.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<RQBean>(R.layout.item_read_page_mode)
        adapter.onBind {
            val item = getModel<RQBean>()
            val binding = getBinding<ItemReadPageModeBinding>()
            binding.tvPageMode.text = item.name
            // Both branches set a background, so a recycled view never keeps the previous row's
            // checked look.
            binding.tvPageMode.setBackgroundResource(if (item.check) R.drawable.bg_adbdd0_15 else R.drawable.card_tran)
            // The row's model and the whole list go into Ref.ObjectRef holders, so the built
            // listener gets both the tapped item and its siblings.
            val itemRef = Ref.ObjectRef<Any>().also { it.element = item }
            val listRef = Ref.ObjectRef<Any>().also { it.element = list }
            binding.tvPageMode.setOnClickListener(click(adapter, itemRef, listRef))
            // This is null when no long-click listener was given, which clears any listener left
            // on a recycled view.
            binding.tvPageMode.setOnLongClickListener(longClick)
        }
    }
}

/**
 * Each row here gets a PageAnimClickListener built from the dialog, adapter, row and list.
 */
class PageAnimListener(list: List<RQBean>, dialog: ReadSettingDialog) :
    OptionListSetup(list, { a, item, data -> PageAnimClickListener(dialog, a, item, data) })

/** Tap zones; a long press on a row opens the eight-zone editor. */
class ClickActionListener(list: List<RQBean>, dialog: ReadSettingDialog) :
    OptionListSetup(list, { a, item, data -> ClickActionClickListener(dialog, a, item, data) }, {
        // Shows a new dialog under the tag "clickAction" in the settings dialog's child fragment
        // manager. Returning true consumes the press, so no click follows.
        com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog().show(dialog.childFragmentManager, "clickAction"); true
    })

/**
 * Each row gets an ItemSelectClickListener built the same way.
 */
class OrientationListener(list: List<RQBean>, dialog: ReadSettingDialog) :
    OptionListSetup(list, { a, item, data -> ItemSelectClickListener(dialog, a, item, data) })

/**
 * Each row gets a KeepLightClickListener built the same way.
 */
class ScreenOffListener(list: List<RQBean>, dialog: ReadSettingDialog) :
    OptionListSetup(list, { a, item, data -> KeepLightClickListener(dialog, a, item, data) })
