/*
 * Layout-change listener that hides the send illustration in the bound compose panel when the
 * observed view is too short, and shows it otherwise.
 */
package app.chat

import android.view.View
import com.raltafen.chalkboard.databinding.FragmentSendListComposeBinding

class LayoutVisibilityListener(private val panel: FragmentSendListComposeBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Height is taken from the new bounds as bottom minus top; the old bounds are ignored.
        val iconView = panel.sendIllustration
        // hide the icon while the layout is shorter than 100 pixels
        if (bottom - top < 100) {
            iconView.visibility = View.INVISIBLE
        } else {
            iconView.visibility = View.VISIBLE
        }
    }
}
