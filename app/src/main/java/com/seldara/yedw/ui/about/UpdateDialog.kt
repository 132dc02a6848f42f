/*
 * Builds its view in code as a vertical LinearLayout: a Toolbar titled with the "name" argument
 * and carrying the app_update menu, then a TextView with the "notes" argument. Menu taps go to
 * MenuItemClickListener with this dialog. The arguments are written only by newInstance.
 */
package com.seldara.yedw.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.list.MenuItemClickListener
import com.yystv.www.R

/** The new version's notes, with a download item in its tool bar (args: url, name, notes). */
class UpdateDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val toolbar = Toolbar(requireContext()).apply {
            id = R.id.tool_bar
            title = arguments?.getString("name")
            inflateMenu(R.menu.app_update)
            setOnMenuItemClickListener(MenuItemClickListener(this@UpdateDialog))
        }
        // A null "notes" leaves the text empty.
        val notes = TextView(requireContext()).apply { text = arguments?.getString("notes") }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(notes)
        }
    }

    companion object {
        /**
         * Uses fragment arguments, not constructor fields, so url, name and notes survive the
         * system recreating the dialog. The url is stored here but not read in this class.
         */
        fun newInstance(url: String, name: String, notes: String?) =
            UpdateDialog().apply { arguments = bundleOf("url" to url, "name" to name, "notes" to notes) }
    }
}
