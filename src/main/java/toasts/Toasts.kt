package toasts

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shows [text] briefly in a toast whose background is the colour [colorRes] (green for an added
 * or removed list member), with an [icon] before the text when one is given.
 */
fun showToast(context: Context, text: CharSequence, @ColorRes colorRes: Int, @DrawableRes icon: Int = 0) {
    val padding = (12 * context.resources.displayMetrics.density).toInt()
    val view = TextView(context).apply {
        this.text = text
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        compoundDrawablePadding = padding
    }
    @Suppress("DEPRECATION")
    Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        this.view = view
    }.show()
}
