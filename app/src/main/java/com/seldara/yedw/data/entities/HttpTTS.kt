package com.seldara.yedw.data.entities

/** An online (HTTP) speech engine: its name and the URL template that speaks the text. */
data class HttpTTS(
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = ""
)
