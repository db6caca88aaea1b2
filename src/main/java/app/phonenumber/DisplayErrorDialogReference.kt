package app.phonenumber

import app.ui.multiselect.navController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class DisplayErrorDialogReference(private val fragment: PhoneNumbersFragment) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        // Fetches the add flag again only if it was never loaded. The generic error is shown
        // either way.
        if (fragment.phoneNumbersViewModel.canAddPhoneNumber.value == null) {
            fragment.phoneNumbersViewModel.fetchCanAddPhoneNumber()
        }
        fragment.routerLazy.value.showGenericError(fragment.navController(), null)
    }
}
