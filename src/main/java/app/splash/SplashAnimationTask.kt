/*
 * Timer task that reveals the splash screen's fallback controls. It checks connectivity on the
 * timer thread, then applies the same UI steps as SplashAnimationRunnable. It applies them
 * directly when Looper.getMainLooper() returns null, and otherwise posts a SplashAnimationRunnable
 * so the views are changed on the main thread.
 */
package app.splash

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import app.voip.ConnectivityChecker
import com.raltafen.chalkboard.ui.SplashActivity
import java.util.TimerTask
import phonebook.helpers.show

class SplashAnimationTask(
    private val activity: SplashActivity,
) : TimerTask() {
    override fun run() {
        // Connectivity decides whether the restart button is shown; being connected shows it.
        val showRestartActivity: Boolean = ConnectivityChecker.isConnected()

        // Without a main looper the UI is updated in place; otherwise the update is posted to the main thread
        if (Looper.getMainLooper() == null) {
            SplashActivity.scheduleRedirect(activity)

            activity.binding?.let {
                activity.loadingIndicator().hide()
                it.txtBody.show()
                if (showRestartActivity) {
                    it.btnRestartChalkboard.show()
                } else {
                    it.btnRestartChalkboard.visibility = View.GONE
                }
                it.btnContactUS.show()
                val animator = ObjectAnimator.ofFloat(it.layoutContent, "translationY", -100.0f)
                animator.duration = 600L
                animator.start()
            }
        } else {
            Handler(Looper.getMainLooper()).post(SplashAnimationRunnable(activity, showRestartActivity))
        }
    }
}
