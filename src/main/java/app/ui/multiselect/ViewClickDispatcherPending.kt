/* The branches of ViewClickDispatcher.onClick whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ViewClickDispatcher's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.ui.multiselect

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import androidx.compose.ui.platform.a0_2
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.MessageViewHolder2
import app.chat.attachment.VoicemailMessageViewHolder
import app.customers.PhonebookCustomersFragment
import app.dialer2.DialNumberAction
import app.graphql.SessionsQuery
import app.navigation.EmailCopyAction
import app.observers.BlockNumberContinuation
import app.onboarding2.WorkspaceNameContinueCoroutine
import app.ui.binding2.ButtonBarBinding2
import app.ui.binding2.FieldFormBinding
import app.ui.binding2.FourButtonFormBinding
import app.ui.binding2.InputFormBinding
import app.ui.binding2.MultiListBinding
import app.ui.binding2.PlayerOverlayBinding
import app.ui.binding2.RadioChoiceBinding
import app.ui.binding2.ResultsPanelBinding
import app.ui.binding2.SearchListBinding2
import app.ui.binding2.ToolbarIconsBinding
import app.voip.PhoneNumberValidator
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.custom.OfflineFragment
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.VideoViewerFragment
import com.raltafen.chalkboard.ui.main.evvato.ContactNumberSelectorAdapter
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phonebook.lists.PhonebookListAdapter
import com.raltafen.chalkboard.ui.main.settings.sessions.SessionRecyclerAdapter
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersRoleFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailRecyclerAdapter
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import com.raltafen.chalkboard.ui.onboarding.datacapture.OnboardingWorkspaceNameFragment
import androidx.navigation.fragment.NavHostFragment
import coroutines.CoroutineLauncher
import phonebook.helpers.CopyPasteMenuListener
import phonebook.helpers.copyToClipboard
import permissions.PermissionConstants
import java.util.Timer
import conversation.CallActivityFragment

/**
 * Runs the click for the case number held in condition. Each case casts target and handler to the
 * two types that case pairs, so reaching a case with other objects throws ClassCastException
 * before anything runs. Values that have no branch fall through the when and do nothing.
 */
private fun ViewClickDispatcher.pendingClick() {
        when (condition) {
            2 -> {
                val activity = target as CallActivityFragment
                val adapter = handler as CallsRecyclerAdapter

                // The call click reaches the adapter's listener only while the customer's number
                // is not blocked. With a blocked number or a null listener, the tap does nothing.
                if (!activity.customerPhoneNumberIsBlocked) {
                    adapter.listener?.onCallClicked(activity)
                }
            }
            4 -> {
                val binding = target as ButtonBarBinding2
                val dialog = handler as ChatOptionsDialog

                // Show the button's loading state
                binding.thirdButton.showLoading()

                // The dialog's buttons are switched off before openChat runs, and this branch
                // never switches them back on.
                dialog.setButtonsEnabled(false)

                val chatNavigator = dialog.chatNavigator.value 
                // openChat gets the NavController found from the dialog and the dialog's
                // customerId, after the loading state and the disabled buttons are already in
                // place.
                val fragmentLauncher = NavHostFragment.findNavController(dialog)
                // The result is not used
                dialog.chatArgs().sessionId()
                val customerId = dialog.customerId()
                
                chatNavigator.openChat(fragmentLauncher, customerId)
            }
            6 -> {
                val holder = target as MessageViewHolder2
                val message = handler as ConversationMessage

                // The tapped message goes to the holder's callback as the selection, and this
                // branch does nothing else.
                holder.callback.onMessageSelected(message)
            }
            11 -> {
                val binding = target as PlayerOverlayBinding
                val fragment = handler as VideoViewerFragment

                // The video view is shown and the play button and thumbnail are hidden before the
                // player call. So the views switch even when fragment.player is null and the call
                // is skipped.
                binding.video.visibility = View.VISIBLE
                binding.btnPlay.visibility = View.GONE
                binding.imgVideoThumbnail.visibility = View.GONE
                fragment.player?.f()
            }
            12 -> {
                val holder = target as ContactNumberSelectorAdapter.ItemViewHolder
                val adapter = handler as ContactNumberSelectorAdapter

                // A holder with no bound phone number, or an adapter with no listener, makes the
                // tap a no-op.
                holder.phoneNumber?.let {
                    adapter.listener?.onItemClick(it)
                }
            }
            13 -> {
                val dialog = target as BlockingWithValidationDialog
                val binding = handler as InputFormBinding

                a0_2.W(dialog)
                val phoneInput = binding.inputField

                // Null or empty input shows the empty-number error and returns before the loading
                // state is set, so the button is not left loading in this case.
                if (phoneInput.text.isNullOrEmpty()) {
                    phoneInput.showError(dialog.getString(R.string.phone_error_empty))
                    return
                }

                // A previous error is cleared and loading is shown before the number is checked,
                // so both the valid and the invalid path below start from this state.
                phoneInput.clearError()
                binding.primaryButton.showLoading()

                val validator = PhoneNumberValidator()
                // Each tap validates the text with a new PhoneNumberValidator. The same text is
                // then wrapped as a BlockingUnblockingItem.PhoneNumber2 and stored on the view
                // model before the coroutine is launched with BlockNumberContinuation on the view
                // model's dispatcher.
                if (validator.isValid(phoneInput.text.toString())) {
                    val viewModel = dialog.viewModel
                    viewModel.item = BlockingUnblockingItem.PhoneNumber2(phoneInput.text.toString())
                    
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(viewModel),
                        viewModel.dispatcher,
                        0,
                        BlockNumberContinuation(viewModel, null),
                        2
                    )
                } else {
                    // The error and hideLoading go to dialog.binding, not the handler binding.
                    // When dialog.binding is null, neither runs and the button keeps its loading
                    // state.
                    val dialogBinding = dialog.binding
                    dialogBinding?.let {
                        it.inputField.showError(dialog.getString(R.string.phone_error_regex))
                        it.primaryButton.hideLoading()
                    }
                }
            }
            14 -> {
                val fragment = target as AddPhoneNumberDetailsFragment
                val binding = handler as MultiListBinding

                // savePhoneNumberDetails receives the NavController, fragment.phoneNumber, the
                // typed name and the selected icon and colour keys, in that order.
                val phoneNavigator = fragment.analyticsTracker.value 
                val navController = NavHostFragment.findNavController(fragment)
                val fragmentId = fragment.phoneNumber
                val phoneName = binding.inputField.text.toString()
                
                // A missing selection and a selection with a null key both give an empty string,
                // so the call always receives a non-null key. The colour key below follows the
                // same rule.
                var selectedIconKey = ""
                fragment.getIconsAdapter().getSelectedItem()?.let {
                    selectedIconKey = it.key?.rawValue ?: ""
                }

                var selectedColourKey = ""
                fragment.getColoursAdapter().getSelectedItem()?.let {
                    selectedColourKey = it.key?.rawValue ?: ""
                }

                phoneNavigator.savePhoneNumberDetails(navController, fragmentId, phoneName, selectedIconKey, selectedColourKey)
            }
            15 -> {
                val fragment = target as PhonebookCustomersFragment
                val binding = handler as SearchListBinding2

                val chatNavigator = fragment.callManager.value
                val fragmentLauncher = NavHostFragment.findNavController(fragment)
                // The search text is passed as typed, untrimmed and possibly empty, together with
                // the NavController found from the fragment.
                val query = binding.searchEditText.text.toString()
                
                chatNavigator.openSearch(fragmentLauncher, query)
            }
            16 -> {
                val holder = target as PhonebookListAdapter.ListViewHolder
                val adapter = handler as PhonebookListAdapter

                // Only a bound, selectable customer is forwarded to onSecondaryClick. A holder
                // with no bound item, or with an unselectable one, ignores the tap.
                val customer = holder.boundItem
                if (customer != null && customer.selectable) {
                    adapter.onSecondaryClick?.onItemClick(customer)
                }
            }
            19 -> {
                val adapter = target as SessionRecyclerAdapter
                val node = handler as SessionsQuery.Node

                // The session node goes straight to the adapter's listener; with no listener the
                // tap does nothing.
                adapter.listener?.onSessionSelected(node)
            }
            20 -> {
                val fragment = target as InviteUsersRoleFragment
                val binding = handler as RadioChoiceBinding

                val navigator = fragment.storeService.value
                val navController = NavHostFragment.findNavController(fragment)
                // Only a selected secondRadio gives UserRole.USER. Any other state, including no
                // radio selected, sends the invite as ADMIN.
                val role = if (binding.secondRadio.isSelected) {
                    UserRole.USER
                } else {
                    UserRole.ADMIN
                }

                navigator.inviteUsers(navController, role)
            }
            21 -> {
                val fragment = target as UsersManagementFragment
                val binding = handler as ResultsPanelBinding

                // The summary text is copied using the fragment's context. EmailCopyAction, built
                // from the fragment and this binding, is passed as the callback.
                copyToClipboard(
                    context = fragment.requireContext(),
                    text = binding.summaryText.text.toString(),
                    callback = EmailCopyAction(fragment, binding)
                )
            }
            22 -> {
                val adapter = target as VoicemailRecyclerAdapter
                val greeting = handler as SelectableGreeting

                // The greeting is forwarded to the adapter's listener as edited, and a null
                // listener drops it.
                adapter.listener?.onGreetingEdited(greeting)
            }
            23 -> {
                val binding = target as FourButtonFormBinding
                val dialog = handler as CustomGreetingDialog
                val thirdButton = binding.thirdButton

                // Loading is shown before the label is read, so it is set even when the label
                // matches neither string below.
                thirdButton.showLoading()

                val buttonText = thirdButton.getButtonTextViewText()

                // The button's current text chooses the action. The record label starts recording
                // or asks for permission, the stop label stops recording, and any other text leads
                // to nothing more.
                if (buttonText == dialog.getString(R.string.record_message)) {
                    val context = dialog.context
                    
                    // Recording starts at once only when the record-audio permissions are already
                    // held. Otherwise, if the dialog still has a context,
                    // PermissionConstants.recordAudio is passed to permissionLauncher.a, and
                    // recording does not start on this tap.
                    if (dialog.permissionChecker.value.hasPermissions(context, *PermissionConstants.recordAudio)) {
                        dialog.startRecording()
                    } else {
                        context?.let {
                            dialog.permissionLauncher.a(PermissionConstants.recordAudio)
                        }
                    }
                } else if (buttonText == dialog.getString(R.string.stop_recording)) {
                    dialog.stopRecording()
                }
            }
        }
}
