/*
 * Handles the auto-reply onboarding dialog's answers: dismissing does nothing, while confirming
 * asks the fragment's coordinator to show workspace name capture through the fragment's navigation
 * controller.
 */
package app.onboarding

import com.raltafen.chalkboard.ui.onboarding.autoreply.OnboardingAutoReplyFragment
import app.dialog.callbacks.ConfirmListener
import androidx.navigation.fragment.NavHostFragment

class OnboardingAutoReplyCallbacks(
    private val fragment: OnboardingAutoReplyFragment
) : ConfirmListener {
    override fun onDismissed() = Unit

    override fun onConfirmed() {
        fragment.coordinator.showWorkspaceNameCapture(NavHostFragment.findNavController(fragment))
    }

}
