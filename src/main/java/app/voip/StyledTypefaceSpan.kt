/*
 * A text span that applies one fixed typeface for both drawing and measuring, so measured widths
 * match drawn text. It fakes bold or italic that the old typeface had but the new one lacks.
 */
package app.voip

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(val styleTypeface: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, styleTypeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, styleTypeface)
    }

    companion object {
        fun applyTypeface(paint: Paint, tf: Typeface) {
            var oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // For example, an old BOLD_ITALIC (3) and a new ITALIC (2) give 3 and not 2, which is
            // 1, so only fake bold is turned on.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

}
