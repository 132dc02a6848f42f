package com.seldara.yedw.utils.viewbindingdelegate

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** An activity's view binding, inflated on first use. */
fun <T : ViewBinding> Activity.viewBinding(inflate: (LayoutInflater) -> T) = lazy { inflate(layoutInflater) }
