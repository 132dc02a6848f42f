package com.seldara.yedw.ui.main.my

import android.view.View
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.databinding.FragmentMyBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import kotlin.reflect.KProperty

/**
 * The "my" page: rows for reading history, bookmarks, book sources, backup, clearing the cache, settings and
 * the update check, and the app's version. The rows' clicks are handled by the app's click dispatchers,
 * which take this fragment as their target.
 */
class MyFragment : BaseFragment(R.layout.fragment_my) {

    val binding: FragmentMyBinding by viewBinding { view: View -> FragmentMyBinding.bind(view) }

    override fun initView(view: View) {
        binding.tvVersion.text = "版本 " + App.instance.versionName
    }

    companion object {
        /** The fragment's delegated properties, as the click dispatchers name them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(MyFragment::binding)

        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = delegatedProperties
    }
}
