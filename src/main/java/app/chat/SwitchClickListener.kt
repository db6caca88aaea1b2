package app.chat

import android.view.View
import androidx.compose.ui.platform.a0_2

/**
 * Only kind 0 has an action; any other kind ignores clicks.
 */
class SwitchClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> a0_2.V(view)
            else -> Unit
        }
    }
}
