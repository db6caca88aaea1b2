/*
 * Shows the generic error dialog for each error it receives, and the error itself, even null, is
 * not used.
 */
package app.main

import com.raltafen.chalkboard.ui.main.MainActivity

class ErrorDialogObserver(private val activity: MainActivity) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        activity.dialogNavigator.showGenericError(activity.navController, null)
    }
}
