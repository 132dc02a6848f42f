/*
 * Wraps the root view of eight layouts and exposes their child views as fields, each looked up by
 * id through child when the binding is built. The item and activity bindings are created through
 * inflate. The two fragment bindings are created through bind on a view that already exists.
 * Constructors are private, so these factories are the only way to get a binding. Fields are
 * @JvmField and factories are @JvmStatic, so Java callers use them like generated bindings.
 */
package com.seldara.yedw.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.yystv.www.R

/* View bindings (written by hand) of the font list, book-source lists, browser, RSS and QR layouts. */

class ItemFontBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvFont: TextView = rootView.child(R.id.tv_font)
    @JvmField val ivChecked: ImageView = rootView.child(R.id.iv_checked)
    override fun getRoot() = rootView

    /**
     * inflate inflates with attachToRoot false, so the parent's layout params are still generated
     * for the row, then adds the row to parent only when attach is true. A null parent with attach
     * true skips the add instead of failing. The other item bindings in this file use the same
     * pattern.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemFontBinding(inflater.inflate(R.layout.item_font, parent, false).also { if (attach) parent?.addView(it) })
    }
}

class ItemBookSourceSearchBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvName: TextView = rootView.child(R.id.tv_name)
    @JvmField val tvOpen: TextView = rootView.child(R.id.tv_open)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemBookSourceSearchBinding(inflater.inflate(R.layout.item_book_source_search, parent, false).also { if (attach) parent?.addView(it) })
    }
}

class ActivityWebViewBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvTitle: TextView = rootView.child(R.id.tv_title)
    @JvmField val webView: WebView = rootView.child(R.id.web_view)
    override fun getRoot() = rootView

    companion object {
        /**
         * Activity layouts are inflated with no parent, so the root's own layout_ attributes are
         * not turned into LayoutParams until it is attached somewhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityWebViewBinding(inflater.inflate(R.layout.activity_web_view, null, false))
    }
}

class ActivityRssSortBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvTitle: TextView = rootView.child(R.id.tv_title)
    @JvmField val llSorts: LinearLayout = rootView.child(R.id.ll_sorts)
    @JvmField val viewPager: ViewPager2 = rootView.child(R.id.view_pager)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityRssSortBinding(inflater.inflate(R.layout.activity_rss_sort, null, false))
    }
}

class FragmentRssArticlesBinding private constructor(private val rootView: SwipeRefreshLayout) : ViewBinding {
    /**
     * The root itself is the refresh layout, so refreshLayout and getRoot return the same object.
     */
    @JvmField val refreshLayout: SwipeRefreshLayout = rootView
    @JvmField val recyclerView: RecyclerView = rootView.child(R.id.recycler_view)
    override fun getRoot() = rootView

    companion object {
        /**
         * Nothing is inflated here. The given view is cast, so it must be the SwipeRefreshLayout
         * root of the fragment layout, or a ClassCastException follows.
         */
        @JvmStatic
        fun bind(view: View) = FragmentRssArticlesBinding(view as SwipeRefreshLayout)
    }
}

class ItemRssArticleBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvTitle: TextView = rootView.child(R.id.tv_title)
    @JvmField val tvPubDate: TextView = rootView.child(R.id.tv_pub_date)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemRssArticleBinding(inflater.inflate(R.layout.item_rss_article, parent, false).also { if (attach) parent?.addView(it) })
    }
}

class ActivityQrCodeBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Typed as a plain View, so the layout may use any view class for this id.
     */
    @JvmField val ivBack: View = rootView.child(R.id.iv_back)
    @JvmField val tvChoosePicture: TextView = rootView.child(R.id.tv_choose_picture)
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityQrCodeBinding(inflater.inflate(R.layout.activity_qr_code, null, false))
    }
}

/** The two rows of the cover, theme and backup settings pages. */
class FragmentConfigRowsBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val tvRow1: TextView = rootView.child(R.id.tv_row1)
    @JvmField val tvRow2: TextView = rootView.child(R.id.tv_row2)
    override fun getRoot() = rootView

    companion object {
        /**
         * Wraps a view that already exists without any cast; both rows are looked up under it by
         * id.
         */
        @JvmStatic
        fun bind(view: View) = FragmentConfigRowsBinding(view)
    }
}
