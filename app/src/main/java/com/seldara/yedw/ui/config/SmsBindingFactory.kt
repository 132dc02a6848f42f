/*
 * Builds ActivitySmsBinding by inflating activity_sms without a parent and checking each required
 * child by id, throwing a NullPointerException that names the first missing one; setContentView
 * runs only when the flag is true.
 */
package com.seldara.yedw.ui.config

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBindings

import com.seldara.yedw.databinding.ActivitySmsBinding
import com.lihang.ShadowLayout
import com.yystv.www.R

class SmsBindingFactory(
    private val activity: ComponentActivity,
    private val shouldSetContentView: Boolean
) : () -> ActivitySmsBinding {

    override fun invoke(): ActivitySmsBinding {
        val view: View = activity.layoutInflater.inflate(R.layout.activity_sms, null, false)

        // error for the first required view the layout lacks
        fun missing(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
            ?: throw missing(R.id.content)
        // Throws ClassCastException if the layout root is not a FrameLayout.
        val root = view as FrameLayout
        // shadow and title are only checked for presence; the binding keeps neither.
        ViewBindings.findChildViewById<ShadowLayout>(view, R.id.shadow)
            ?: throw missing(R.id.shadow)
        val start = ViewBindings.findChildViewById<Button>(view, R.id.start)
            ?: throw missing(R.id.start)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missing(R.id.title)

        // root fills both the first and third constructor positions, so one binding field refers
        // to the root view itself.
        val binding = ActivitySmsBinding(root, content, root, start)
        if (shouldSetContentView) activity.setContentView(root)
        return binding

    }
}
