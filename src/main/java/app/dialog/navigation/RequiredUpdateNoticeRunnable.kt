package app.dialog.navigation

import com.raltafen.chalkboard.R
import routing.NavigationController

/**
 * Navigates unconditionally; no throttle applies to required updates.
 */
class RequiredUpdateNoticeRunnable(val messageDisplay: NavigationController) : Runnable {

    override fun run() {
        messageDisplay.navigate(R.id.app_update_required, null, null, null)
    }

}
