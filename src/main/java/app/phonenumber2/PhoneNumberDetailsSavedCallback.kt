/*
 * Reacts to a save result. Only true shows the number-updated snackbar and pops the screen; false
 * and null do nothing.
 */
package app.phonenumber2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment

class PhoneNumberDetailsSavedCallback(
    private val fragment: PhoneNumberDetailsFragment
) : (Boolean?) -> Unit {
    override fun invoke(saved: Boolean?) {
        if (saved == true) {
            // Casts the host to MainActivity and its binding root to View, so any other host
            // throws.
            fragment.router.showSnackbar((fragment.requireActivity() as MainActivity).binding?.root as View, fragment.getString(R.string.number_updated), null)
            fragment.findNavController().popBackStack()
        }
    }
}
