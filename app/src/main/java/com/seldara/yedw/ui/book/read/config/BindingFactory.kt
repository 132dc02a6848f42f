/*
 * Builds a DialogReadSettingBinding for the reader settings layout by resolving each required view
 * under a fragment's already-created root view. The class holds no state and implements the
 * Fragment-to-binding function type, so an instance is called like a function, as
 * ReadSettingDialog does when it hands one to its viewBinding delegate. Control descends through
 * nested null checks. Each lookup runs only after every earlier one succeeded, the root is cast to
 * FrameLayout partway through, and the binding is constructed only in the innermost branch. Any
 * absent view ends the call with an exception, so a caller never receives a partly filled binding.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.seldara.yedw.databinding.DialogReadSettingBinding
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar
import com.seldara.yedw.widget.MyScrollBar
import com.seldara.yedw.widget.SwitchButton
import com.yystv.www.R
import androidx.core.widget.NestedScrollView

/**
 * Hand-written equivalent of a generated view binding. It resolves every view the dialog uses
 * under the fragment's root and fails on the first one missing.
 */
class BindingFactory : (Fragment) -> DialogReadSettingBinding {
    /**
     * Returns a new binding on each call and never returns null. Every failure is an exception:
     * from requireView, from a lookup whose view has the wrong class, from the FrameLayout cast,
     * or from a missing id. Nothing is cached here, so a second call repeats every lookup.
     */
    override fun invoke(fragment: Fragment): DialogReadSettingBinding {
        // requireView throws IllegalStateException before onCreateView has returned or after the
        // view is destroyed, so the binding may only be read while the view exists.
        val rootView: View = fragment.requireView()
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when the id is absent. Lookups run in a fixed order, so only the first missing id gets
        // reported.
        val flMaskSetting: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.fl_mask_setting)
        // Reaching this check means the lookup found either a FrameLayout or nothing. The declared
        // type fixes the generic return of findChildViewById, so a view that carries the id but
        // has another class already failed with a ClassCastException on the line above.
        if (flMaskSetting == null){
            // Each failure throws with the resource name of the missing id instead of failing
            // later with an anonymous null. Every branch below repeats this pattern.
            val name = rootView.resources.getResourceName(R.id.fl_mask_setting)
            // If rootView is not a ViewGroup at all, findChildViewById returns null for every id.
            // The call then ends here naming fl_mask_setting, before the FrameLayout cast further
            // down is reached.
            throw NullPointerException("Missing required view with ID: ".plus(name))
        } else {
            // Because it is nested in the else branch, this lookup runs only once fl_mask_setting
            // was found. Reordering the blocks changes which absent id is reported when several
            // are missing, but not which layouts pass.
            val ivTab: ImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_tab)
            // Only null is rejected. A view that is present but invisible or gone still passes,
            // since findViewById ignores visibility.
            if (ivTab == null){
                // getResourceName returns the package:type/entry form, so the message reads
                // "Missing required view with ID: <package>:id/iv_tab". The name is resolved only
                // on this failure path, so a successful binding never calls getResourceName.
                val name = rootView.resources.getResourceName(R.id.iv_tab)
                throw NullPointerException("Missing required view with ID: ".plus(name))
            } else {
                // The three containers are resolved in the order of their ids.
                val lin1: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.lin1)
                // lin1, lin2 and lin3 share a type. Exchanging their R.id constants still compiles
                // and silently binds each field to a different container, with no error raised
                // here.
                if (lin1 == null){
                    val name = rootView.resources.getResourceName(R.id.lin1)
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                } else {
                    val lin2: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.lin2)
                    if (lin2 == null){
                        val name = rootView.resources.getResourceName(R.id.lin2)
                        throw NullPointerException("Missing required view with ID: ".plus(name))
                    } else {
                        val lin3: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.lin3)
                        if (lin3 == null){
                            val name = rootView.resources.getResourceName(R.id.lin3)
                            throw NullPointerException("Missing required view with ID: ".plus(name))
                        } else {
                            // Tab row container, looked up before the lists.
                            val llTab: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.ll_tab)
                            if (llTab == null){
                                val name = rootView.resources.getResourceName(R.id.ll_tab)
                                throw NullPointerException("Missing required view with ID: ".plus(name))
                            } else {
                                // These five lists are the ones initView fills with page
                                // animations, click zones, orientations, screen-off times and
                                // style configs.
                                val recFydh: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.rec_fydh)
                                // Each lookup walks the root's children again, so one call
                                // performs one tree search per listed id. When an id occurs more
                                // than once, the first match in child order is the one returned.
                                if (recFydh == null){
                                    val name = rootView.resources.getResourceName(R.id.rec_fydh)
                                    throw NullPointerException("Missing required view with ID: ".plus(name))
                                } else {
                                    val recFyxg: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.rec_fyxg)
                                    if (recFyxg == null){
                                        val name = rootView.resources.getResourceName(R.id.rec_fyxg)
                                        throw NullPointerException("Missing required view with ID: ".plus(name))
                                    } else {
                                        val recPmfx: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.rec_pmfx)
                                        if (recPmfx == null){
                                            val name = rootView.resources.getResourceName(R.id.rec_pmfx)
                                            throw NullPointerException("Missing required view with ID: ".plus(name))
                                        } else {
                                            val recZdxp: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.rec_zdxp)
                                            if (recZdxp == null){
                                                val name = rootView.resources.getResourceName(R.id.rec_zdxp)
                                                throw NullPointerException("Missing required view with ID: ".plus(name))
                                            } else {
                                                val recbjs: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.recbjs)
                                                if (recbjs == null){
                                                    val name = rootView.resources.getResourceName(R.id.recbjs)
                                                    throw NullPointerException("Missing required view with ID: ".plus(name))
                                                } else {
                                                    // The layout root must be a FrameLayout. Any other
                                                    // root type throws ClassCastException here, after
                                                    // all the earlier lookups have already succeeded.
                                                    val root = rootView as FrameLayout
                                                    // These six switches are seeded by loadSwitchStates
                                                    // and receive their listeners in initView.
                                                    val sbAutoOrigin: SwitchButton? = ViewBindings.findChildViewById(rootView, R.id.sb_auto_origin)
                                                    // The FrameLayout cast sits just above, after the
                                                    // eleven lookups before it. A root of another class
                                                    // with all eleven views present fails with
                                                    // ClassCastException. A root missing any of them
                                                    // fails with the NullPointerException first.
                                                    if (sbAutoOrigin == null){
                                                        val name = rootView.resources.getResourceName(R.id.sb_auto_origin)
                                                        throw NullPointerException("Missing required view with ID: ".plus(name))
                                                    } else {
                                                        val sbExpand: SwitchButton? = ViewBindings.findChildViewById(rootView, R.id.sb_expand)
                                                        if (sbExpand == null){
                                                            val name = rootView.resources.getResourceName(R.id.sb_expand)
                                                            throw NullPointerException("Missing required view with ID: ".plus(name))
                                                        } else {
                                                            val sbLongPress: SwitchButton? = ViewBindings.findChildViewById(rootView, R.id.sb_long_press)
                                                            if (sbLongPress == null){
                                                                val name = rootView.resources.getResourceName(R.id.sb_long_press)
                                                                throw NullPointerException("Missing required view with ID: ".plus(name))
                                                            } else {
                                                                val sbMouse: SwitchButton? = ViewBindings.findChildViewById(rootView, R.id.sb_mouse)
                                                                if (sbMouse == null){
                                                                    val name = rootView.resources.getResourceName(R.id.sb_mouse)
                                                                    throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                } else {
                                                                    val sbNavigation: SwitchButton? = ViewBindings.findChildViewById(rootView, R.id.sb_navigation)
                                                                    if (sbNavigation == null){
                                                                        val name = rootView.resources.getResourceName(R.id.sb_navigation)
                                                                        throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                    } else {
                                                                        val sbVolume: SwitchButton? = ViewBindings.findChildViewById(rootView, R.id.sb_volume)
                                                                        if (sbVolume == null){
                                                                            val name = rootView.resources.getResourceName(R.id.sb_volume)
                                                                            throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                        } else {
                                                                            // Required to be present even though it is not one
                                                                            // of the binding's constructor arguments.
                                                                            val scrollBar: MyScrollBar? = ViewBindings.findChildViewById(rootView, R.id.scroll_bar)
                                                                            // MyScrollBar is a project widget. The typed lookup
                                                                            // needs the layout to declare this class, or a
                                                                            // subclass of it, under scroll_bar. A platform
                                                                            // scroll bar view with the same id would fail the
                                                                            // cast.
                                                                            if (scrollBar == null){
                                                                                val name = rootView.resources.getResourceName(R.id.scroll_bar)
                                                                                throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                            } else {
                                                                                // The id is referenced through the com.beizi.ad R
                                                                                // class, so the layout must contain a view carrying
                                                                                // that exact id.
                                                                                val scrollView: NestedScrollView? = ViewBindings.findChildViewById(rootView, R.id.scrollView)
                                                                                // NestedScrollView extends FrameLayout, not
                                                                                // ScrollView. A plain ScrollView carrying the id
                                                                                // scrollView is therefore found by the search but
                                                                                // fails the cast, rather than passing this check.
                                                                                if (scrollView == null){
                                                                                    val name = rootView.resources.getResourceName(R.id.scrollView)
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                } else {
                                                                                    // Text size, line spacing and paragraph spacing
                                                                                    // sliders, in that order, matching their use in
                                                                                    // initView.
                                                                                    val seekReadPage: IndicatorSeekBar? = ViewBindings.findChildViewById(rootView, R.id.seek_read_page)
                                                                                    // The three sliders are all IndicatorSeekBar, so
                                                                                    // only their ids tell them apart. Exchanging
                                                                                    // seek_read_page with either of the others would
                                                                                    // make initView put the stored text size on the
                                                                                    // wrong slider.
                                                                                    if (seekReadPage == null){
                                                                                        val name = rootView.resources.getResourceName(R.id.seek_read_page)
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                    } else {
                                                                                        val seekReadPage1: IndicatorSeekBar? = ViewBindings.findChildViewById(rootView, R.id.seek_read_page1)
                                                                                        if (seekReadPage1 == null){
                                                                                            val name = rootView.resources.getResourceName(R.id.seek_read_page1)
                                                                                            throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                        } else {
                                                                                            val seekReadPage2: IndicatorSeekBar? = ViewBindings.findChildViewById(rootView, R.id.seek_read_page2)
                                                                                            if (seekReadPage2 == null){
                                                                                                val name = rootView.resources.getResourceName(R.id.seek_read_page2)
                                                                                                throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                            } else {
                                                                                                // The three text actions that initView wires to
                                                                                                // click handlers.
                                                                                                val tvcz: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvcz)
                                                                                                // The lookup accepts any TextView subclass, so the
                                                                                                // layout may declare these actions as Buttons
                                                                                                // without changing this code.
                                                                                                if (tvcz == null){
                                                                                                    val name = rootView.resources.getResourceName(R.id.tvcz)
                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                                } else {
                                                                                                    val tvjm: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvjm)
                                                                                                    if (tvjm == null){
                                                                                                        val name = rootView.resources.getResourceName(R.id.tvjm)
                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                                    } else {
                                                                                                        val tvqt: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvqt)
                                                                                                        // Once this check passes, smart casts from every
                                                                                                        // enclosing else branch make each nullable local
                                                                                                        // non-null. That is what lets them reach the
                                                                                                        // constructor as plain views, and it guarantees the
                                                                                                        // constructor never receives a null.
                                                                                                        if (tvqt == null){
                                                                                                            val name = rootView.resources.getResourceName(R.id.tvqt)
                                                                                                            throw NullPointerException("Missing required view with ID: ".plus(name))
                                                                                                        } else {
                                                                                                            // Arguments must follow the constructor's parameter
                                                                                                            // order exactly. Many neighbours share a type, such
                                                                                                            // as the six SwitchButtons and three
                                                                                                            // IndicatorSeekBars, so a swap still compiles and
                                                                                                            // silently binds the wrong view.
                                                                                                            return DialogReadSettingBinding(root,flMaskSetting,ivTab,lin1,lin2,lin3,recFydh,recFyxg,recPmfx,recZdxp,recbjs,root,sbAutoOrigin,sbExpand,sbLongPress,sbMouse,sbNavigation,sbVolume,seekReadPage,seekReadPage1,seekReadPage2,tvcz,tvjm,tvqt)
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
