/*
 * Adapts a Throwable callback to UpdateProfileFragment, passing each error to its
 * displayErrorDialog with null second argument.
 */
package app.profile

import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment

class DisplayErrorReference(val receiver: UpdateProfileFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        with(receiver) {
            displayErrorDialog(p1, null)
        }
    }
}
