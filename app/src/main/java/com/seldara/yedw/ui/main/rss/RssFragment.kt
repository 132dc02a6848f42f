package com.seldara.yedw.ui.main.rss

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity
import com.yystv.www.R

/** The RSS page (a tab of MainActivity): a row to its sources and a row to the rule subscriptions. */
class RssFragment : Fragment(R.layout.fragment_rss) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_rss_sources)!!.setOnClickListener {
            startActivity(Intent(requireContext(), RssSourceActivity::class.java))
        }
        view.findViewById<View>(R.id.tv_rule_sub)!!.setOnClickListener(app.ui.events.ClickDispatcher(this, 18))
    }
}
