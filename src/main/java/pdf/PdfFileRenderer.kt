package pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import android.util.LruCache
import app.pdf.render.PdfPageRenderer
import app.pdf.render.PdfPageSink
import java.io.Closeable
import java.io.File
import java.util.concurrent.Executors

/**
 * The pages of one PDF file through the platform's [PdfRenderer]: each page is rendered [quality]
 * pixels wide (its height by the page's proportions) on one background thread, as the renderer
 * holds one open page at a time. Rendered pages are kept (putBitmap), up to an eighth of the app's memory, the
 * least recently used dropped first, and handed out again at once.
 * Opening throws what PdfRenderer throws (IOException for a file that is not a PDF, SecurityException
 * for a protected one).
 */
class PdfFileRenderer(file: File, private val quality: Int) : PdfPageRenderer, Closeable {

    private val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = try {
        PdfRenderer(descriptor)
    } catch (e: Throwable) {
        descriptor.close()
        throw e
    }
    private val pages = object : LruCache<Int, Bitmap>((Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) {
        override fun sizeOf(key: Int, value: Bitmap) = value.byteCount
    }
    private val worker = Executors.newSingleThreadExecutor()

    override fun putBitmap(id: Int, bmp: Bitmap) {
        pages.put(id, bmp)
    }

    override fun getPageCount(): Int = renderer.pageCount

    override fun getPageSize(id: Int): Size = synchronized(renderer) {
        renderer.openPage(id).use { page -> Size(quality, quality * page.height / page.width) }
    }

    /** A page the sink no longer shows by the time its turn comes (isPageReady false) is not rendered. */
    override fun renderPage(sink: PdfPageSink, id: Int) {
        pages.get(id)?.let { return sink.onPageRendered(id, it) }
        worker.execute {
            if (!sink.isPageReady(id)) return@execute
            val bitmap = synchronized(renderer) {
                renderer.openPage(id).use { page ->
                    Bitmap.createBitmap(quality, quality * page.height / page.width, Bitmap.Config.ARGB_8888).also {
                        // Pages are drawn on a transparent bitmap: white is the paper.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
            sink.onPageRendered(id, bitmap)
        }
    }

    override fun close() {
        worker.shutdownNow()
        synchronized(renderer) { renderer.close() }
        descriptor.close()
    }
}
