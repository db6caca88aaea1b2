/*
 * Checks PdfPageAdapter's binding against Pages, a PdfPageRenderer that records render requests
 * and bitmaps handed back to it. Binding a holder asks the renderer for that page, with the holder
 * as the sink. The holder's onPageRendered then takes a bitmap only for the page it is bound to:
 * it hands the bitmap to putBitmap and shows it, and otherwise keeps its placeholder. The test
 * idles the main looper after each result before checking.
 */
package app.pdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import android.widget.FrameLayout
import app.pdf.render.PdfPageRenderer
import app.pdf.render.PdfPageSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The PDF viewer's pages: a rendered bitmap shows only on the holder still bound to its page. */
@RunWith(RobolectricTestRunner::class)
class PdfPageAdapterTest {

    /**
     * Three pages of 100 by 140. renderPage only records the request, so a page is "rendered" only
     * when the test calls onPageRendered itself.
     */
    private class Pages : PdfPageRenderer {
        val requested = mutableListOf<Pair<PdfPageSink, Int>>()
        val kept = mutableMapOf<Int, Bitmap>()
        override fun putBitmap(id: Int, bmp: Bitmap) { kept[id] = bmp }
        override fun getPageCount() = 3
        override fun getPageSize(id: Int) = Size(100, 140)
        override fun renderPage(sink: PdfPageSink, id: Int) { requested += sink to id }
    }

    @Test
    fun renderedPageShowsOnlyOnTheHolderBoundToIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pages = Pages()
        val adapter = PdfPageAdapter(activity).apply {
            mPdfRenderer = pages
            count = pages.getPageCount()
            // count and size are set directly, the way the renderer's values would fill them.
            size = Size(100, 140)
        }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 2)
        // Binding position 2 requests exactly page 2, with the holder as the sink.
        assertEquals(listOf<Pair<PdfPageSink, Int>>(holder to 2), pages.requested)
        // The image view takes its width from the set page size, 100.
        assertEquals(100, holder.imageView.layoutParams.width)

        val bitmap = Bitmap.createBitmap(100, 140, Bitmap.Config.ARGB_8888)
        // A late result for the page this recycled holder showed before is dropped.
        holder.onPageRendered(1, bitmap)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages.kept.isEmpty())
        assertSame(holder.placeholder, holder.imageView.drawable)

        // A result for the bound page is both kept through putBitmap and shown in the image view.
        holder.onPageRendered(2, bitmap)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(bitmap, pages.kept[2])
        assertSame(bitmap, (holder.imageView.drawable as BitmapDrawable).bitmap)
    }
}
