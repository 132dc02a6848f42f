package com.seldara.yedw.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

/** Adds [listener] to the pager's page listeners. */
fun ViewPager.bindPager(listener: ViewPager.OnPageChangeListener) = addOnPageChangeListener(listener)

/** Starts activity [A] with the intent [configIntent] fills in. */
inline fun <reified A : Activity> Fragment.startActivity(configIntent: Intent.() -> Unit = {}) =
    startActivity(Intent(requireContext(), A::class.java).apply(configIntent))
