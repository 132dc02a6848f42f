/*
 * Runs each download on its own thread. onStartCommand needs the "start" action and both extras,
 * then starts a thread that calls download into a file under downloadDir and stops the service for
 * that start id. download copies the HTTP body into the file. On any failure, including a non-2xx
 * status, it deletes the file and logs the error. START_NOT_STICKY means the system does not
 * restart a killed service to redo a download.
 */
package com.seldara.yedw.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.seldara.yedw.App
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file (action "start", extras url and fileName) into the app's download folder. */
class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url")
        val fileName = intent?.getStringExtra("fileName")
        if (intent?.action == "start" && url != null && fileName != null) {
            // stopSelf(startId) runs after download returns. With several downloads running, only
            // the call carrying the latest start id stops the service.
            Thread { download(url, File(downloadDir(this), fileName)); stopSelf(startId) }.start()
        }
        return START_NOT_STICKY
    }

    private fun download(url: String, file: File) {
        runCatching {
            App.createHttpClient()!!.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) {
                    file.parentFile?.mkdirs()
                    response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                } else throw IOException("HTTP " + response.code)
            }
        }.onFailure {
            file.delete()
            Log.e("DownloadService", "Download failed: " + file.name, it)
        }
    }

    companion object {
        /**
         * Uses the app's external files folder, or internal filesDir when getExternalFilesDir
         * returns null.
         */
        fun downloadDir(service: android.content.Context) = File(service.getExternalFilesDir(null) ?: service.filesDir, "download")
    }
}
