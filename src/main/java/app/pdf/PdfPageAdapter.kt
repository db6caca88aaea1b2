/*
 * Binds page positions to image-view holders: each bind records the position, shows a transparent
 * placeholder and asks the shared renderer for that page, whose bitmap later returns through the
 * holder.
 */
package app.pdf

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView

class PdfPageAdapter(private val context: Context): BasePdfPageAdapter<PdfPageViewHolder>() {

    final override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.apply {
            // Stored before renderPage, so onPageRendered drops results for positions this
            // recycled holder no longer shows.
            this.boundPosition = position
            imageView.setImageDrawable(placeholder)
            renderer.renderPage(this, this.boundPosition)
            size?.let {
                with (imageView.layoutParams) {
                    this.width = it.width
                    this.height = it.height
                }
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        return PdfPageViewHolder(view = ImageView(context).apply {
            // PdfPageViewHolder looks up its ImageView by this exact tag.
            this.tag = "DefaultPdfPageAdapterContainer"
            this.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            this.setPadding(4, 4, 4, 4)
        }, renderer = mPdfRenderer, size = size)
    }

}
