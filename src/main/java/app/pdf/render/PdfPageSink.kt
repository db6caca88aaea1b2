/*
 * Takes a nullable Bitmap for each page id and reports whether a page is ready.
 */
package app.pdf.render

import android.graphics.Bitmap

interface PdfPageSink {
    fun onPageRendered(id: Int, bitmap: Bitmap?)
    fun isPageReady(id: Int): Boolean
}
