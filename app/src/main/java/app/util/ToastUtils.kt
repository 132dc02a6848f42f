/*
 * Short toasts from a context or a fragment, callable from Java as static methods.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toasts. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, message: String) {
        // requireContext throws when the fragment is not attached.
        showToast(fragment.requireContext(), message)
    }
}
