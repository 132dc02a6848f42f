package com.seldara.yedw.data.bean

/** Update.json: the latest version code, the APK url, whether it is forced, and the prompt interval. */
class UpdateBean {
    var lastVersion: String = "0"
    var url: String = ""
    var force: Boolean = false
    var forceDiff: String = "1800000"
}
