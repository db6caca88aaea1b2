/*
 * Runnable posted to the main looper that navigates the NavController to the required-update
 * destination.
 */
package app.dialog.navigation

import com.raltafen.chalkboard.R
import androidx.navigation.NavController

class RequiredUpdateNoticeRunnable(val messageDisplay: NavController) : Runnable {

    override fun run() {
        messageDisplay.navigate(R.id.app_update_required, null, null, null)
    }

}
