/*
 * Prefills the source-check dialog from SourceCheckManager's current values and attaches the
 * button and checkbox listeners. Nothing is written back in this method.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.seldara.yedw.databinding.DialogCheckSourceConfigBinding
import sourcecheck.SourceCheckManager

/** The book-source check settings: timeout in seconds and the parts to check. */
class CheckSourceConfig : DialogFragment() {
    /**
     * Null until onCreateView runs.
     */
    private var viewBinding: DialogCheckSourceConfigBinding? = null

    /**
     * Throws NullPointerException if called before the view is created.
     */
    fun getBinding() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogCheckSourceConfigBinding.inflate(inflater, container, false)
        viewBinding = b
        // The stored timeout is divided by 1000 for display in seconds. For example, 15000 shows
        // "15".
        b.checkSourceTimeout.setText((SourceCheckManager.timeout / 1000).toString())
        b.checkSearch.isChecked = SourceCheckManager.checkSearch
        b.checkDiscovery.isChecked = SourceCheckManager.checkDiscovery
        b.checkInfo.isChecked = SourceCheckManager.checkInfo
        b.checkCategory.isChecked = SourceCheckManager.checkCategory
        b.checkContent.isChecked = SourceCheckManager.checkContent
        // The OK listener is given both this dialog and the manager instance.
        b.tvOk.setOnClickListener(app.ui.click.ActionClickListener(3, this, SourceCheckManager.instance))
        b.tvCancel.setOnClickListener(app.ui.action.ActionClickListener(this, 10))
        // Only four of the five boxes get a listener here; checkContent gets none.
        b.checkSearch.setOnClickListener(app.adinfo.ui.ActionClickListener2(b, 16))
        b.checkDiscovery.setOnClickListener(app.adinfo.ui.ClickDispatcher4(b, 17))
        b.checkInfo.setOnClickListener(app.adinfo.ui.ClickDispatcher5(b, 16))
        b.checkCategory.setOnClickListener(app.adinfo.ui.ClickDispatcher(b, 14))
        return b.root
    }
}
