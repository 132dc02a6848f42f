/*
 * Registers the banner layout for CustomBookBean on a BRV BindingAdapter. It then installs a bind
 * callback that loads each item's cover image and makes the image clickable through
 * BookClickListener with this fragment.
 */
package app.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import b5.BookClickListener
import com.bumptech.glide.Glide
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.databinding.BannerImageNewBinding
import com.seldara.yedw.ui.main.jingxuan.JingXuanFeMaleFragment
import com.drake.brv.BindingAdapter
import com.yystv.www.R
import helper.EmptyClickListener
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class FemaleJingXuanSetup(private val fragment: JingXuanFeMaleFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // BRV keeps interface types and concrete types in separate pools, so the pool is chosen by
        // whether CustomBookBean is an interface.
        if (Modifier.isInterface(CustomBookBean::class.java.modifiers)) {
            setup.interfacePool[typeOf<CustomBookBean>()] = { R.layout.banner_image_new }
        } else {
            setup.typePool[typeOf<CustomBookBean>()] = { R.layout.banner_image_new }
        }

        setup.onBind {
            // binds the item view reflectively and caches the binding on the holder
            val currentBinding = if (viewBinding == null) {
                val bound = BannerImageNewBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, itemView) as BannerImageNewBinding
                // Caching the binding on the holder lets later rebinds of a recycled holder skip
                // the reflective bind call.
                viewBinding = bound
                bound
            } else {
                viewBinding as BannerImageNewBinding
            }
            val bean = getModel<CustomBookBean>()
            // The image path comes from the item's title, and the default cover shows both while
            // loading and when loading fails.
            Glide.with(currentBinding.imageView)
                .load(EmptyClickListener.resolvePath(context, "img/${bean.title}.webp"))
                .placeholder(R.drawable.image_cover_default)
                .error(R.drawable.image_cover_default)
                .into(currentBinding.imageView)
            // Apart from the fragment type, this 5 is the only difference from MaleJingXuanSetup,
            // which passes 6.
            currentBinding.imageView.setOnClickListener(BookClickListener(5, fragment, bean))
        }
    }
}
