package types.checker

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Toasts. */
object ToastUtils {
    /** The UTF-8 byte order mark. */
    @JvmField
    val UTF8_BOM = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Starts a Glide load of the image at [url] for [context]. */
    @JvmStatic
    fun loadImage(context: Context?, url: String?): RequestBuilder<Drawable> =
        Glide.with(context!!).load(url)
}
