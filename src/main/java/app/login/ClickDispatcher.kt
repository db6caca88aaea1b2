/*
 * Routes clicks from chat messages, account details, billing, user management and working-hours
 * screens to the right action, with the branch fixed at construction. Each branch casts target and
 * argument to the types it expects, so an index paired with the wrong objects throws a
 * ClassCastException only when the view is clicked. The dispatcher keeps no state beyond its three
 * constructor values. Every index without its own branch falls through to the haptic wrapper.
 */
package app.login

import android.content.Intent
import android.net.Uri
import android.view.View
import app.navigation.NoAppErrorDialogAction
import app.ui.binding2.ResultsPanelBinding
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MessageViewHolder
import com.raltafen.chalkboard.models.ConversationMessage
import app.workinghours.WorkingDayViewModel
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursRecyclerAdapter
import app.ui.binding2.ScreenContentBinding
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import accountdetails.UpdateAccountDetailsAction
import app.ui.binding2.RegistrationFormBinding
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import coroutines.CoroutineLauncher
import inflight.InFlightTracker

/**
 * Click listener shared by several screens; [index] selects which handler runs
 * with [target] and [argument].
 */
public class ClickDispatcher(
    private val target: Any,
    private val index: Int,
    private val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            2 -> {
                val messageViewHolder = target as MessageViewHolder
                val conversationMessage = argument as ConversationMessage

                val messageId = conversationMessage.id
                // The message id goes first to the holder's copy callback and then to the
                // attachment callback's onDelete. Branch 3 makes the same two calls for attachment
                // holders.
                messageViewHolder.callback.onCopyText(messageId)
                messageViewHolder.attachmentViewHolderCallback.onDelete(messageId)
            }

            3 -> {
                val attachmentMessageViewHolder = target as AttachmentMessageViewHolder
                val conversationMessage = argument as ConversationMessage

                val messageId = conversationMessage.id
                attachmentMessageViewHolder.callback.onCopyText(messageId)
                attachmentMessageViewHolder.attachmentCallback.onDelete(messageId)
            }

            4 -> {
                val videoMessageViewHolder = target as VideoMessageViewHolder
                val conversationMessage = argument as ConversationMessage

                videoMessageViewHolder.callback.onCancelAttachment(conversationMessage.id)
            }

            10 -> {
                val accountDetailsFragment = target as AccountDetailsFragment
                val registrationFormBinding = argument as RegistrationFormBinding

                val viewModel: AccountDetailsViewModel = accountDetailsFragment.accountDetailsViewModel
                val emailText =
                    registrationFormBinding.emailField.getText().toString()
                val nameText =
                    registrationFormBinding.nicknameField.getText().toString()
                // Email is compared with initialValue and nickname with confirmValue. Only when
                // both match and the selected option is unchanged does the branch launch nothing
                // and just set isSaving to true.
                if (emailText == viewModel.initialValue.value && nameText == viewModel.confirmValue.value &&
                    viewModel.getSelectedValue() == viewModel.selectedOption
                ) {
                    viewModel.isSaving.setValue(java.lang.Boolean.TRUE)
                } else {
                    // The tracker is acquired on this path only, and before the launch, so the
                    // update action never starts ahead of it.
                    InFlightTracker.acquire()
                    // The action runs in the scope tied to viewModel and uses the field texts
                    // captured at click time, not values reread later.
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(viewModel), null
                    ) { UpdateAccountDetailsAction(viewModel, emailText, nameText)() }
                }
            }

            11 -> {
                val screenContentBinding = target as ScreenContentBinding
                val billingsFragment = argument as BillingsFragment

                val button = screenContentBinding.secondaryButton
                // The button shows its loading state before the fetch is requested, so progress is
                // visible from the click onward.
                button.showLoadingWithText()
                billingsFragment.viewModel.fetchStripeSecretsAndKeys()
            }

            13 -> {
                val resultsPanelBinding = target as ResultsPanelBinding
                val usersManagementFragment = argument as UsersManagementFragment

                // The summary text is used as the recipient and appended to the mailto: scheme as
                // it is, without validation.
                val emailAddress = resultsPanelBinding.summaryText.text.toString()
                val noAppErrorDialogAction = NoAppErrorDialogAction(usersManagementFragment)
                // With no application context available, nothing happens and no error dialog is
                // shown.
                ChalkboardApplication.ApplicationContextProvider.getAppContext()?.let { context ->
                    val intent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:$emailAddress")
                    )
                    // An application context is not an Activity, so starting an activity from it
                    // needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // resolveActivity checks that some installed app handles SENDTO for this URI.
                    // Without it, startActivity would throw ActivityNotFoundException, so the
                    // no-app dialog runs instead.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        noAppErrorDialogAction()
                    }
                }
            }

            14 -> {
                val workingHoursRecyclerAdapter = target as WorkingHoursRecyclerAdapter
                val workingDayViewModel = argument as WorkingDayViewModel

                // With no listener set the call is skipped. Otherwise the listener gets the day
                // view model together with its day and hour range.
                workingHoursRecyclerAdapter.listener?.onDayHoursSelected(
                    workingDayViewModel,
                    workingDayViewModel.day,
                    workingDayViewModel.fromHours,
                    workingDayViewModel.toHours
                )
            }

            else -> { // setOnClickListenerWithHapticFeedback
                val clickedView = target as View
                val clickListener = argument as View.OnClickListener

                // Haptic feedback fires before the wrapped listener, which receives the view
                // passed to this onClick.
                clickedView.performHapticFeedback(3)
                clickListener.onClick(view)
            }
        }
    }
}
