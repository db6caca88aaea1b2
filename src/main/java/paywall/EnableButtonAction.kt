/*
 * Restores the action button to full opacity and hides its loading state, but does nothing when
 * the fragment's binding is null.
 */
package paywall

import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment

class EnableButtonAction(
    private val fragment: PaywallFragment
) : Function0<Unit> {

    override fun invoke() {
        val binding = fragment.binding
        if (binding != null) {
            val button = binding.actionButton
            button.setAlpha(1.0f)
            button.hideLoading()
        }
    }
}
