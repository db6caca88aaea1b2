/*
 * Runnable that asks SplashActivity to schedule the redirect for the given activity.
 */
package app.splash

import com.raltafen.chalkboard.ui.SplashActivity

class SplashNavigateRunnable(
    private val activity: SplashActivity,
) : Runnable {
    override fun run() {
        SplashActivity.scheduleRedirect(activity)
    }
}
