/*
 * Builds a fragment's view binding only when it is read. The delegate remembers the last binding
 * and the view it was made from, and rebuilds it through the factory whenever the fragment's
 * current view is a different one.
 */
package delegates

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding made by [factory] from the fragment once its view exists, dropped with the view. */
class FragmentBindingDelegate<F : Fragment, T : ViewBinding>(private val factory: (F) -> T) : ReadOnlyProperty<F, T> {
    private var binding: T? = null
    private var view: android.view.View? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        // requireView throws when the fragment has no view, so read the binding only while the
        // view exists.
        val current = thisRef.requireView()
        // After the view is recreated, this identity check fails, so the binding is rebuilt rather
        // than left pointing at the old views.
        if (binding == null || view !== current) {
            binding = factory(thisRef)
            view = current
        }
        return binding!!
    }
}

fun <F : Fragment, T : ViewBinding> F.viewBinding(factory: (F) -> T) = FragmentBindingDelegate(factory)

/**
 * This name is needed on the JVM because the extension above compiles to the same
 * viewBinding(Fragment, Function1) signature.
 */
@JvmName("viewBindingOf")
fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, factory: (F) -> T) = FragmentBindingDelegate(factory)
