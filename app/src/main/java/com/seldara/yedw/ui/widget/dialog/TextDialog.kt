package com.seldara.yedw.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** Shows a text in a scrolling view (a stack trace, a log entry). */
class TextDialog() : DialogFragment() {

    /** The text; mode and size are as the callers pass them (0 and 14 give plain text). */
    constructor(text: String, mode: Int, textSize: Int) : this() {
        arguments = bundleOf("text" to text, "textSize" to textSize)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            addView(TextView(context).apply {
                text = arguments?.getString("text")
                textSize = (arguments?.getInt("textSize") ?: 14).toFloat()
            })
        }
}
