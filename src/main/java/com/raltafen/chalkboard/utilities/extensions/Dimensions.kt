package com.raltafen.chalkboard.utilities.extensions

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** Density-independent pixels to pixels, on the device's display. */
fun dpToPx(dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

/** Density-independent pixels to whole pixels. */
val Int.dpToPx: Int
    get() = dpToPx(this).roundToInt()

/** The colour at half its alpha: a control's disabled shade. */
fun dimColor(color: Int): Int = ColorUtils.setAlphaComponent(color, Color.alpha(color) / 2)

/** A light colour a fifth darker, a dark one a fifth lighter: a control's pressed shade. */
fun lightenOrDarken(color: Int): Int =
    if (ColorUtils.calculateLuminance(color) > 0.5) ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
    else ColorUtils.blendARGB(color, Color.WHITE, 0.2f)
