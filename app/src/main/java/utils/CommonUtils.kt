package utils

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.io.InputStream

object CommonUtils {
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, bind: (F) -> T) = extensions.viewBinding(fragment, bind)

    /**
     * Reads the stream to its end into one array; the stream is left open for the caller to close.
     */
    fun readBytes(input: InputStream): ByteArray = input.readBytes()
}
