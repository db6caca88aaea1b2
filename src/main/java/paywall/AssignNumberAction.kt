/*
 * Wraps a fragment and a phone number as a no-argument action that passes both to
 * PaywallFragment.provisionNumber.
 */
package paywall

import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment

class AssignNumberAction(
    private val fragment: PaywallFragment,
    private val number: PhoneNumber
) : Function0<Unit> {
    override fun invoke() {
        PaywallFragment.provisionNumber(fragment, number)
    }
}
