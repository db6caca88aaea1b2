package app.graphics

import androidx.core.graphics.ColorUtils

/** This colour at half opacity: the veil the composer's attachment grid lays over a row while it loads. */
fun Int.toOverlayColor(): Int = ColorUtils.setAlphaComponent(this, 0x80)
