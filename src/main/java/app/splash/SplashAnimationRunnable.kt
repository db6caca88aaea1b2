/*
 * Runs on the main thread for the splash screen: it schedules the redirect, then, if the activity
 * still has a binding, it hides the loading indicator and shows the body text and contact button.
 * It shows the restart button only when showRestartActivity is set, and slides the content up 100
 * pixels over 600 ms.
 */
package app.splash

import android.animation.ObjectAnimator
import android.view.View
import com.raltafen.chalkboard.ui.SplashActivity
import phonebook.helpers.show

class SplashAnimationRunnable(
    private val activity: SplashActivity,
    private val showRestartActivity: Boolean,
) : Runnable {
    override fun run() {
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
    }
}
