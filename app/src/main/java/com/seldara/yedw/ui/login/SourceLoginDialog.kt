/*
 * Builds a login form at run time from the JSON string passed as the "loginUi" argument.
 * newInstance stores the string, rows parses it with Gson into RowUi objects on first read, and
 * onCreateView adds one view per row, in list order, to a vertical LinearLayout. A "button" row
 * becomes a Button tagged with its row. Every other type becomes an EditText whose hint is the row
 * name, masked only for "password".
 */
package com.seldara.yedw.ui.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.seldara.yedw.data.entities.rule.RowUi

/** A source's login form (arg "loginUi", a JSON list of rows): a field per text or password row, a button per action row. */
class SourceLoginDialog : DialogFragment() {
    val rows: List<RowUi> by lazy {
        // No arguments, or no "loginUi" string, parse as "[]", which gives an empty form.
        Gson().fromJson(arguments?.getString("loginUi") ?: "[]", Array<RowUi>::class.java).toList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            for (row in rows) addView(
                if (row.type == "button") Button(context).apply { text = row.name; tag = row; setOnClickListener(app.ui.click2.ListClickHandler(9, row, this@SourceLoginDialog)) }
                else EditText(context).apply {
                    hint = row.name
                    if (row.type == "password") inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                })
        }

    companion object {
        fun newInstance(loginUi: String) = SourceLoginDialog().apply { arguments = bundleOf("loginUi" to loginUi) }
    }
}
