package app.ui.multiselect

import android.view.View
import com.raltafen.chalkboard.ui.custom.OfflineFragment
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import java.util.Timer

/**
 * Click listener whose behaviour is chosen by [condition]; [target] and [handler]
 * hold the values each branch works on.
 */
class ViewClickDispatcher(
    val target: Any?,
    val condition: Int,
    val handler: Any?
) : View.OnClickListener {

    /**
     * The view argument is never read. Each branch casts target and handler to the types its
     * condition expects, so a mismatched pairing throws ClassCastException on the click, and any
     * condition outside 0..23 falls to the last branch.
     */
    override fun onClick(view: View?) {
        when (condition) {
            0 -> {
                val timer = target as Timer
                val fragment = handler as OfflineFragment
                // Timer.cancel discards the timer's scheduled tasks, so none of them run after the
                // navigation below.
                timer.cancel()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            1 -> {
                val dialog = target as DialogFragment
                // The handler may be null, in which case only the dialog call runs.
                val onSubmit = handler as (() -> Unit)?
                dialog.dismiss()
                onSubmit?.invoke()
            }
        }
    }
}
