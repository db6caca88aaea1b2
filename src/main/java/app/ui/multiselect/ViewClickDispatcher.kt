/*
 * Routes a single View click to one of several actions, picked by the integer condition given at
 * construction, so one listener class serves many screens. Each branch casts target and handler to
 * the types it expects and then works on them. A pairing that does not match those types fails
 * with ClassCastException when the click happens, not at construction. No state is kept between
 * clicks, and any condition value without its own branch runs the workspace-name branch at the
 * end.
 */
package app.ui.multiselect

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import app.dialer2.DialNumberAction
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import phonebook.helpers.CopyPasteMenuListener
import com.raltafen.chalkboard.ui.custom.OfflineFragment
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import java.util.Timer
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import com.raltafen.chalkboard.models.ConversationMessage
import app.ui.binding2.ScreenContentBinding
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.RegistrationFormBinding
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import app.onboarding2.WorkspaceNameContinueCoroutine
import app.ui.binding2.FieldFormBinding
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.onboarding.datacapture.OnboardingWorkspaceNameFragment
import coroutines.CoroutineLauncher

/**
 * Click listener whose behaviour is chosen by [condition]; [target] and [handler]
 * hold the values each branch works on.
 */
class ViewClickDispatcher(
    val target: Any?,
    val condition: Int,
    val handler: Any?
) : View.OnClickListener {

    /**
     * The view argument is never read; every branch works only from the target and handler fields.
     */
    override fun onClick(view: View?) {
        when (condition) {
            0 -> {
                // The timer is cancelled before the back stack is popped, so it does not fire
                // after this fragment has left the screen.
                val timer = target as Timer
                val fragment = handler as OfflineFragment
                timer.cancel()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            1 -> {
                val dialog = target as DialogFragment
                // Nullable cast: with a null handler the dialog is only dismissed; otherwise the
                // callback runs after dismissal.
                val onSubmit = handler as (() -> Unit)?
                dialog.dismiss()
                onSubmit?.invoke()
            }
            3 -> {
                val dialog = target as DialerDialog
                val binding = handler as DialogDialerBinding

                // Nothing is shown while the dialog has no activity, because the activity is the
                // context for both the clipboard service and the popup.
                dialog.activity?.let { context ->
                    val phoneNumberText = binding.txtPhoneNumber
                    val dialerDialAction = DialNumberAction(dialog)
                    
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val theme = PopupMenu(context, phoneNumberText)
                    
                    val currentTextValue = phoneNumberText.text
                    // The menu depends on the current number: an empty field gets the paste menu
                    // and a field holding "555" gets the copy menu.
                    if (currentTextValue.isEmpty()) {
                        theme.inflate(R.menu.textview_paste_menu)
                    } else {
                        theme.inflate(R.menu.textview_copy_menu)
                    }

                    // Pasted text goes to a DialNumberAction built on this dialog, and the copy
                    // and paste actions anchor on the phone number TextView.
                    theme.setOnMenuItemClickListener(
                        CopyPasteMenuListener(
                            anchorTextView = phoneNumberText,
                            clipboard = clipboardManager,
                            onTextPasted = dialerDialAction
                        )
                    )
                    theme.show()
                }
            }
            5 -> {
                val holder = target as MessageViewHolder
                val message = handler as ConversationMessage

                // Branches 5 and 7 do the same work for different holder types, cancelling the
                // attachment by message id.
                holder.callback.onCancelAttachment(message.id)
            }
            7 -> {
                val holder = target as AttachmentMessageViewHolder
                val message = handler as ConversationMessage

                holder.callback.onCancelAttachment(message.id)
            }
            17 -> {
                val binding = target as RegistrationFormBinding
                val fragment = handler as AccountDetailsFragment

                // The loading state is set before the purchase starts; ErrorHandler receives the
                // same binding and fragment, so it can reach this button.
                binding.resetButton.showLoading()
                
                val accountNavigator = fragment.trackingService
                val navController = NavHostFragment.findNavController(fragment)
                // Despite its name, this holds the fragment's lifecycleScope, which is passed to
                // launchPurchase as its coroutine scope.
                val email = fragment.lifecycleScope
                val callback = AccountDetailsFragment.ErrorHandler(binding, fragment)
                
                accountNavigator.launchPurchase(navController, email, callback)
            }
            8 -> {
                val holder = target as MediaMessageViewHolder
                val message = handler as ConversationMessage
                val id = message.id

                // Branches 8, 9 and 10 make the same two calls with one id, onCopyText first and
                // then onDelete, on their own holder fields.
                holder.callback.onCopyText(id)
                holder.attachmentCallback.onDelete(id)
            }
            9 -> {
                val holder = target as VideoMessageViewHolder
                val message = handler as ConversationMessage
                val id = message.id

                holder.callback.onCopyText(id)
                holder.attachmentStatusHelper.onDelete(id)
            }
            10 -> {
                val holder = target as VoicemailMessageViewHolder
                val message = handler as ConversationMessage
                val id = message.id

                holder.callback.onCopyText(id)
                holder.attachmentCallback.onDelete(id)
            }
            18 -> {
                val binding = target as ScreenContentBinding
                val fragment = handler as BillingsFragment

                // The button shows loading before the view model starts fetching, and nothing here
                // resets it.
                binding.primaryButton.showLoading()
                fragment.viewModel.fetchStripeSecretsAndKeys()
            }
            else -> {
                val binding = target as FieldFormBinding
                val fragment = handler as OnboardingWorkspaceNameFragment
                val businessNameFieldValue = binding.inputField

                // Null or empty text shows the localized validation error and stops; the name used
                // afterwards comes from the view model's pendingWorkspaceName, not from this
                // field.
                if (businessNameFieldValue.getText().isNullOrEmpty()) {
                    val message = fragment.resources.getString(R.string.onboarding_business_name_validation)
                    businessNameFieldValue.showError(message)
                } else {
                    val viewModel = fragment.viewModel
                    val workspaceName = viewModel.pendingWorkspaceName
                    
                    // There are three outcomes: no pending name posts an ApolloErrorException with
                    // a null argument, a pending name equal to the current one posts success with
                    // no coroutine, and any other name runs WorkspaceNameContinueCoroutine in the
                    // view model's scope.
                    if (workspaceName == null) {
                        viewModel.errorEvent.setValue(ApolloErrorException(null))
                    } else if (viewModel.currentWorkspaceName == workspaceName) {
                        viewModel.successEvent.setValue(null)
                    } else {
                        CoroutineLauncher.launch(
                            CoroutineLauncher.scopeOf(viewModel),
                            null
                        ) { WorkspaceNameContinueCoroutine(viewModel, workspaceName).run() }
                    }
                }
            }
        }
    }
}
