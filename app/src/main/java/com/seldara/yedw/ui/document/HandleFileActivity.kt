package com.seldara.yedw.ui.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** Opens the system picker for a folder (extra "mode" 0) or a file (1) and answers with its uri. */
class HandleFileActivity : AppCompatActivity() {
    private val dirLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { onPicked(it) }
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { onPicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (intent.getIntExtra("mode", 0) == 0) dirLauncher.launch(null) else fileLauncher.launch(arrayOf("*/*"))
    }

    private fun onPicked(uri: android.net.Uri?) = if (uri == null) finish() else deliverResult(Intent().setData(uri))

    fun deliverResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
