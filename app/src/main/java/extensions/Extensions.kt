package extensions

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.io.InputStream
import viewbinder.viewBinding as bindFragment

/** [fragment]'s view binding, made by [bind] on first use. */
fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, bind: (F) -> T) = fragment.bindFragment(bind)

fun readBytes(input: InputStream): ByteArray = input.readBytes()
