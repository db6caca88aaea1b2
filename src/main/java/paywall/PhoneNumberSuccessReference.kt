/*
 * Reacts to an assigned phone number with a snackbar on the fragment's root view showing the
 * number_assigned text.
 */
package paywall

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment

class PhoneNumberSuccessReference(
    private val receiver: PaywallFragment
) : Function1<PhoneNumber?, Unit> {

    override fun invoke(number: PhoneNumber?) {
        val index = PaywallFragment.FIRST_INDEX
        val binding = receiver.binding
        // A null number or a null binding skips the snackbar entirely.
        if (binding != null && number != null) {
            val dialogNavigator = receiver.router
            val view = binding.root
            val message = receiver.getString(R.string.number_assigned)
            // Passed as the snackbar's action; when run, it calls provisionNumber with this same
            // number.
            val action = AssignNumberAction(receiver, number)
            dialogNavigator.showSnackbar(view, message, action)
        }
    }
}
