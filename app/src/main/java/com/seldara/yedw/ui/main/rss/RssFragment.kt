package com.seldara.yedw.ui.main.rss

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seldara.yedw.databinding.ActivityRecyclerBinding
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity
import com.seldara.yedw.ui.rss.subscription.RuleSubActivity

/** The RSS page: its sources, and the rule subscriptions. */
class RssFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ActivityRecyclerBinding.inflate(inflater)
        b.ivBack.setOnClickListener { startActivity(Intent(requireContext(), RssSourceActivity::class.java)) }
        b.tvAction.setOnClickListener { startActivity(Intent(requireContext(), RuleSubActivity::class.java)) }
        return b.root
    }
}
