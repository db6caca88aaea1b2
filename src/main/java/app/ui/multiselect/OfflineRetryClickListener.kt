/*
 * Handles a retry tap on the offline screen: it puts the check-connection button into its loading
 * state and runs a new ConnectionCheckTask on connectionTimer 2000 ms later, so each tap schedules
 * one more check.
 */
package app.ui.multiselect

import android.view.View
import com.raltafen.chalkboard.ui.custom.ConnectionCheckTask
import databinding.FragmentOfflineBinding
import com.raltafen.chalkboard.ui.custom.OfflineFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import java.util.Timer

class OfflineRetryClickListener(
    val pollingHolder: FragmentOfflineBinding,
    val connectionTimer: Timer,
    val offlineFragment: OfflineFragment,
    val errorDialogViewModel: ErrorDialogViewModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        pollingHolder.btnCheckForConnection.showLoading()
        // Timer.schedule throws IllegalStateException if connectionTimer was already cancelled.
        connectionTimer.schedule(
            ConnectionCheckTask(
                pollingHolder,
                offlineFragment,
                errorDialogViewModel
            ), 2000
        )
    }
}
