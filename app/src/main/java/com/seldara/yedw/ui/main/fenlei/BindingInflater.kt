/*
 * Builds a FragmentFenleiFemaleBinding from a fragment's existing view instead of inflating one.
 * It looks up four required children by id in a fixed order and builds the binding only when all
 * of them are found. Otherwise it throws, naming the resource of the first missing id.
 */
package com.seldara.yedw.ui.main.fenlei

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.seldara.yedw.databinding.FragmentFenleiFemaleBinding
import com.seldara.yedw.databinding.ViewNoNetBinding
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView
import com.yystv.www.R

class BindingInflater : (Fragment) -> FragmentFenleiFemaleBinding {
    override fun invoke(fragment: Fragment): FragmentFenleiFemaleBinding {
        val view = fragment.requireView()
        // id of the first required child that is missing
        var missingId = R.id.ll_top_female
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_top_female) != null) {
            // The root is assumed to be a FrameLayout and is passed as both of the first two
            // constructor arguments.
            val layout = view as FrameLayout
            val noNetView = ViewBindings.findChildViewById<View>(view, R.id.no_net_rank)
            if (noNetView != null) {
                ViewNoNetBinding.bind(noNetView)
                val searchBooks = ViewBindings.findChildViewById<RefreshRecyclerView>(view, R.id.rfRv_search_books)
                if (searchBooks != null) {
                    val rankTop = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_rank_top)
                    if (rankTop != null) {
                        return FragmentFenleiFemaleBinding(layout, layout, searchBooks, rankTop)
                    }
                    missingId = R.id.rv_rank_top
                } else {
                    missingId = R.id.rfRv_search_books
                }
            } else {
                missingId = R.id.no_net_rank
            }
        }
        // Because the checks are nested, missingId names the earliest failing lookup. For example,
        // if ll_top_female and no_net_rank are found but rfRv_search_books is absent, the message
        // names rfRv_search_books.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
