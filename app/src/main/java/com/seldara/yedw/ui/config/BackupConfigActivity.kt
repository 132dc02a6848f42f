/*
 * Backup settings screen that fills its WebDAV fields, WebDAV directory field and sync-progress
 * switch from stored preferences, then writes each change straight back to preferences as the user
 * types or toggles. Restoring happens in initListeners and listener wiring in loadData. File
 * pickers are registered as activity-result launchers when the activity is constructed, and two of
 * them store the chosen location under the "backupUri" key. Several buttons hand their clicks to
 * helper handler objects built from this activity and an integer.
 */
package com.seldara.yedw.ui.config

import analytics.AnalyticsHelper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityBackupConfigBinding
import com.seldara.yedw.ui.document.HandleFileContract
import prefs.SharedPrefs

class BackupConfigActivity :
    BaseActivity<ActivityBackupConfigBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The getter is given its own JVM name because a property called binding would otherwise
     * compile to a getBinding() method that clashes with the override below.
     */
    @get:JvmName("backupBinding")
    private val binding by lazy { ActivityBackupConfigBinding.inflate(layoutInflater) }
    override fun getBinding() = binding

    /**
     * Android requires launchers to be registered before the activity is started, which is why
     * they are field initializers rather than set up in a lifecycle method. A null uri leaves the
     * stored "backupUri" untouched.
     */
    val backupDirLauncher = registerForActivityResult(HandleFileContract()) {
        it.uri?.let { backupUri ->
            SharedPrefs.put(this, "backupUri", backupUri.toString())
        }
    }
    /**
     * Writes the same "backupUri" key as the directory picker, so whichever picker returned last
     * decides the stored value.
     */
    val restoreFileLauncher = registerForActivityResult(HandleFileContract()) {
        it.uri?.let { backupUri ->
            SharedPrefs.put(this, "backupUri", backupUri.toString())
        }
    }

    val importLauncher = registerForActivityResult(HandleFileContract()) {
        it.uri ?: return@registerForActivityResult

    }

    val exportLauncher = registerForActivityResult(HandleFileContract()) {
        it.uri ?: return@registerForActivityResult

    }
    override fun needUpdateCheck() = true

    override fun initData(savedInstanceState: Bundle?) {

    }

     /**
      * Each preference is checked for null before use, so a key that was never saved leaves the
      * field with its layout text instead of showing "null".
      */
     override fun initListeners() {
        binding.tv11.setOnClickListener {
            importLauncher.launch {}
        }
        binding.tv21.setOnClickListener {
            exportLauncher.launch {}
        }
        if (SharedPrefs.get(this, "web_dav_url", null) != null) {
            binding.webDavUrl.setText(SharedPrefs.get(this, "web_dav_url", null).toString())
        }
        if (SharedPrefs.get(this, "web_dav_account", null) != null) {
            binding.webDavAccount.setText(SharedPrefs.get(this, "web_dav_account", null).toString())
        }
        if (SharedPrefs.get(this, "web_dav_password", null) != null) {
            binding.webDavPassword.setText(SharedPrefs.get(this, "web_dav_password", null).toString())
        }
        if (AnalyticsHelper.getWebDavDir() != null) {
            binding.webDavDir.setText(AnalyticsHelper.getWebDavDir())
        }
        // Defaults to true, so the switch starts on until the user turns it off.
        binding.syncBookProgress.setChecked(
            SharedPrefs.getBoolean(
                App.instance!!,
                "syncBookProgress",
                true
            )
        )
        SharedPrefs.get(
            this,
            "backupUri", null
        )


    }

    /**
     * Attaches the click handlers and the watchers that persist edits.
     */
    override fun loadData() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Returning true consumes the long press, so Android does not also deliver it as a click.
        binding.webDavRestore.setOnLongClickListener {
             true
        }
        binding.backupUri.setOnClickListener {
            backupDirLauncher.launch {}
        }
        // This and the following buttons delegate to handler objects constructed with this
        // activity and an integer. The two tab views both pass 15, but to different handler types.
        binding.restoreFile.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 19))
        binding.restoreIgnore.setOnClickListener {
            app.ad.task.ClickDispatcher(this, 16).onClick(it)
        }
        binding.webDavBackup.setOnClickListener {
            app.adinfo.ui.ClickHandler(this, 13).onClick(it)
        }
        binding.webDavRestore.setOnClickListener {
            app.adinfo.ui.ViewClickHandler(this, 20).onClick(it)
        }
        binding.tvTab1.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 15))
        binding.tvTab2.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 15))
        binding.importOld.setOnClickListener {
        }
        // Shows the dialog fragment under the tag "directLinkUploadConfig" in the support fragment
        // manager.
        binding.directLinkUpload.setOnClickListener { DirectLinkUploadConfig().show(supportFragmentManager, "directLinkUploadConfig") }


        // The whole field text is saved after every edit, so each keystroke overwrites the stored
        // URL. Clearing the field stores an empty string rather than removing the key. The null
        // check in initListeners then passes, and the field is restored empty.
        binding.webDavUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                SharedPrefs.put(
                    this@BackupConfigActivity,
                    "web_dav_url",
                    s.toString()
                )
            }

        })
        // Same save-on-every-edit pattern, under the "web_dav_account" key.
        binding.webDavAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                SharedPrefs.put(
                    this@BackupConfigActivity,
                    "web_dav_account",
                    s.toString()
                )
            }

        })
        // Same pattern for "web_dav_password"; the typed text is stored as entered.
        binding.webDavPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                SharedPrefs.put(
                    this@BackupConfigActivity,
                    "web_dav_password",
                    s.toString()
                )
            }

        })
        // Saved under the "webDavDir" key, unlike the underscore-style keys used by the other
        // WebDAV fields.
        binding.webDavDir.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                SharedPrefs.put(
                    this@BackupConfigActivity,
                    "webDavDir",
                    s.toString()
                )
            }

        })
        // Every toggle is stored through the application context and read back by initListeners
        // with a default of true.
        binding.syncBookProgress
            .setOnCheckedChangeListener { isChecked ->
                SharedPrefs.put(
                    App.instance,
                    "syncBookProgress",
                    isChecked
                )
            }
    }
}
