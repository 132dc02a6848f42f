package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding as bindView

/** The fragment's view binding, made from its view on first use. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(bind: (View) -> T) = bindView(bind)
