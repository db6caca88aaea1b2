/* The branches of app.dialog.callbacks.ClickDispatcher.onClick whose classes are not in the build yet (R8 folded the
 * click lambdas of screens of several parts into one dispatcher). Each branch moves back into ClickDispatcher's when
 * when its classes compile; this file stays on build/excluded.txt until then. */
package app.dialog.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.chat.attachment.MediaMessageViewHolder
import app.navigation2.DeepLinkDestinations
import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import app.ui.binding2.AttachmentImageThreadBinding
import app.ui.binding2.FourButtonDialogBinding
import com.raltafen.chalkboard.models.BilledIn
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.routing.AccountIssue
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

/**
 * Only index 0 is handled here. It reads first, second and third as the dialog's binding, the
 * account issue and the dialog; any other index does nothing.
 */
private fun ClickDispatcher.pendingClick() {
        when (index) {
            0 -> {
                val binding = first as FourButtonDialogBinding
                val accountIssue = second as AccountIssue
                val dialog = third as SubEndedAccSuspendedDialog
                // The fourth button switches to its loading state before the app leaves for the
                // store or the billing screen.
                binding.fourthButton.showLoadingWithText()
                // Both issue kinds take the same route, chosen by billedIn. Google Play billing
                // opens the store's subscriptions page through UrlLauncher, and any other billing
                // navigates with the dialog's own nav controller to the manage-billing deep link.
                // An issue of another kind does nothing.
                when (accountIssue) {
                    is AccountIssue.SubscriptionEnded -> if (accountIssue.billedIn == BilledIn.GOOGLE_PLAY_STORE) {
                        UrlLauncher.openUrl(
                            url = "https://play.google.com/store/account/subscriptions?&package=com.raltafen.chalkboard",
                            externalLinks = ExternalLinks
                        )
                    } else {
                        dialog.findNavController().navigate(DeepLinkDestinations.manageBillingLink(true), null, null)
                    }

                    is AccountIssue.AccountSuspended -> if (accountIssue.billedIn == BilledIn.GOOGLE_PLAY_STORE) {
                        UrlLauncher.openUrl(
                            url = "https://play.google.com/store/account/subscriptions?&package=com.raltafen.chalkboard",
                            externalLinks = ExternalLinks
                        )
                    } else {
                        dialog.findNavController().navigate(DeepLinkDestinations.manageBillingLink(true), null, null)
                    }
                }
            }
        }
}
