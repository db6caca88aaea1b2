package app.dialog.navigation

import com.raltafen.chalkboard.R
import androidx.navigation.NavController
import java.util.concurrent.TimeUnit

class RecommendedUpdateReminderRunnable(private val owner: AppAndSystemCoordinatorImpl, val messageDisplay: NavController) : Runnable {

    /**
     * toDays truncates: 6 days 23 hours gives 6, so nothing is shown, while 7 days shows. A zero
     * timestamp shows only when the flag is set.
     */
    override fun run() {
        // Show when a check was requested or at least 7 days have passed since the last one
        // `settings.appUpdateCheckTimestamp != 0L` will prevent it from displaying immediately
        if (owner.settings.shouldCheckForAppUpdate || (owner.settings.appUpdateCheckTimestamp != 0L && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - owner.settings.appUpdateCheckTimestamp) >= 7L)) {
            // Update the last check timestamp
            owner.settings.appUpdateCheckTimestamp = System.currentTimeMillis()
            // After showing, the next prompt needs 7 more days or the flag to be set again.
            owner.settings.shouldCheckForAppUpdate = false
            // Display the dialog
            messageDisplay.navigate(R.id.app_update_recommended, null, null, null)
        }
    }
}
