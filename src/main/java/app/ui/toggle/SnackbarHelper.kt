/*
 * Shows a custom toast built from the item_toast layout, with a message, an optional icon, a
 * background tint and an offset from the bottom. The companion keeps the toast currently shown, so
 * each new call cancels the previous one and only the latest stays visible. Each required child
 * view is looked up by ID. If one is missing, the method throws a NullPointerException that names
 * that view's resource.
 */
package app.ui.toggle

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.raltafen.chalkboard.R
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.utilities.extensions.dpToPx

/** ViewBindings' lookup of a required child view, under the name the toast code calls it by. */
private fun findChildView(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

class SnackbarHelper {

    companion object {
        var currentToast: Toast? = null
        val instance: SnackbarHelper = SnackbarHelper()

        fun show(context: Context?, message: String, bottomMargin: Int = 60, color: Int = R.color.carbon, icon: Int? = null) {
            // A null context returns silently, and nothing is inflated.
            if (context == null) return

            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.item_toast, null, false)

            // Holds the ID reported in the error if a lookup fails. It is reassigned once the
            // image view has been found.
            var missingId = R.id.imgLeft
            val imgLeft = findChildView(layout, R.id.imgLeft) as AppCompatImageView?
            if (imgLeft != null) {
                val root = layout as LinearLayout
                val messageView = findChildView(layout, R.id.toastMessage) as TextView?
                if (messageView != null) {
                    // currentToast is shared through the companion, so this cancels a toast shown
                    // by any earlier call.
                    currentToast?.cancel()
                    currentToast = Toast(context)

                    // A null icon hides the image instead of leaving a stale or empty one visible.
                    imgLeft.visibility = if(icon == null) View.GONE else View.VISIBLE
                    icon?.let {
                        imgLeft.setImageResource(it)
                    }

                    messageView.text = message
                    // color is a color resource ID, resolved through the context and applied as
                    // the root's background tint.
                    root.backgroundTintList = ColorStateList.valueOf(context.getColor(color))

                    currentToast?.apply {
                        duration = Toast.LENGTH_SHORT
                        // bottomMargin is given in dp and converted to pixels for the vertical
                        // offset from the bottom. The default is 60 dp.
                        setGravity(Gravity.BOTTOM, 0, dpToPx(bottomMargin).toInt())
                        view = root
                        show()
                    }
                    return
                }
                missingId = R.id.toastMessage
            }
            // Reached only when a required view is missing. The resource name of that ID goes into
            // the message.
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    }
}
