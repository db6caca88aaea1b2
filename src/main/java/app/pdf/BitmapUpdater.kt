/*
 * Shows a rendered bitmap in a holder's image view when run on the UI thread.
 */
package app.pdf

import android.graphics.Bitmap

class BitmapUpdater(private val holder: PdfPageViewHolder, private val bitmap: Bitmap, page: Int): Runnable {

    override fun run() {
        holder.apply {
            imageView.setImageBitmap(bitmap)
        }
    }

}
