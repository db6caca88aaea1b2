/*
 * Sets zoom, quality and the page-change listener, and sets up the viewer from a File.
 */
package app.pdf.render

import java.io.File

interface PdfViewer {
    fun setMaxZoom(value: Float)
    fun setOnPageChangedListener(listener: OnPageChangedListener?)
    fun setQuality(value: Int)
    fun setZoomEnabled(value: Boolean)
    fun setup(file: File)
}
