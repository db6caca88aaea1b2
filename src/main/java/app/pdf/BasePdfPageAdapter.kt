/*
 * Holds the renderer, page count and optional page size for PDF page adapters.
 */
package app.pdf

import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import app.pdf.render.PdfPageRenderer

abstract class BasePdfPageAdapter<T> : RecyclerView.Adapter<T>()
        where T : PdfPageViewHolder {

    final override fun getItemCount(): Int = count

    /**
     * Set this before any holder is created, because reading it earlier throws.
     */
    lateinit var mPdfRenderer: PdfPageRenderer
    var count: Int = 0
    var size: Size? = null

}
