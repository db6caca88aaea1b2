package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Base64
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.PathParser
import app.voip.VectorData
import app.voip.VectorDrawableParser
import java.nio.charset.StandardCharsets
import kotlin.math.min

class CBVectorImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs, 0) {
    private val fillPaint = Paint()
    private var needsScale: Boolean = true

    private var vector: VectorData? = null
    private var vectorPath: Path? = null
    private val scaleMatrix = Matrix()

    companion object {
        fun loadVector(
            imageView: CBVectorImageView,
            vectorDrawableXmlStr: String,
            backgroundColor: Int?,
            fillColor: Int?,
        ) {
            // Any decoding or parsing exception is swallowed, so a bad input leaves the view as it
            // was.
            try {
                // The input is the vector XML, Base64-encoded with NO_WRAP and read back as UTF-8
                // text.
                val svgDrawable = String(Base64.decode(vectorDrawableXmlStr, Base64.NO_WRAP), StandardCharsets.UTF_8)
                backgroundColor?.also {
                    imageView.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(it, BlendModeCompat.SRC_IN))
                }
                VectorDrawableParser.parse(svgDrawable)?.also {
                    imageView.vector = it
                    imageView.vectorPath = PathParser.createPathFromPathData(it.pathData)
                    fillColor?.also {
                        imageView.fillPaint.color = it
                    }

                    // Scale the path now if the view already has a size
                    imageView.needsScale = true
                    // A zero width or height means the view has no size yet. onSizeChanged scales
                    // the path once it does.
                    if (imageView.height != 0 && imageView.width != 0) {
                        imageView.fitToSize(imageView.width, imageView.height)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fitToSize(
        width: Int,
        height: Int,
    ) {
        if (!needsScale) {
            return
        }
        vector?.also { vr ->
            vectorPath = PathParser.createPathFromPathData(vr.pathData)
            // Note: preserve ratio
            // We need to scale down to w/h.
            val w = vr.width

            // Find which side is the bottleneck. Whichever is the tightest
            // mathematically fits all scenarios
            val h = vr.height
            // The smaller of the two ratios keeps the aspect ratio and fits the content area
            // inside the padding. For a 100x60 view with no padding and a 10x10 vector, the ratios
            // are 10 and 6, so the scale is 6.
            val scale = min((width - paddingStart - paddingEnd) / w, (height - paddingTop - paddingBottom) / h)
            scaleMatrix.setScale(scale, scale, 0f, 0f)
            // Now, center the image by offsetting the different between
            // the new width (w * scale) and the view size (width)
            // assume a view size of 10x10, our new scale 1x1
            // our offset is 10 - 1 (9) and if we divide by 2, it is 4.5
            vectorPath?.also {
                it.transform(scaleMatrix)
                // In the same example the scaled vector is 60x60, so it shifts right by (100 - 60)
                // / 2 = 20 and down by (60 - 60) / 2 = 0.
                it.offset(
                    ((width - w * scale) / 2f),
                    ((height - h * scale) / 2f),
                )
            }
        }
    }

    override fun invalidate() {
        vectorPath?.reset()
        // Callers invalidate to clear a recycled view before its next image; a size change must
        // not bring the old vector back.
        vector = null

        super.invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        vectorPath?.also {
            fillPaint.isAntiAlias = true

            canvas?.drawPath(it, fillPaint)
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)

        fitToSize(w, h)
    }
}
