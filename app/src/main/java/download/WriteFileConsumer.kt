package download

import io.reactivex.functions.Consumer
import java.io.File
import java.io.InputStream

/** Writes the downloaded stream to the file; a failure is told to the client's listener and rethrown. */
class WriteFileConsumer(private val client: DownloadClient, private val file: File) : Consumer<InputStream> {
    override fun accept(input: InputStream) {
        try {
            file.parentFile?.mkdirs()
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
        } catch (e: Exception) {
            client.listener.onFail(e.message.toString())
            throw e
        }
    }
}
