/*
 * A read-only delegate that binds a fragment's view on first read and caches the result;
 * F.viewBinding creates one.
 */
package com.seldara.yedw.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding, bound on first use to the fragment's current view. */
class ViewBindingProperty<F : Fragment, T : ViewBinding>(private val bind: (View) -> T) :
    ReadOnlyProperty<F, T> {
    @JvmField
    var viewBinding: T? = null

    /**
     * The cache is reused only while its root is the fragment's current view, and a recreated view
     * gets a new binding; requireView throws when there is no view.
     */
    override fun getValue(thisRef: F, property: KProperty<*>): T =
        viewBinding?.takeIf { it.root === thisRef.view }
            ?: bind(thisRef.requireView()).also { viewBinding = it }
}

fun <F : Fragment, T : ViewBinding> F.viewBinding(bind: (View) -> T) = ViewBindingProperty<F, T>(bind)
