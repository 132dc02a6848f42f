/*
 * Speaks ReadAloudController.speech through one TextToSpeech engine, created in onCreate and shut
 * down in onDestroy, and isRun follows that lifetime. The engine initialises asynchronously, so a
 * play command that arrives before onInit only sets pending, and onInit then calls speak. Each
 * speak first reads the rate preference, then queues the text.
 */
package com.seldara.yedw.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import prefs.SharedPrefs
import reader.ReadAloudController

/** Reads the open chapter aloud with the system TextToSpeech, at the rate of pref "ttsSpeechRate" (5..50, 10 = normal). */
class ReadAloudService : Service(), TextToSpeech.OnInitListener {
    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        @JvmStatic
        var isRun = false
    }

    private var tts: TextToSpeech? = null
    private var ready = false
    private var pending = false

    override fun onCreate() {
        super.onCreate()
        isRun = true
        tts = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (pending) speak()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // Pause only stops the current utterance; the service and engine stay alive.
            ACTION_PAUSE -> tts?.stop()
            else -> if (ready) speak() else pending = true
        }
        return START_NOT_STICKY
    }

    private fun speak() {
        pending = false
        val text = ReadAloudController.speech ?: return
        // The stored value is tenths of normal speed: 10 gives 1.0f, 15 gives 1.5f and 5 gives
        // 0.5f.
        tts?.setSpeechRate(SharedPrefs.getInt(this, 10, "ttsSpeechRate") / 10f)
        // QUEUE_FLUSH drops anything still queued, so each play restarts with the current text.
        // The utterance id carries the chapter index.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "chapter${ReadAloudController.chapterIndex}")
    }

    override fun onDestroy() {
        isRun = false
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
