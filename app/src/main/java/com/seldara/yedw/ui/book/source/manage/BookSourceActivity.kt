/*
 * Lists book sources from BookSourceViewModel's sources LiveData, observed with this activity as
 * lifecycle owner, so each new list replaces the adapter's items. searchSource asks the view model
 * to search, which updates that LiveData, and loadData starts with an empty key. The adapter calls
 * back onSelectionChanged to refresh the selected count. Group management and check settings open
 * as dialogs, the QR button launches a scan whose text goes to a callback object, and the other
 * buttons go to click handler objects that are given this activity.
 */
package com.seldara.yedw.ui.book.source.manage

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import com.seldara.yedw.ui.config.CheckSourceConfig
import com.seldara.yedw.ui.qrcode.QrCodeResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityBookSourceBinding

/** The book sources: search by name or group, switch each on or off, select rows, manage groups. */
class BookSourceActivity : BaseActivity<ActivityBookSourceBinding>(), BookSourceAdapter.CallBack {
    private val viewBinding by lazy { ActivityBookSourceBinding.inflate(layoutInflater) }

    /**
     * viewModels() returns a Lazy, so the model is created on the first value access in initData.
     */
    @JvmField
    val viewModelDelegate: Lazy<BookSourceViewModel> = viewModels()

    @JvmField
    val sourceAdapter = BookSourceAdapter(this, this)

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = sourceAdapter
        viewModelDelegate.value.sources.observe(this) { sourceAdapter.setItems(it) }
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnClickListener(app.ui.events.ClickDispatcher(this, 12))
        viewBinding.tvGroup.setOnClickListener { GroupManageDialog().show(supportFragmentManager, "groupManage") }
        viewBinding.tvSearch.setOnClickListener(app.ui.action.ClickDispatcher(this, 12))
        viewBinding.tvSelectAll.setOnClickListener(app.ad.task.ClickDispatcher(this, 14))
        viewBinding.tvStopCheck.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 13))
        viewBinding.tvCheckConfig.setOnClickListener { CheckSourceConfig().show(supportFragmentManager, "checkSourceConfig") }
        // The launcher is registered as a field initializer because registration has to happen
        // before the activity starts; launch(null) passes no input to the scan.
        viewBinding.tvQr.setOnClickListener { qrLauncher.launch(null) }
        viewBinding.tvClear.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 13))
        viewBinding.tvMore.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 17))
        viewBinding.tvEnableAll.setOnClickListener(app.adinfo.ui.ClickHandler(this, 12))
        viewBinding.tvDisableAll.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 18))
    }

    /** A scanned code's text goes to the import dialog. */
    @Suppress("UNCHECKED_CAST")
    private val qrLauncher = registerForActivityResult(QrCodeResult(), app.ad.task.CallbackDispatcher(this, 3) as ActivityResultCallback<String?>)

    override fun loadData() = searchSource("", null)

    /** Lists the sources whose name or group holds the key. */
    fun searchSource(key: String, group: Any?) {
        // The result arrives through the sources observer set in initData, not as a return value.
        viewModelDelegate.value.search(key)
    }

    override fun onSelectionChanged() {
        // Shows the size of the selection set, so a source selected twice is counted once.
        viewBinding.tvSelected.text = sourceAdapter.selectedSources.size.toString()
    }

    companion object {
        const val FLAG = 0
        const val REQUEST_CODE = 101
    }
}
