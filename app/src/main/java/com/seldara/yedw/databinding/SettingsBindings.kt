/*
 * Declares typed view holders for settings, backup, rule, source and dialog layouts, all built on
 * the View.child extension, which applies !! so a missing view throws NullPointerException during
 * construction. Each class receives its inflated root in a private constructor. Property
 * initializers then run top to bottom and resolve every child at once, so a binding either has all
 * its views or is never created. Java callers use the @JvmField fields and the @JvmStatic
 * companion inflate methods. Screen layouts are inflated with no parent; rows and dialogs are
 * inflated against a parent and optionally attached.
 */
package com.seldara.yedw.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.seldara.yedw.widget.SwitchButton
import com.yystv.www.R

/* View bindings (written by hand) of the settings, backup and rule-subscription layouts. */

internal fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!

/**
 * Holds the views of the more-settings screen. The four time choices and the back control are
 * typed only as View, so callers can set listeners and state on them but need a cast to change
 * text.
 */
class ActivitySettingMoreBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val tvTimeAll: View = rootView.child(R.id.tv_time_all)
    @JvmField val tvTime5: View = rootView.child(R.id.tv_time5)
    @JvmField val tvTime10: View = rootView.child(R.id.tv_time10)
    @JvmField val tvTimeSystem: View = rootView.child(R.id.tv_time_system)
    @JvmField val sbScreen: SwitchButton = rootView.child(R.id.sb_screen)
    @JvmField val sbVolume: SwitchButton = rootView.child(R.id.sb_volume)
    @JvmField val sbNextLeft: SwitchButton = rootView.child(R.id.sb_next_left)
    @JvmField val sbHideStatus: SwitchButton = rootView.child(R.id.sb_hide_status)
    @JvmField val sbLongPress: SwitchButton = rootView.child(R.id.sb_long_press)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent, so the root has no parent-derived layout params and must be
         * attached by whoever uses it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySettingMoreBinding(inflater.inflate(R.layout.activity_setting_more, null, false))
    }
}

/**
 * Backup configuration screen: two tabs with their images and panels, WebDAV text fields, a
 * progress-sync switch and several action views.
 */
class ActivityBackupConfigBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val tvTab1: TextView = rootView.child(R.id.tv_tab1)
    @JvmField val tvTab2: TextView = rootView.child(R.id.tv_tab2)
    /**
     * tv1 and tv2 are second names for the same TextViews as tvTab1 and tvTab2. They rely on being
     * declared after those fields, since initializers run in declaration order.
     */
    @JvmField val tv1: TextView = tvTab1
    @JvmField val tv2: TextView = tvTab2
    @JvmField val iv12: ImageView = rootView.child(R.id.iv12)
    @JvmField val iv22: ImageView = rootView.child(R.id.iv22)
    @JvmField val lin1: LinearLayout = rootView.child(R.id.lin1)
    @JvmField val lin2: LinearLayout = rootView.child(R.id.lin2)
    @JvmField val webDavUrl: EditText = rootView.child(R.id.web_dav_url)
    @JvmField val webDavAccount: EditText = rootView.child(R.id.web_dav_account)
    @JvmField val webDavPassword: EditText = rootView.child(R.id.web_dav_password)
    @JvmField val webDavDir: EditText = rootView.child(R.id.web_dav_dir)
    @JvmField val syncBookProgress: SwitchButton = rootView.child(R.id.sync_book_progress)
    @JvmField val backupUri: View = rootView.child(R.id.backup_uri)
    @JvmField val webDavBackup: View = rootView.child(R.id.web_dav_backup)
    @JvmField val webDavRestore: View = rootView.child(R.id.web_dav_restore)
    @JvmField val restoreFile: View = rootView.child(R.id.restore_file)
    @JvmField val restoreIgnore: View = rootView.child(R.id.restore_ignore)
    @JvmField val importOld: View = rootView.child(R.id.import_old)
    @JvmField val tv11: View = rootView.child(R.id.tv11)
    @JvmField val tv21: View = rootView.child(R.id.tv21)
    @JvmField val directLinkUpload: View = rootView.child(R.id.direct_link_upload)
    override fun getRoot() = rootView

    companion object {
        /**
         * Screen-style inflate with a null parent; the caller attaches the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityBackupConfigBinding(inflater.inflate(R.layout.activity_backup_config, null, false))
    }
}

/**
 * Row of a rule-subscription list. ivEdit and ivMenuMore are read as TextView, so the layout must
 * declare text views under those ids.
 */
class ItemRuleSubBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvType: TextView = rootView.child(R.id.tv_type)
    @JvmField val tvName: TextView = rootView.child(R.id.tv_name)
    @JvmField val tvUrl: TextView = rootView.child(R.id.tv_url)
    @JvmField val ivEdit: TextView = rootView.child(R.id.iv_edit)
    @JvmField val ivMenuMore: TextView = rootView.child(R.id.iv_menu_more)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates against the parent for layout params but never with attachToRoot, so the
         * returned root is the row itself. Attaching happens only when attach is true and a parent
         * exists, so attach with a null parent does nothing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemRuleSubBinding(inflater.inflate(R.layout.item_rule_sub, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Book-source management screen: a search field, group and selection labels, a set of action
 * labels and the source list.
 */
class ActivityBookSourceBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val searchEdit: EditText = rootView.child(R.id.search_edit)
    /**
     * A second name for the same EditText as searchEdit; it must stay declared after searchEdit.
     */
    @JvmField val etSearch: EditText = searchEdit
    @JvmField val tvGroup: TextView = rootView.child(R.id.tv_group)
    @JvmField val tvSelected: TextView = rootView.child(R.id.tv_selected)
    @JvmField val tvSearch: TextView = rootView.child(R.id.tv_search)
    @JvmField val tvSelectAll: TextView = rootView.child(R.id.tv_select_all)
    @JvmField val tvStopCheck: TextView = rootView.child(R.id.tv_stop_check)
    @JvmField val tvCheckConfig: TextView = rootView.child(R.id.tv_check_config)
    @JvmField val tvQr: TextView = rootView.child(R.id.tv_qr)
    @JvmField val tvClear: TextView = rootView.child(R.id.tv_clear)
    @JvmField val tvMore: TextView = rootView.child(R.id.tv_more)
    @JvmField val tvEnableAll: TextView = rootView.child(R.id.tv_enable_all)
    @JvmField val tvDisableAll: TextView = rootView.child(R.id.tv_disable_all)
    @JvmField val recyclerView: RecyclerView = rootView.child(R.id.recycler_view)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent; attaching the root is the caller's job.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityBookSourceBinding(inflater.inflate(R.layout.activity_book_source, null, false))
    }
}

/**
 * Book-source row exposing a selection CheckBox, an enable SwitchButton and a login label.
 */
class ItemBookSourceBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val cbBookSource: CheckBox = rootView.child(R.id.cb_book_source)
    @JvmField val swtEnabled: SwitchButton = rootView.child(R.id.swt_enabled)
    @JvmField val tvLogin: TextView = rootView.child(R.id.tv_login)
    override fun getRoot() = rootView

    companion object {
        /**
         * Same inflate-then-optionally-attach shape as the rule-subscription row; a null parent
         * turns attach into a no-op.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemBookSourceBinding(inflater.inflate(R.layout.item_book_source, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Group management row with a group label and an edit label.
 */
class ItemGroupManageBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvGroup: TextView = rootView.child(R.id.tv_group)
    @JvmField val tvEdit: TextView = rootView.child(R.id.tv_edit)
    override fun getRoot() = rootView

    companion object {
        /**
         * The parent gives layout params; the row is added to it only when attach is true and the
         * parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemGroupManageBinding(inflater.inflate(R.layout.item_group_manage, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Replace-rule screen: back and more controls, a group label, edit-mode labels, the rule list and
 * a pager.
 */
class ActivityReplaceRuleBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val tvGroup: TextView = rootView.child(R.id.tv_group)
    @JvmField val recyclerView: RecyclerView = rootView.child(R.id.recycler_view)
    @JvmField val ivMore: View = rootView.child(R.id.iv_more)
    @JvmField val tvSelect: TextView = rootView.child(R.id.tv_select)
    @JvmField val tvEdit: TextView = rootView.child(R.id.tv_edit)
    @JvmField val tvEditDone: TextView = rootView.child(R.id.tv_edit_done)
    @JvmField val tvDeleteGroup: TextView = rootView.child(R.id.tv_delete_group)
    /**
     * This is the older androidx.viewpager ViewPager, unlike the ViewPager2 fields elsewhere in
     * this package, so its adapter must be PagerAdapter-based.
     */
    @JvmField val viewPager: androidx.viewpager.widget.ViewPager = rootView.child(R.id.view_pager)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityReplaceRuleBinding(inflater.inflate(R.layout.activity_replace_rule, null, false))
    }
}

/**
 * Generic list screen with a back control, an action label, an import label and a RecyclerView.
 */
class ActivityRecyclerBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val tvAction: TextView = rootView.child(R.id.tv_action)
    /** The RSS sources' import (gone on the other screens of this layout). */
    @JvmField val tvImport: TextView = rootView.child(R.id.tv_import)
    @JvmField val recyclerView: RecyclerView = rootView.child(R.id.recycler_view)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflated without a parent, leaving placement to the caller.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityRecyclerBinding(inflater.inflate(R.layout.activity_recycler, null, false))
    }
}

/**
 * RSS source row: a selection CheckBox and a menu image typed as AppCompatImageView.
 */
class ItemRssSourceBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val cbSource: CheckBox = rootView.child(R.id.cb_source)
    @JvmField val ivMenuMore: AppCompatImageView = rootView.child(R.id.iv_menu_more)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates unattached against the parent, then adds the row only if attach is true and the
         * parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemRssSourceBinding(inflater.inflate(R.layout.item_rss_source, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Text table-of-contents rule row with an enable CheckBox and a menu control read as TextView.
 */
class ItemTxtTocRuleBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val cbEnable: CheckBox = rootView.child(R.id.cb_enable)
    @JvmField val ivMenuMore: TextView = rootView.child(R.id.iv_menu_more)
    override fun getRoot() = rootView

    companion object {
        /**
         * Same optional-attach inflate as the other rows in this file.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemTxtTocRuleBinding(inflater.inflate(R.layout.item_txt_toc_rule, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Check-source configuration dialog: a timeout EditText, five CheckBoxes choosing what to check,
 * and confirm and cancel labels.
 */
class DialogCheckSourceConfigBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val checkSourceTimeout: EditText = rootView.child(R.id.check_source_timeout)
    @JvmField val checkSearch: CheckBox = rootView.child(R.id.check_search)
    @JvmField val checkDiscovery: CheckBox = rootView.child(R.id.check_discovery)
    @JvmField val checkInfo: CheckBox = rootView.child(R.id.check_info)
    @JvmField val checkCategory: CheckBox = rootView.child(R.id.check_category)
    @JvmField val checkContent: CheckBox = rootView.child(R.id.check_content)
    @JvmField val tvOk: TextView = rootView.child(R.id.tv_ok)
    @JvmField val tvCancel: TextView = rootView.child(R.id.tv_cancel)
    override fun getRoot() = rootView

    companion object {
        /**
         * Dialog content is inflated against the parent but attached only on request, so a caller
         * can hand the root to a dialog itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DialogCheckSourceConfigBinding(inflater.inflate(R.layout.dialog_check_source_config, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Direct-link upload configuration dialog: upload URL, download URL rule and summary fields, plus
 * confirm, cancel and clear labels.
 */
class DialogDirectLinkUploadConfigBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val editUploadUrl: EditText = rootView.child(R.id.edit_upload_url)
    @JvmField val editDownloadUrlRule: EditText = rootView.child(R.id.edit_download_url_rule)
    @JvmField val editSummary: EditText = rootView.child(R.id.edit_summary)
    @JvmField val tvOk: TextView = rootView.child(R.id.tv_ok)
    @JvmField val tvCancel: TextView = rootView.child(R.id.tv_cancel)
    @JvmField val tvClear: TextView = rootView.child(R.id.tv_clear)
    override fun getRoot() = rootView

    companion object {
        /**
         * Optional-attach inflate; with a null parent the root is returned unattached whatever
         * attach says.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DialogDirectLinkUploadConfigBinding(inflater.inflate(R.layout.dialog_direct_link_upload_config, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Plain text screen with a back control and one TextView for the body.
 */
class ActivityTextBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val tvText: TextView = rootView.child(R.id.tv_text)
    override fun getRoot() = rootView

    companion object {
        /**
         * No parent is given, so the caller attaches the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityTextBinding(inflater.inflate(R.layout.activity_text, null, false))
    }
}

/**
 * Import dialog with a count label, a select-all label, the candidate list, and confirm and cancel
 * labels.
 */
class DialogImportBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvCount: TextView = rootView.child(R.id.tv_count)
    @JvmField val tvSelectAll: TextView = rootView.child(R.id.tv_select_all)
    @JvmField val recyclerView: RecyclerView = rootView.child(R.id.recycler_view)
    @JvmField val tvOk: TextView = rootView.child(R.id.tv_ok)
    @JvmField val tvCancel: TextView = rootView.child(R.id.tv_cancel)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflated unattached against the parent, then added to it only when attach is true and
         * the parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DialogImportBinding(inflater.inflate(R.layout.dialog_import, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/**
 * Replace-rule edit screen: name, pattern, replacement and scope inputs and a save label.
 */
class ActivityReplaceEditBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val nameInput: EditText = rootView.child(R.id.name_input)
    @JvmField val patternInput: EditText = rootView.child(R.id.pattern_input)
    @JvmField val replacementInput: EditText = rootView.child(R.id.replacement_input)
    @JvmField val scopeInput: EditText = rootView.child(R.id.scope_input)
    @JvmField val tvSave: TextView = rootView.child(R.id.tv_save)
    override fun getRoot() = rootView

    companion object {
        /**
         * Screen-style inflate with a null parent; layout params and attachment come from the
         * caller.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityReplaceEditBinding(inflater.inflate(R.layout.activity_replace_edit, null, false))
    }
}
