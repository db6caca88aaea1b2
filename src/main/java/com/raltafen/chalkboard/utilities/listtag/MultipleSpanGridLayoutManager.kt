/*
 * Sets up a grid with 52 spans per row and gives the list to MultipleSpanSizeLookup, which the
 * grid asks for each item's span size.
 */
package com.raltafen.chalkboard.utilities.listtag

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import gridspan.MultipleSpanSizeLookup
import java.util.ArrayList

class MultipleSpanGridLayoutManager(context: Context, list: ArrayList<*>) :
    GridLayoutManager(context, 52) {

    init {
        spanSizeLookup = MultipleSpanSizeLookup(list)
    }

}
