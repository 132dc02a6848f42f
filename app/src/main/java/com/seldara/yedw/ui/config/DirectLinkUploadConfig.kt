/*
 * Prefills the direct-link upload dialog from ConfigStore and attaches the OK, cancel and clear
 * listeners, each given this dialog.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import b4.ConfigStore
import com.seldara.yedw.databinding.DialogDirectLinkUploadConfigBinding

/** The direct-link upload settings: upload URL, download URL rule and summary, as stored. */
class DirectLinkUploadConfig : DialogFragment() {
    /**
     * Null until onCreateView runs, so getBinding throws NullPointerException before then.
     */
    private var viewBinding: DialogDirectLinkUploadConfigBinding? = null

    fun getBinding() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogDirectLinkUploadConfigBinding.inflate(inflater, container, false)
        viewBinding = b
        // Each field shows the value stored under its ConfigStore key.
        b.editUploadUrl.setText(ConfigStore.getString("directLinkUploadUrl"))
        b.editDownloadUrlRule.setText(ConfigStore.getString("directLinkDownloadUrlRule"))
        b.editSummary.setText(ConfigStore.getString("directSummary"))
        b.tvOk.setOnClickListener(app.ui.action.ClickDispatcher(this, 15))
        b.tvCancel.setOnClickListener(app.ui.events.ClickDispatcher(this, 15))
        b.tvClear.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 16))
        return b.root
    }
}
