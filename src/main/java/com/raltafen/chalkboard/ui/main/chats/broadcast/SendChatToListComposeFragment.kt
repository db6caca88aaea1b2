/*
 * Composes a message for the messaging list passed in the navigation arguments, and the view model
 * is created from that same list. Typing stores the draft and sets the view model's sending flag,
 * which enables the send button. Observed list name, count and review events update the list
 * summary and navigate to the message screen. A list returned from a child dialog replaces the
 * view model's list and pushes its name and count back through the observed values.
 */
package com.raltafen.chalkboard.ui.main.chats.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingFragment
import app.chat.LayoutVisibilityListener
import app.chat.SendChatToListComposeFragmentArgs
import app.chat.SendChatToListViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentSendListComposeBinding
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import app.navigation2.BroadcastNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SendChatToListComposeFragment : BindingFragment<FragmentSendListComposeBinding>() {
    private val args: SendChatToListComposeFragmentArgs by navArgs()

    val viewModel: SendChatToListViewModel by viewModel {
        parametersOf(args.list)
    }

    private val broadcastNavigator: BroadcastNavigator by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendListComposeBinding =
        FragmentSendListComposeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null list skips this check, since null compared with 0 is false; only a list with
        // exactly zero customers goes straight to the details screen.
        if (args.list?.customerCount == 0) {
            broadcastNavigator.navigateToListDetails(findNavController(), viewModel.messagingList)
        }
    }

    override fun onViewBound() {
        binding?.apply {
            // An empty listener still makes the body clickable, so taps on it are consumed here.
            bodyLayout.setOnClickListener { }
            backButton.setOnClickListener { findNavController().navigateUp() }
            messageEditText.doAfterTextChanged {
                // The text is stored as the draft even when blank; isEmpty is true for null, empty
                // or whitespace-only text.
                val isEmpty = it?.toString().also { text ->
                    viewModel.draftMessage = text
                }.isNullOrBlank()
                // Despite its name, the flag means there is text to send: "hi" sets it true and "
                // " sets it false.
                viewModel.mutableSending.value = !isEmpty
            }

            viewModel.sending.observe(viewLifecycleOwner) { isSending ->
                sendButton.isEnabled = isSending
            }

            sendButton.setOnClickListener { viewModel.sendMessage() }
            viewModel.reviewEvent.observe(viewLifecycleOwner) { (list, message) ->
                broadcastNavigator.navigateToListMessage(findNavController(), list, message)
            }

            sendListItem.viewListButton.setOnClickListener {
                broadcastNavigator.navigateToListDetails(findNavController(), viewModel.messagingList)
            }

            viewModel.listName.observe(viewLifecycleOwner) { listName ->
                sendListItem.listName.text = listName
            }

            viewModel.listCount.observe(viewLifecycleOwner) { listCount ->
                sendListItem.listCount.text = if (listCount == 1) {
                    context?.getString(R.string.list_customer_count_singular)
                } else {
                    context?.getString(R.string.list_customer_count_plural, listCount)
                }
            }

            sendIllustration.addOnLayoutChangeListener(LayoutVisibilityListener(this))

            // Picks up a list created or edited in the child dialog
            onChildCoordinatorResultFromDialog<MessagingList>(
                R.id.sendChatToListComposeFragment,
                "new_or_updated_list"
            ) { list ->
                viewModel.messagingList = list
                // Setting these values fires the name and count observers above, which refresh the
                // list summary.
                viewModel.mutableListName.value = list.name
                viewModel.mutableListCount.value = list.customerCount
            }

            // Without a number that can send messages, the message input is replaced
            if (viewModel.accountRepository.getSelectedPhoneNumberEntry()?.supportsSendingMessages != true) {
                messageEditText.isGone = true
                messageLocalNumberEditText.isVisible = true
                sendButton.isEnabled = false
            }
        }
    }
}
