package pdf

import android.content.Context
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdf.PdfPageAdapter
import app.pdf.render.OnPageChangedListener
import app.pdf.render.PdfViewer
import java.io.File

/**
 * The PDF viewer's view: the file's pages one under the other (PdfPageAdapter over a
 * [PdfFileRenderer]), each as wide as the screen, rendered [quality] pixels wide; with zoom enabled
 * a pinch scales the pages up to [maxZoom] around the fingers. [setup] opens the file and throws
 * what opening it throws.
 */
class PdfDisplay(context: Context) : RecyclerView(context), PdfViewer {

    private var quality = 720
    private var zoomEnabled = false
    private var maxZoom = 1f
    private var zoom = 1f
    var onPageChangedListener: OnPageChangedListener? = null
        private set
    private var pages: PdfFileRenderer? = null

    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, maxZoom)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    override fun setMaxZoom(value: Float) {
        maxZoom = value
    }

    override fun setOnPageChangedListener(listener: OnPageChangedListener?) {
        onPageChangedListener = listener
    }

    override fun setQuality(value: Int) {
        quality = value
    }

    override fun setZoomEnabled(value: Boolean) {
        zoomEnabled = value
    }

    override fun setup(file: File) {
        val opened = PdfFileRenderer(file, quality)
        pages?.close()
        pages = opened
        val count = opened.getPageCount()
        val width = resources.displayMetrics.widthPixels
        layoutManager = LinearLayoutManager(context)
        adapter = PdfPageAdapter(context).apply {
            mPdfRenderer = opened
            this.count = count
            size = if (count > 0) opened.getPageSize(0).let { Size(width, width * it.height / it.width) } else null
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (zoomEnabled) pinch.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pages?.close()
        pages = null
    }
}
