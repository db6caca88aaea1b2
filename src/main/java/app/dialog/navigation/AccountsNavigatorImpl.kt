/*
 * Either starts the login or splash activity from a caller and finishes that caller, or restarts
 * at login in a fresh task from the application context. With a null activity, openLogin and
 * openSplash do nothing.
 */
package app.dialog.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.voip.CurrentActivityTracker
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.login.LoginActivity

class AccountsNavigatorImpl(private val modalNavigator: ModalNavigator, private val activityProvider: CurrentActivityTracker) : AccountsNavigator, ModalNavigator by modalNavigator {

    override fun openLogin(activity: FragmentActivity?) {
        // CLEAR_TOP removes the activities above an existing instance of the target in this task.
        activity?.startActivity(Intent(activity, LoginActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        activity?.finish()
    }

    override fun openSplash(activity: FragmentActivity?) {
        activity?.startActivity(Intent(activity, SplashActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        activity?.finish()
    }

    override fun restartToLogin() {
        // Does nothing if the application context is null.
        ChalkboardApplication.getContext()?.apply {
            // The tracked activity's whole task is removed first, and NEW_TASK is required because
            // the start comes from a non-activity context.
            activityProvider.currentActivity?.finishAndRemoveTask()
            // Start LoginActivity in a new task
            startActivity(Intent(this, LoginActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

}
