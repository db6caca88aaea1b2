/*
 * Shows a snackbar on the content view with the pluralised count of added users, then pops back
 * one screen.
 */
package app.phonenumber

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment

class AddedUsersCountHandler(
    val fragment: PhoneNumberUsersFragment,
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // A null count is treated as zero, both for choosing the plural form and for the number
        // shown.
        fragment.navigator.value.showSnackbar(
            fragment.contentBinding?.root as View,
            fragment.resources.getQuantityString(
                R.plurals.added_users,
                it ?: 0,
                it ?: 0
            ),
            null
        )
        fragment.findNavController().popBackStack()
    }

}
