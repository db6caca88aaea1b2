package app.phonenumber

import android.os.Bundle
import app.ui.multiselect.navController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class SelectedNumberResultListener(private val fragment: PhoneNumbersFragment) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        // Results without a selectedNumber string are ignored. The request key in p1 is not
        // checked.
        p2.getString("selectedNumber")?.let {
            fragment.selectedNumberNavigatorLazy.value.onNumberSelected(fragment.navController(), it)
        }
    }
}
