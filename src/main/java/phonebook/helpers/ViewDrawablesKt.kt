/*
 * Sets a tinted drawable on the left side of a text view and clears all four compound drawables
 * when the resource id is zero.
 */
package phonebook.helpers

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

fun TextView.setCompoundDrawableTinted(resId: Int, colorResId: Int) {
    if (resId == 0) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        val color = ResourcesCompat.getColor(resources, colorResId, null)
        // If the drawable cannot be loaded it is null, so the left slot is cleared as well.
        drawable?.setTint(color)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}
