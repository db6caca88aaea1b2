/*
 * Holds one page's ImageView and acts as the renderer's sink: a rendered bitmap is accepted only
 * if it matches the bound position, is cached in the renderer, and is shown on the UI thread via
 * BitmapUpdater.
 */
package app.pdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.pdf.render.PdfPageRenderer
import app.pdf.render.PdfPageSink

class PdfPageViewHolder(view: ImageView, val renderer: PdfPageRenderer, val size: Size?): RecyclerView.ViewHolder(view), PdfPageSink {

    final override fun onPageRendered(page: Int, bitmap: Bitmap?) {
        // For example, a holder rebound from page 3 to page 7 ignores a late bitmap for page 3.
        if ((boundPosition == page) && (bitmap != null)) {
            renderer.putBitmap(page, bitmap)
            val updater = BitmapUpdater(this, bitmap, page)
            activity.runOnUiThread(updater)
        }
    }

    final override fun isPageReady(page: Int): Boolean = (boundPosition == page)

    val placeholder: ColorDrawable = ColorDrawable(0x00FFFFFF)
    val imageView: ImageView = view.findViewWithTag<ImageView>("DefaultPdfPageAdapterContainer")

    private val activity = (view.context as Activity)
    var boundPosition: Int = NO_POSITION

}
