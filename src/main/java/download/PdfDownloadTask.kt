package download

import android.os.Handler
import android.os.Looper
import app.pdf.render.PdfFileCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Downloads the PDF at [url] into [file] with the app's HTTP client, off the main thread, and tells
 * [callback] on the main thread: onFileReady with the file, or onError (an answer other than 2xx
 * is an IOException naming its status).
 */
class PdfDownloadTask(
    private val file: File,
    private val callback: PdfFileCallback,
    private val url: String
) : KoinComponent {

    private val client: OkHttpClient by inject()

    fun execute() {
        thread(name = "PdfDownloadTask") {
            val result = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                }
                null
            } catch (e: Exception) {
                e
            }
            Handler(Looper.getMainLooper()).post {
                if (result == null) callback.onFileReady(file) else callback.onError(result)
            }
        }
    }
}
