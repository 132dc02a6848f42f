/*
 * Builds the settings screen's ActivitySettingBinding by inflating activity_setting and resolving
 * each required child view by id. As a () -> ActivitySettingBinding it can be handed straight to
 * lazy, as SettingActivity does, so inflation runs once on first use. An absent view stops
 * construction with a NullPointerException naming that id, and setContentView runs only when the
 * constructor flag asks for it.
 */
package com.seldara.yedw.ui.config

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBindings

import com.seldara.yedw.databinding.ActivitySettingBinding
import com.seldara.yedw.widget.SwitchButton
import com.yystv.www.R

class SettingBindingFactory(
    private val activity: ComponentActivity,
    private val shouldSetContentView: Boolean
) : () -> ActivitySettingBinding {

    override fun invoke(): ActivitySettingBinding {
        // Inflated with no parent and attachToRoot false, so the tree stays detached until it is
        // set as content.
        val view: View = activity.layoutInflater.inflate(R.layout.activity_setting, null, false)

        // error for the first required view the layout lacks
        fun missing(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Lookups run in a fixed order and the first absent id throws, e.g. a layout without
        // iv_back fails with "Missing required view with ID: <package>:id/iv_back" before any
        // later view is checked.
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
            ?: throw missing(R.id.iv_back)
        val llBooksUri = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_books_uri)
            ?: throw missing(R.id.ll_books_uri)
        val llDownloadNum = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_download_num)
            ?: throw missing(R.id.ll_download_num)
        val llFont = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_font)
            ?: throw missing(R.id.ll_font)
        val llShadow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_shadow)
            ?: throw missing(R.id.ll_shadow)
        val llThreadNum = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_thread_num)
            ?: throw missing(R.id.ll_thread_num)
        // ll_top is checked for presence but not kept, as the binding constructor has no slot for
        // it; tv_title below is handled the same way.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_top)
            ?: throw missing(R.id.ll_top)
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val root = view as LinearLayout
        val sbHideExplore = ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_hide_explore)
            ?: throw missing(R.id.sb_hide_explore)
        val sbJumpRead = ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_jump_read)
            ?: throw missing(R.id.sb_jump_read)
        val sbNavigation = ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_navigation)
            ?: throw missing(R.id.sb_navigation)
        val sbRefresh = ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_refresh)
            ?: throw missing(R.id.sb_refresh)
        val sbSearch = ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_search)
            ?: throw missing(R.id.sb_search)
        val sbStatus = ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_status)
            ?: throw missing(R.id.sb_status)
        val tvBooksUri = ViewBindings.findChildViewById<TextView>(view, R.id.tv_books_uri)
            ?: throw missing(R.id.tv_books_uri)
        val tvDefault = ViewBindings.findChildViewById<ImageView>(view, R.id.tv_default)
            ?: throw missing(R.id.tv_default)
        val tvDownloadNum = ViewBindings.findChildViewById<TextView>(view, R.id.tv_download_num)
            ?: throw missing(R.id.tv_download_num)
        val tvFont = ViewBindings.findChildViewById<TextView>(view, R.id.tv_font)
            ?: throw missing(R.id.tv_font)
        val tvShadow = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shadow)
            ?: throw missing(R.id.tv_shadow)
        val tvThreadNum = ViewBindings.findChildViewById<TextView>(view, R.id.tv_thread_num)
            ?: throw missing(R.id.tv_thread_num)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw missing(R.id.tv_title)
        val tvVersion = ViewBindings.findChildViewById<TextView>(view, R.id.tv_version)
            ?: throw missing(R.id.tv_version)

        // Arguments are positional, so their order must match the ActivitySettingBinding
        // constructor; swapping two views of the same type would still compile but bind the wrong
        // ones.
        val binding = ActivitySettingBinding(
            root, ivBack, llBooksUri, llDownloadNum, llFont,
            llShadow, llThreadNum, sbHideExplore, sbJumpRead,
            sbNavigation, sbRefresh, sbSearch, sbStatus,
            tvBooksUri, tvDefault, tvDownloadNum, tvFont, tvShadow,
            tvThreadNum, tvVersion
        )
        // SettingActivity passes false, so there this line does nothing and the binding is only
        // inflated.
        if (shouldSetContentView) activity.setContentView(root)
        return binding
    }
}
