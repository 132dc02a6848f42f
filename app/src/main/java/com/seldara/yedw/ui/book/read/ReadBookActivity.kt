package com.seldara.yedw.ui.book.read

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import ads.AdManager
import app.read.listeners.ReadAdCallback
import app.read.listeners.readBookBackup
import cache.CacheBookManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.seldara.yedw.ui.book.searchContent.SearchContentActivity
import com.seldara.yedw.ui.book.read.config.ReadLightDialog
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import app.read.listeners.ReadMoreMenuListener
import com.seldara.yedw.ui.book.toc.TocActivity
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.visible
import kotlinx.coroutines.launch
import prefs.SharedPrefs
import reader.ReadAloudController
import types.checker.ToastUtils

/**
 * The reader, opened with extra "bookUrl": it shows the book's chapter on pages styled by
 * ReadBookConfig. A tap on the left third turns back, on the right third forward (into the
 * previous or next chapter at the ends), in the middle it opens the menu. The position is saved
 * as it changes.
 */
class ReadBookActivity : FullBaseReadBookActivity(), ReadAloudController.CallBack, SearchMenu.CallBack,
    ReadMenu.CallBack, ReadMenu.CallBack2, com.seldara.yedw.ui.book.read.config.TocRegexDialog.Callback,
    com.seldara.yedw.ui.book.changesource.ChangeBookSourceDialog.CallBack {

    companion object {
        const val REQUEST_CODE = 1001
    }

    /** Bottom sheets open (light, progress); they count themselves in and out. */
    var bottomDialog = 0
    /** Settings dialogs open; they count themselves in and out. */
    var dialogCount = 0
    var rewardAd: Any? = null
    var adTag: String? = null
    private var toLastPage = false
    val viewModel: ReadBookViewModel by viewModels()

    private val tocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val index = it.data?.getIntExtra("index", -1) ?: -1
        if (index >= 0) ReadAloudController.skipToChapter(index)
    }
    private val searchContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        app.callback.ResultDispatcher2(this, 6) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    private val bookInfoLauncher = registerForActivityResult(AudioPlayActivity.BookUrlContract(BookInfoActivity::class.java)) {
        app.callback.CallbackDispatcher(this, 5).onActivityResult(it)
        // Book info's "听书" on this (text) book: read aloud here.
        if (it?.getBooleanExtra("readAloud", false) == true) playReadAloud()
        // The info screen may have edited the book's row: the reader takes the row again, so saving the place read keeps the edit.
        val url = ReadAloudController.book?.bookUrl ?: return@registerForActivityResult
        viewModel.execute { appDb.bookDao.getBook(url)?.let { ReadAloudController.book = it } }
    }

    override fun needUpdateCheck(): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initData(savedInstanceState: Bundle?) {
        ReadAloudController.callBack = this
        // A closed reader's text is not shown: the intent's book loads below.
        ReadAloudController.speech = null
        applyReadConfig()
        getBinding().readView.setOnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_UP) onPageTap(e.x / v.width)
            true
        }
        LiveEventBus.get<Boolean>("upConfig").observe(this) { applyReadConfig() }
        // A long press on the chapter title edits the chapter's text.
        getBinding().tvChapterName.setOnLongClickListener { ContentEditDialog().show(supportFragmentManager, "contentEdit"); true }
        viewModel.initData(intent)
        launch { readBookBackup() }
        getBinding().readMenu.findViewById<android.view.View>(com.yystv.www.R.id.tv_replace_rule)!!.setOnClickListener { replaceRuleLauncher.launch(Intent(this, ReplaceRuleActivity::class.java)) }
    }

    /** A tap at [fraction] of the page width. */
    fun onPageTap(fraction: Float) {
        when {
            fraction < 1 / 3f -> prevPage()
            fraction > 2 / 3f -> nextPage()
            else -> showMenu()
        }
    }

    override fun upContent(resetPageOffset: Boolean) {
        val text = ReadAloudController.speech ?: return
        val binding = getBinding()
        binding.tvChapterName.text = ReadAloudController.chapters.getOrNull(ReadAloudController.chapterIndex)?.title
        binding.readView.setContent(text, if (resetPageOffset) 0 else ReadAloudController.chapterPos)
        if (toLastPage) binding.readView.toLastPage()
        toLastPage = false
        savePosition()
    }

    fun nextPage() {
        if (!getBinding().readView.nextPage()) ReadAloudController.moveToNextChapter(true) else savePosition()
    }

    fun prevPage() {
        if (!getBinding().readView.prevPage()) {
            toLastPage = ReadAloudController.toPrevChapter(true, true)
        } else savePosition()
    }

    private fun savePosition() {
        ReadAloudController.chapterPos = getBinding().readView.pagePos
        ReadAloudController.saveRead()
    }

    /** Page keys: the codes saved by the page-key dialog, and the volume keys when "volumeKeyPage" is on. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        fun codes(key: String) = SharedPrefs.getString(this, key, "")!!.split(",").mapNotNull { it.trim().toIntOrNull() }
        val volume = SharedPrefs.getBoolean(this, "volumeKeyPage", false)
        when {
            keyCode in codes("nextKeyCodes") || (volume && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) -> nextPage()
            keyCode in codes("prevKeyCodes") || (volume && keyCode == KeyEvent.KEYCODE_VOLUME_UP) -> prevPage()
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun openStyleEditor() {
        com.seldara.yedw.ui.book.read.config.BgTextConfigDialog().show(supportFragmentManager, "bgTextConfig")
    }

    /** After the style dialog closes: the page takes the style again. */
    fun onStyleDialogDismiss() {
        applyReadConfig()
    }

    /** The replace rules; when they come back changed (OK), the chapter is loaded again with them. */
    @Suppress("UNCHECKED_CAST")
    private val replaceRuleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        app.adinfo.ui.CallbackAdapter(this, 3) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /** More settings ("更多设置" of the settings sheet); its OK result is the reader's ResultDispatcher kind 4. */
    @Suppress("UNCHECKED_CAST")
    val moreSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        app.callback.ResultDispatcher(this, 4) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /** When the reader last came to the front; the time since is added to the book's reading record. */
    private var resumedAt = 0L

    override fun onResume() {
        super.onResume()
        resumedAt = SystemClock.elapsedRealtime()
        if (autoPaging) getBinding().root.postDelayed(autoPage, ReadBookConfig.autoReadSpeed * 1000L)
    }

    override fun onPause() {
        super.onPause()
        getBinding().root.removeCallbacks(autoPage)
        if (ReadAloudController.speech != null) savePosition()
        ReadAloudController.addReadTime(SystemClock.elapsedRealtime() - resumedAt)
    }

    override fun onDestroy() {
        if (ReadAloudController.callBack === this) ReadAloudController.callBack = null
        super.onDestroy()
    }

    /** The TOC rule handed back by the TOC rule dialog: the book is split again with it. */
    override fun onRuleSelected(rule: String) {
        val tocRule = com.seldara.yedw.data.entities.TxtTocRule().apply { this.rule = rule }
        viewModel.execute { com.seldara.yedw.ui.book.read.config.TocRuleApplyBlock(tocRule, null).invoke(this) }
    }

    // The reader menu's calls.
    /** Search in the book's content; a hit comes back through ResultDispatcher2 kind 6. */
    override fun onSearchClick() {
        getBinding().readMenu.hide()
        val book = ReadAloudController.book ?: return
        searchContentLauncher.launch(Intent(this, SearchContentActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }

    override fun onMoreClick() {
        ReadMoreDialog(ReadMoreMenuListener(getBinding().readMenu)).show(supportFragmentManager, "readMore")
    }

    override fun onSettingClick() {
        getBinding().readMenu.hide()
        ReadSettingDialog().show(supportFragmentManager, "readSetting")
    }

    override fun onCatalogClick() = showChapterList()

    override fun onProgressClick() {
        ReadProgressDialog().show(supportFragmentManager, "readProgress")
    }

    override fun onLightClick() {
        ReadLightDialog().show(supportFragmentManager, "readLight")
    }

    override fun onReadAloudClick() {
        com.seldara.yedw.ui.book.read.config.ReadAloudDialog().show(supportFragmentManager, "readAloud")
    }

    /**
     * The read-aloud panel's play: pauses while speaking, else starts read aloud. While read aloud is locked and
     * today's reward videos (counted by ReadAdCallback) are under the config's daily limit ("reward_today_times"),
     * the reward video comes first; its close unlocks read aloud, which then starts.
     */
    fun playReadAloud() {
        val prefs = getSharedPreferences("ad_config", MODE_PRIVATE)
        if (!ReadAloudController.aloud && !ReadAloudController.isRewardUnlocked &&
            prefs.getInt("today_reward_ad_show_times", 0) < prefs.getInt("reward_today_times", 0)) {
            AdManager.showRewardVideo(this, "ad_reward", ReadAdCallback(this)) { ReadAloudController.updateState(true, false) }
        } else ReadAloudController.updateState(true, ReadAloudController.aloud)
    }

    override fun onAutoPageClick() {
        com.seldara.yedw.ui.book.read.config.AutoReadDialog().show(supportFragmentManager, "autoRead")
    }

    override fun onNightModeChanged() {
        updateNightMask()
        applyReadConfig()
    }

    override fun onMenuShown() {}

    /** Shows the reader menu. */
    fun showMenu() {
        getBinding().readMenu.show()
    }

    override fun onTitleChanged(title: String) {
        getBinding().tvChapterName.text = title
    }

    override fun onBookUpdated(book: Book) {
        ReadAloudController.resetData(book)
        viewModel.execute { ReadAloudController.loadData() }
    }

    override fun onSourceClick() = changeSource()
    override fun onRefreshClick() = refresh()
    override fun onBookmarkClick() = addBookmark()

    // The "more" sheet's calls.
    /** The menu has hidden: the "more" sheet opened from it goes too. */
    override fun dismissMenu() {
        supportFragmentManager.fragments.filterIsInstance<ReadMoreDialog>().forEach { it.dismissAllowingStateLoss() }
    }

    override fun showBookInfo(book: Book) {
        bookInfoLauncher.launch(book.bookUrl)
    }

    /** The book's bookmarks. */
    override fun showBookmarkList() {
        val book = ReadAloudController.book ?: return
        startActivity(Intent(this, AllBookmarkActivity::class.java).putExtra("name", book.name).putExtra("author", book.author))
    }

    override fun changeSource() {
        val book = ReadAloudController.book ?: return
        com.seldara.yedw.ui.book.changesource.ChangeBookSourceDialog().apply {
            arguments = Bundle().apply { putString("bookUrl", book.bookUrl); putString("name", book.name); putString("author", book.author) }
        }.show(supportFragmentManager, "changeSource")
    }

    /** The book now reads from the source picked in the change-source dialog. */
    override fun changeTo(book: Book) = onBookUpdated(book)

    /** Reloads the chapter text. */
    override fun refresh() {
        ReadAloudController.loadContent(false, null)
    }

    override fun showChapterList() {
        val book = ReadAloudController.book ?: return
        tocLauncher.launch(TocActivity.intent(this, book.bookUrl))
    }

    /** Caches the book's chapters, as the shelf's cache action does. */
    override fun download() {
        val book = ReadAloudController.book ?: return
        CacheBookManager.downloadBook(this, book, -1, ReadAloudController.chapterCount - 1)
        ToastUtils.showToast(this, "已加入下载队列")
    }

    /** A bookmark at the page shown, saved through the bookmark dialog. */
    override fun addBookmark() {
        val book = ReadAloudController.book ?: return
        val readView = getBinding().readView
        val bookmark = Bookmark().apply {
            bookName = book.name
            bookAuthor = book.author
            chapterIndex = ReadAloudController.chapterIndex
            chapterPos = readView.pagePos
            chapterName = ReadAloudController.chapters.getOrNull(chapterIndex)?.title ?: ""
            bookText = readView.pages.getOrNull(readView.pageIndex)?.trim()?.take(50) ?: ""
        }
        BookmarkDialog().apply { arguments = Bundle().apply { putParcelable("bookmark", bookmark) } }
            .show(supportFragmentManager, "bookmark")
    }

    /** Auto paging is on; it pauses with the reader and goes on when the reader is back. */
    private var autoPaging = false

    private val autoPage = object : Runnable {
        override fun run() {
            nextPage()
            getBinding().root.postDelayed(this, ReadBookConfig.autoReadSpeed * 1000L)
        }
    }

    /** Turns a page every ReadBookConfig.autoReadSpeed seconds. */
    fun startAutoPage() {
        stopAutoPage()
        autoPaging = true
        getBinding().root.postDelayed(autoPage, ReadBookConfig.autoReadSpeed * 1000L)
    }

    fun stopAutoPage() {
        autoPaging = false
        getBinding().root.removeCallbacks(autoPage)
    }

    // The search bar's calls.
    override fun onSearchDismiss() {
        getBinding().searchMenu.gone()
    }

    override fun onSearchHide() {
        showMenu()
    }

    override fun select(text: String?) {
        text ?: return
        val readView = getBinding().readView
        val pos = readView.chapterText.indexOf(text)
        if (pos >= 0) readView.setContent(ReadAloudController.speech ?: return, pos)
        savePosition()
    }

    /** The search bar is showing results handed back from the full-text search. */
    @JvmField
    var isShowingSearchResult = false

    /** Turns to the page holding the hit. */
    fun jumpToSearchResult(result: SearchMenu.SearchResult) {
        if (result.chapterIndex >= 0) ReadAloudController.skipToChapter(result.chapterIndex, false)
        ReadAloudController.loadContent(false) { select(result.text) }
    }

    fun updateSearchView() = getBinding().searchMenu.showMenu()
}
