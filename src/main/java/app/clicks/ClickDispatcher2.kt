/*
 * One click listener routes taps to one of several screens or dialogs. The constructor's id picks
 * a branch in onClick, and target is cast to the type that branch expects, so each id must be
 * paired with a matching target or the cast throws ClassCastException. Each branch reads
 * collaborators from its target and hands the work to them. Two branches hide the keyboard and
 * then post their follow-up work with a 100 ms delay.
 */
package app.clicks

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.utilities.hideKeyboard
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import app.chatdetail.ConversationLoadRunnable
import com.raltafen.chalkboard.ui.custom.FormField
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import app.voicemail.greeting.ShowDiscardChangesRunnable

class ClickDispatcher2(
    val id: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            8 -> {
                val dialog = target as PopUpMessageDialog
                val coordinator = dialog.service
                val model: PopUpMessageViewModel = dialog.viewModel.popUpViewModel
                // The coordinator gets the dialog itself along with its popup model, so it can act
                // on both.
                coordinator.handlePrimaryAction(dialog, model)
            }

            10 -> {
                val fragment = target as ChatDetailFragment
                // This flag is cleared before the destination check, so it is reset even when the
                // tap does nothing else.
                fragment.shouldScrollToBottom = false
                val destination = NavHostFragment.findNavController(fragment).currentDestination
                // A null current destination, or any destination other than chat details, ends the
                // handling here.
                if (destination != null && destination.id == R.id.chatDetailsFragment) {
                    val view = fragment.view
                    // With no view there is nothing to post to, so the conversation load is
                    // skipped entirely.
                    if (view != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            hideKeyboard(activity, view)
                        }
                        // The delayed post runs the load on the main thread after the keyboard
                        // hide request has been issued.
                        view.postDelayed(ConversationLoadRunnable(fragment), 100L)
                    }
                }
            }

            24 -> {
                val fragment = target as VoicemailFragment
                val navigator = fragment.navigator
                val navController = NavHostFragment.findNavController(fragment)
                val viewModel: VoicemailViewModel = fragment.voicemailViewModel
                navigator.navigateToGreetingUpload(navController, viewModel.ownerIdentifier)
            }

            26 -> {
                val dialog = target as CustomGreetingDialog
                val field: FormField? = dialog.binding?.fieldVoicemailName
                // Unsaved recording or text: confirm before leaving
                val hasChanges = dialog.hasRecording || field?.getText()?.isNotEmpty() == true
                if (hasChanges) {
                    val view = dialog.view
                    if (view != null) {
                        val activity = dialog.activity
                        if (activity != null) {
                            hideKeyboard(activity, view)
                        }
                        // This follows the same hide-then-delay order as the chat detail branch.
                        view.postDelayed(ShowDiscardChangesRunnable(dialog), 100L)
                    }
                } else {
                    // With nothing unsaved, the dialog closes without asking.
                    dialog.dismissGreeting()
                }
            }

            else -> {
                // Every id other than 8, 10, 24 and 26 lands here, so target must then be a
                // PaywallFragment.
                val frag = target as PaywallFragment
                val coordinator: OnboardingCoordinator = frag.onboardingCoordinator
                val args = NavHostFragment.findNavController(frag)
                val title = frag.getString(R.string.logout_title)
                val desc = frag.getString(R.string.logout_description)
                coordinator.saveWorkspaceName(args, title, desc)
                return
            }
        }
    }
}
