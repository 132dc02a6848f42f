/*
 * Starts the system folder or file picker once and returns the pick as this activity's result
 * through deliverResult.
 */
package com.seldara.yedw.ui.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** Opens the system picker for a folder (extra "mode" 0) or a file (1) and answers with its uri. */
class HandleFileActivity : AppCompatActivity() {
    /**
     * Launchers must be registered before the activity starts, so both are created as fields. They
     * share the same kind of callback.
     */
    private val dirLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), app.ad.task.CallbackDispatcher(this, 4) as ActivityResultCallback<Uri?>)
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), app.ad.task.CallbackDispatcher(this, 4) as ActivityResultCallback<Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the picker is not launched again. The registered launcher still delivers
        // its result.
        if (savedInstanceState != null) return
        // A missing "mode" counts as 0 and opens the folder picker. Any other value opens the file
        // picker for any type.
        if (intent.getIntExtra("mode", 0) == 0) dirLauncher.launch(null) else fileLauncher.launch(arrayOf("*/*"))
    }

    fun deliverResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
