/*
 * Lets a ShaderBrush and an alpha paint text through Android span styling.
 */
package ui.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.platform.a0_2

/**
 * A [CharacterStyle] that applies a shader-based [brush] to the text.
 */
class ShaderTextStyle(val brush: ShaderBrush, val alpha: Float) :
    CharacterStyle(), UpdateAppearance {

    var size: Size? = null

    override fun updateDrawState(p: TextPaint?) {
        p?.let {
            // The shader is set only once size is known, while alpha is applied through a0_2.l0
            // even when size is null.
            size?.let { currentSize ->
                it.shader = brush.createShader(currentSize)
            }
            a0_2.l0(p, alpha)
        }
    }
}
