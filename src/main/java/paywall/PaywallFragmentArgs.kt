/*
 * Rebuilds the paywall's arguments from a navigation bundle. The phone number must be present as a
 * serializable PhoneNumber, or fromBundle throws IllegalArgumentException; a missing provisioning
 * flag reads as false.
 */
package paywall

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.models.PhoneNumber

/**
 * The paywall's arguments, as the onboarding graph's action_showPaywall (ActionShowPaywall) hands them.
 */
class PaywallFragmentArgs(
    val selectedPhoneNumber: PhoneNumber,
    val selectedPhoneNumberNeedProvisioning: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragmentArgs = PaywallFragmentArgs(
            bundle.getSerializable("selectedPhoneNumber") as? PhoneNumber
                ?: throw IllegalArgumentException("Required argument \"selectedPhoneNumber\" is missing"),
            bundle.getBoolean("selectedPhoneNumberNeedProvisioning"),
        )
    }
}
