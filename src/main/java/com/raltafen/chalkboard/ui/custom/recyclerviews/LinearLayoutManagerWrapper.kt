package com.raltafen.chalkboard.ui.custom.recyclerviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper : LinearLayoutManager {
    /**
     * Orientation and related settings are read from the XML attributes.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    /**
     * Vertical, not reversed, with a null context.
     */
    constructor() : super(null, VERTICAL, false)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    // Not reversed, with a null context.
    constructor(orientation: Int) : super(null, orientation, false)

    /** Off: predictive item animations are what make a plain LinearLayoutManager crash on quick list changes. */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
