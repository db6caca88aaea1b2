/*
 * When the observed value is true, this casts the activity's log-out dialog view model to its
 * concrete type and logs the user out locally. False or null does nothing.
 */
package app.main

import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.ui.main.MainActivity

class LogOutDialogObserver(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            (activity.logOutCurrentSessionDialogViewModel as LogOutCurrentSessionDialogViewModel).logoutUserLocally()
        }
    }
}
