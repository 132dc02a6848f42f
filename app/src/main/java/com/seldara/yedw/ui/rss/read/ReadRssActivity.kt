package com.seldara.yedw.ui.rss.read

import com.seldara.yedw.ui.browser.WebViewActivity

/** An RSS article: its page ("url") in the browser screen, under its "title". */
class ReadRssActivity : WebViewActivity() {
    /** The cache key of the folder content is saved into. */
    @JvmField val folderCacheKey = "rssSaveFolder"

    /** The image the user chose to save, while its folder is being picked. */
    @JvmField var pendingSaveData: String? = null
}
