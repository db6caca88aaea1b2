/*
 * Routes clicks from several screens through one View.OnClickListener, keyed by an integer kind
 * fixed at construction. For kinds 6 to 9 the target is a chat attachment view holder or the PDF
 * viewer fragment, and the payload is the message or viewer input. For kind 13 the target is the
 * billing screen binding and the payload is the BillingsFragment. Each branch casts both, then
 * calls back into the holder, opens a viewer, or shows a confirmation whose confirm action runs a
 * billing operation.
 */
package challenge.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.ScreenContentBinding
import billing.cancelSubscription
import billing.handleSubscriptionError
import billing.renewSubscription
import billing.resubscribeBusiness
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PdfViewerFragment

// Shared click listener; kind selects which handler runs for the given target and payload.
class ActionClickListener(val target: Any, val kind: Int, val payload: Any?) : View.OnClickListener {
     /**
      * The casts assume target and payload match the kind, so a mismatch throws ClassCastException
      * at click time; a kind not listed here does nothing.
      */
     override fun onClick(v: View) {
         when (kind) {
             // Kinds 6, 7 and 8 differ only in the holder type, and each passes the message id to
             // its holder's callback to cancel that attachment.
             6 -> {
                 val holder = target as MediaMessageViewHolder
                 val message = payload as ConversationMessage
                 holder.callback.onCancelAttachment(message.id)
             }
             7 -> {
                 val holder = target as VideoMessageViewHolder
                 val message = payload as ConversationMessage
                 holder.callback.onCancelAttachment(message.id)
             }
             8 -> {
                 val holder = target as VoicemailMessageViewHolder
                 val message = payload as ConversationMessage
                 holder.callback.onCancelAttachment(message.id)
             }
             9 -> {
                 val fragment = target as PdfViewerFragment
                 val input = payload as ViewerInput.Pdf
                 // The nav controller is looked up from the fragment itself, so the fragment must
                 // sit inside a NavHostFragment when clicked.
                 fragment.repository.showViewer(NavHostFragment.findNavController(fragment), input)
             }
             13 -> {
                 val binding = target as ScreenContentBinding
                 val fragment = payload as BillingsFragment
                 // The action depends on the button's shown label matching one of three localized
                 // strings, so the label must come from these same resources; a label matching
                 // none shows no dialog.
                 val buttonText = binding.subscriptionButton.buttonTextViewText
                 if (buttonText == fragment.getString(R.string.cancel_subscription)) {
                     val router = fragment.router
                     val navController = NavHostFragment.findNavController(fragment)
                     val title = fragment.getString(R.string.cancel_subscription_header)
                     val nextBillingDate = fragment.viewModel.nextBillingDate
                     // A null or empty next billing date falls back to a message without a date;
                     // otherwise the date fills the warning string's format argument.
                     val message = if (nextBillingDate.isNullOrEmpty()) {
                         fragment.getString(R.string.renew_subscription_warning_alternative)
                     } else {
                         fragment.getString(R.string.cancel_subscription_warning, fragment.viewModel.nextBillingDate)
                     }
                     // cancelSubscription runs only after the user confirms the dialog.
                     router.showSimpleConfirmation(navController, Confirm.Simple(title, message, onClickConfirm = { cancelSubscription(fragment) }))
                 } else if (buttonText == fragment.getString(R.string.renew_subscription)) {
                     val router = fragment.router
                     val navController = NavHostFragment.findNavController(fragment)
                     val title = fragment.getString(R.string.renew_subscription_header)
                     val nextBillingDate = fragment.viewModel.nextBillingDate
                     val message = if (nextBillingDate.isNullOrEmpty()) {
                         fragment.getString(R.string.renew_subscription_warning_alternative)
                     } else {
                         fragment.getString(R.string.renew_subscription_warning, fragment.viewModel.nextBillingDate)
                     }
                     router.showSimpleConfirmation(navController, Confirm.Simple(title, message, onClickConfirm = { renewSubscription(fragment) }))
                 } else if (buttonText == fragment.getString(R.string.subscribe)) {
                     val router = fragment.router
                     val navController = NavHostFragment.findNavController(fragment)
                     val title = fragment.getString(R.string.create_subscription_header)
                     val message = fragment.getString(R.string.create_subscription_warning)
                     // This message shows no billing date, and the extra positional lambda passes
                     // handleSubscriptionError alongside the confirm action.
                     router.showSimpleConfirmation(
                         navController,
                         Confirm.Simple(title, message, { handleSubscriptionError(fragment) }, onClickConfirm = { resubscribeBusiness(fragment) })
                     )
                 }
             }
         }
     }

}
