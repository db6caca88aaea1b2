/*
 * Shows a bottom sheet of actions for one chat: viewing or creating the customer record, deleting
 * the conversation and blocking the number. onViewBound builds the view model from the navigation
 * arguments, connects its three LiveData outputs to navigation, and hides rows that do not apply.
 * The edit button either goes straight to customer editing or starts a lookup, with clicks
 * disabled until customerLiveData or errorSignal turns them back on. Deletion goes through a
 * confirmation step that calls back into onConfirm, and deleteSignal then returns the user to the
 * chats list.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import app.chatdetail.ChatOptionsClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chatdetail.ChatOptionsDialogArgs
import app.chatdetail.ChatOptionsViewModel
import app.navigation2.BlockingNavigator
import app.navigation2.ChatNavigator
import app.navigation2.ErrorNavigator
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogChatOptionsBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChatOptionsDialog : BindingBottomSheet<DialogChatOptionsBinding>(),
    ConfirmDeleteConfirmationDialogViewModel.ConfirmListener {

    /**
     * Assigned in onViewBound; the click handlers and onConfirm read it, so they must not run
     * before the view is bound.
     */
    lateinit var chatOptionsViewModel: ChatOptionsViewModel
    val chatNavigator: ChatNavigator by inject()
    val errorNavigator: ErrorNavigator by inject()
    val blockingNavigator: BlockingNavigator by inject()

    val args: ChatOptionsDialogArgs by navArgs()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogChatOptionsBinding = DialogChatOptionsBinding::inflate

    override fun onViewBound() {
        // Without a binding nothing is set up: the view model stays unassigned and every row keeps
        // its default visibility.
        val binding = binding ?: return

        // The lazy viewModel delegate is read at once, so the instance built from the conversation
        // and customer arguments exists before the observers below attach.
        chatOptionsViewModel = viewModel<ChatOptionsViewModel> { parametersOf(args.conversation, args.customer) }
            .value

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        chatOptionsViewModel.deleteSignal.observe(
            viewLifecycleOwner
        ) {
            val nav = findNavController()
            // Removes every destination above chatsFragment but keeps chatsFragment itself, which
            // also closes this sheet.
            nav.popBackStack(R.id.chatsFragment, false)
        }

        chatOptionsViewModel.errorSignal.observe(
            viewLifecycleOwner
        ) {
            // A failed lookup ends the loading state and restores the click handlers that were
            // cleared when the lookup began.
            binding.editCustomerButton.hideLoading()
            setClickListeners(true)
            errorNavigator.showErrorDialog(findNavController(), it, ErrorDialogFactory.fromThrowable(it, null))
        }

        chatOptionsViewModel.customerLiveData.observe(
            viewLifecycleOwner
        ) {
            binding.editCustomerButton.hideLoading()
            setClickListeners(true)

            // A null result only ends the loading state; a customer that was found opens their
            // history.
            it?.let {
                chatNavigator.openCustomerHistory(findNavController(), it)
            }
        }

        setClickListeners(true)

        if (args.conversation == null) {
            binding.deleteButtonLayout.visibility = View.GONE
        }

        if (args.conversation?.phoneNumber?.isBlank() == true) {
            binding.editCustomerLayout.visibility = View.GONE
        }

        // customer exists
        val text = if (chatOptionsViewModel.customer?.customerId.isNullOrEmpty()) {
            getString(R.string.view_contact)
        } else {
            getString(R.string.view_customer)
        }

        binding.editCustomerButton.setButtonTextViewText(text)

        if (args.conversation?.isCustomerBlocked != true) {
            // The block row stays visible only when the conversation is not blocked, the customer
            // has no preferred phone and the phone number is not blank; a null conversation also
            // leaves it visible.
            if (chatOptionsViewModel.customer?.hasPreferredPhone() != true) {
                if (args.conversation?.phoneNumber?.isBlank() == true) {
                    // Blank phone number: nothing to block.
                    binding.blockButtonLayout.visibility = View.GONE
                }
            } else {
                binding.blockButtonLayout.visibility = View.GONE
            }
        } else {
            // Already blocked.
            binding.blockButtonLayout.visibility = View.GONE
        }

        val blockText = if (chatOptionsViewModel.customer?.customerId.isNullOrEmpty()) {
            getString(R.string.block_number)
        } else {
            getString(R.string.block_contact)
        }

        binding.btnBlockNumber.setButtonTextViewText(blockText)
    }

    /**
     * Passing false removes only the edit and delete handlers, so the block handler set earlier
     * stays attached.
     */
    fun setClickListeners(accept: Boolean) {
        val binding = binding ?: return
        if (accept.not()) {
            binding.editCustomerButton.setOnClickListener(null)
            binding.deleteButton.setOnClickListener(null)
        } else {
            binding.editCustomerButton.setOnClickListener {
                args.conversation?.let {
                    // With no customer id there is no record to fetch, so editing starts from a
                    // Customer assembled from the arguments.
                    if (chatOptionsViewModel.customer?.customerId.isNullOrEmpty()) {
                        val action = ChatOptionsDialogDirections.chatOptionsDialogToCustomerEdit(
                            buildCustomer(),
                            args.conversation
                        )

                        findNavController()
                            .navigate(action)
                        return@setOnClickListener
                    }

                    binding.editCustomerButton.showLoading()
                    setClickListeners(false)
                    // Passes the conversation's phone number, and the !! throws if it is null; the
                    // result comes back through customerLiveData or errorSignal.
                    chatOptionsViewModel.getCustomerByCustomerId(it.phoneNumber!!)
                }
            }

            binding.deleteButton.setOnClickListener {
                args.conversation?.let {
                    // Passes this dialog so the confirmation step can call onConfirm.
                    chatNavigator.openChatOptions(
                        findNavController(),
                        this@ChatOptionsDialog
                    )
                }
            }

            binding.btnBlockNumber.setOnClickListener(ChatOptionsClickListener(this@ChatOptionsDialog, 1))
        }
    }

    /**
     * Example: a null customer and a conversation with customerId c1 give customerId c1, with
     * nodeId taken from customerNodeId. When both sources are null, the ids become empty strings
     * and the names stay null. Company, notes, contacts and the remaining fields come only from
     * the customer.
     */
    fun buildCustomer(): Customer {
        val customer = args.customer
        val conversation = args.conversation
        // Customer fields win; the conversation fills in id, node and names.
        return Customer(
            customerId = customer?.customerId
                ?: conversation?.customerId ?: "",
            nodeId = customer?.nodeId
                ?: conversation?.customerNodeId ?: "",
            givenName = customer?.givenName
                ?: conversation?.givenName,
            familyName = customer?.familyName
                ?: conversation?.familyName,
            company = customer?.company,
            dateOfBirth = customer?.dateOfBirth,
            notes = customer?.notes,
            website = customer?.website,
            customerContacts = customer?.customerContacts ?: emptyList(),
            address = customer?.address,
            fragment = customer?.fragment
        )
    }

    /**
     * Reached from the confirmation opened by the delete button; the deleteSignal observer in
     * onViewBound handles any navigation that follows.
     */
    override fun onConfirm() = chatOptionsViewModel.deleteConversation()

}
