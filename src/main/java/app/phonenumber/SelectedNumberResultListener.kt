/*
 * Takes a fragment result bundle and passes its "selectedNumber" string to routerTwo together with
 * the fragment's navigation controller.
 */
package app.phonenumber

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class SelectedNumberResultListener(private val fragment: PhoneNumbersFragment) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        // Every request key is handled alike; a bundle without that string does nothing.
        p2.getString("selectedNumber")?.let {
            fragment.routerTwo.onNumberSelected(fragment.findNavController(), it)
        }
    }
}
