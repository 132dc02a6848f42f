/*
 * Receives download progress as whole percentages from 0 to 100, completion, and a failure
 * message.
 */
package download

interface DownloadListener {
    fun onDownloadComplete()
    fun onProgress(progress: Int)
    fun onFail(message: String)
}
