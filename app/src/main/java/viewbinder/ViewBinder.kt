package viewbinder

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.seldara.yedw.utils.viewbindingdelegate.ViewBindingProperty

/** The fragment's view binding, made from the fragment by [bind] on first use. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(bind: (F) -> T) =
    ViewBindingProperty<F, T> { bind(this) }
