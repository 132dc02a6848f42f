/*
 * Downloads the RSS feed at the "sortUrl" argument with OkHttp and parses it with Jsoup's XML
 * parser. Each feed item becomes one row showing its title and publication date. A pull to refresh
 * loads the feed again. The work runs on the IO dispatcher inside the view's lifecycle scope, so
 * it is cancelled when the view goes. The results, or an error toast, come back on the main
 * thread, and the refresh spinner stops either way. A tapped row opens ReadRssActivity with the
 * item's title and link.
 */
package com.seldara.yedw.ui.rss.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.DispatchRunnable
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.FragmentRssArticlesBinding
import com.seldara.yedw.databinding.ItemRssArticleBinding
import com.seldara.yedw.ui.rss.read.ReadRssActivity
import com.yystv.www.R
import http.okHttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

/** The articles of one category ("sortUrl", an RSS feed): pull to reload, a row opens the article. */
class RssArticlesFragment : Fragment(R.layout.fragment_rss_articles) {
    /** An article of the feed. */
    class RssArticle(val title: String, val link: String, val pubDate: String)

    /**
     * Bound again in each onViewCreated; loadArticles reads it after the request returns to stop
     * the spinner.
     */
    private lateinit var binding: FragmentRssArticlesBinding

    /**
     * Built on first use, which calls requireContext, so the fragment must be attached by then.
     */
    val adapter by lazy {
        object : RecyclerAdapter<RssArticle, ItemRssArticleBinding>(requireContext()) {
            override fun getViewBinding(parent: ViewGroup) = ItemRssArticleBinding.inflate(inflater, parent, false)

            override fun convert(holder: ItemViewHolder, binding: ItemRssArticleBinding, item: RssArticle, payloads: MutableList<Any>) {
                binding.tvTitle.text = item.title
                binding.tvPubDate.text = item.pubDate
            }

            override fun registerListener(holder: ItemViewHolder, binding: ItemRssArticleBinding) {
                binding.root.setOnClickListener {
                    val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
                    startActivity(Intent(requireContext(), ReadRssActivity::class.java)
                        .putExtra("title", item.title).putExtra("url", item.link))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentRssArticlesBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadArticles() }
        binding.refreshLayout.post(DispatchRunnable(2, binding, this))
    }

    /** Reads the feed's items (title, link, date) into the list. */
    fun loadArticles() {
        // The argument must be present; a fragment without "sortUrl" throws here.
        val url = requireArguments().getString("sortUrl")!!
        viewLifecycleOwner.lifecycleScope.launch {
            val articles = runCatching {
                withContext(Dispatchers.IO) {
                    // use closes the response after its whole body is read as a string; a missing
                    // body throws inside runCatching and takes the error branch.
                    val xml = okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
                    // Each item element gives one article; a missing child tag gives an empty
                    // string, not an error.
                    Jsoup.parse(xml, url, Parser.xmlParser()).select("item").map {
                        RssArticle(it.select("title").text(), it.select("link").text(), it.select("pubDate").text())
                    }
                }
            }.getOrElse {
                // Cancellation is rethrown so runCatching does not swallow it when the view's
                // scope ends; other failures show a toast and leave the list as it was.
                if (it is CancellationException) throw it
                Toast.makeText(requireContext(), it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show()
                null
            }
            if (articles != null) adapter.setItems(articles)
            // Runs after success and failure alike, so the spinner always stops.
            binding.refreshLayout.isRefreshing = false
        }
    }
}
