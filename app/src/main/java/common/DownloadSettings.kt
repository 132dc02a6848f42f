package common

/** The download settings the settings screen can restore. */
class DownloadSettings(val downloadNum: Int) {
    companion object {
        @JvmField
        val DEFAULT = DownloadSettings(32)
    }
}
