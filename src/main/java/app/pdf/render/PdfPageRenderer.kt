/*
 * Works on pages by Int id: counts them, gives their sizes, stores bitmaps and renders into a
 * PdfPageSink.
 */
package app.pdf.render

import android.graphics.Bitmap
import android.util.Size

interface PdfPageRenderer {
    fun putBitmap(id: Int, bmp: Bitmap)
    fun getPageCount(): Int
    fun getPageSize(id: Int): Size
    fun renderPage(sink: PdfPageSink, id: Int)
}
