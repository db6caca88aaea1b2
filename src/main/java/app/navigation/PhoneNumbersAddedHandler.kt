/*
 * After numbers are added, shows a plural snackbar that counts userSelectedNumbers, then pops
 * back. For example, 3 selected numbers pick the plural form for 3 and also pass 3 as the format
 * argument.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.UserPhoneNumbersFragment

class PhoneNumbersAddedHandler(private val fragment: UserPhoneNumbersFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val dialogNavigator = fragment.routingNavigator
        val view = fragment.contentBinding!!.root
        val quantityString = fragment.resources.getQuantityString(R.plurals.added_numbers, fragment.userSelectedNumbers.size, fragment.userSelectedNumbers.size)
        dialogNavigator.showSnackbar(view, quantityString, null)
        fragment.findNavController().popBackStack()
    }
}
