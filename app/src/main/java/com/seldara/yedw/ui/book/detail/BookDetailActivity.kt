/*
 * Fills the screen from a CustomBookBean, preferring the fields of its bookInfoBean and falling
 * back to the bean's title and img for the name and cover.
 */
package com.seldara.yedw.ui.book.detail

import android.os.Bundle
import com.bumptech.glide.Glide
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.databinding.ActivityBookDetailBinding
import com.yystv.www.R

/** A book's details (extra "bookBean", a CustomBookBean): cover, name, author and intro. */
class BookDetailActivity : BaseActivity<ActivityBookDetailBinding>() {
    private val viewBinding by lazy { ActivityBookDetailBinding.inflate(layoutInflater) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        // The extra must be present and must be a CustomBookBean, because the plain cast throws
        // otherwise.
        val bean = intent.getSerializableExtra("bookBean") as CustomBookBean
        val info = bean.bookInfoBean
        viewBinding.tvName.text = info?.name ?: bean.title
        // Author and intro have no fallback, so a null bookInfoBean leaves them empty.
        viewBinding.tvAuthor.text = info?.author
        viewBinding.tvIntro.text = info?.intro
        // The placeholder shows while the cover loads.
        Glide.with(this).load(info?.coverUrl ?: bean.img).placeholder(R.drawable.image_cover_default)
            .into(viewBinding.ivCover)
    }
}
