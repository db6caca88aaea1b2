/*
 * Presents a bottom sheet that asks the user to confirm sending a message to a customer list,
 * showing the sender and recipient count and reacting to the view model's state. onCreateView must
 * run first: it builds the view model from the navigation args, and onViewCreated then relies on
 * that lateinit field to wire the send button, observe the loading, sent-count and error LiveData,
 * and fill in the confirmation text. A non-null sent count navigates onward, while a non-null
 * error opens an error dialog built with a listener that wraps this dialog.
 */
package com.raltafen.chalkboard.ui.main.chats.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import app.chat.SendToListConfirmationDialogArgs
import app.chat.SendToListConfirmationDialogViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogSendToListConfirmationBinding
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import androidx.core.text.HtmlCompat
import app.navigation2.BroadcastNavigator
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SendToListConfirmationDialog :
    BindingBottomSheet<DialogSendToListConfirmationBinding>() {

    private val broadcastNavigator: BroadcastNavigator by inject()
    private val errorDialog: ErrorNavigator by inject()

    private val args: SendToListConfirmationDialogArgs by navArgs()
    /**
     * Assigned only in onCreateView, so any read before that, for example from a click or observer
     * set up earlier, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SendToListConfirmationDialogViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.sendToCustomerButton?.setOnClickListener {
            viewModel.sendMessageToList()
        }

        binding?.backButton?.setOnClickListener {
            dismiss()
        }

        // While loading is true the send button shows its loading state; any false value restores
        // it.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer { isSending ->
                if (isSending) {
                    binding?.sendToCustomerButton?.showLoadingWithText()
                } else {
                    binding?.sendToCustomerButton?.hideLoading()
                }
            }
        )

        // A null count means nothing has been sent yet; any non-null value, zero included, moves
        // on to the send-to-list confirmation with the count sent.
        viewModel.sentCount.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    broadcastNavigator.navigateToSendToListConfirmation(
                        findNavController(),
                        it
                    )
                }
            }
        )

        // A null error is ignored, so only a real throwable opens the error dialog, whose right
        // button reads as a try-again action.
        viewModel.error.observe(viewLifecycleOwner, Observer { throwable ->
            throwable?.let {
                errorDialog.showErrorDialog(
                    findNavController(),
                    it,
                    ErrorDialogFactory.create(
                        ConfirmationDialogListener(this),
                        iconRes = R.drawable.ic_exclamation_circle_filled_3,
                        title = getString(R.string.your_message_failed_to_send),
                        message = getString(R.string.we_had_an_issue_trying_to_send),
                        rightButtonText = getString(R.string.try_again),
                        details = null
                    )
                )
            }
        })

        val customerCount = viewModel.list.customerCount
        // The selected entry's name is preferred and identityDisplay is the fallback; the lookup
        // is called once for each, and with no selected entry both yield null, which is then
        // passed into the string formatting.
        val sender =
            viewModel.phoneNumberRepository.getSelectedPhoneNumberEntry()?.name
                ?: viewModel.phoneNumberRepository.getSelectedPhoneNumberEntry()?.identityDisplay
        // Only a count of exactly 1 takes the singular strings, which omit the count; any other
        // value, zero included, takes the plural ones, so 5 gives the plural text formatted with
        // the sender and 5. Flag 0 is legacy HTML mode, and the text is set as spannable so the
        // parsed markup is kept.
        if (customerCount == 1) {
            binding?.confirmationText?.setText(
                HtmlCompat.fromHtml(getString(R.string.message_send_verification_singular, sender), 0),
                TextView.BufferType.SPANNABLE
            )
            binding?.sendToCustomerButton?.setButtonTextViewText(
                getString(R.string.message_send_verification_button_singular)
            )
        } else {
            binding?.confirmationText?.setText(
                HtmlCompat.fromHtml(
                    getString(R.string.message_send_verification_plural, sender, customerCount),
                    0
                ),
                TextView.BufferType.SPANNABLE
            )
            binding?.sendToCustomerButton?.setButtonTextViewText(
                getString(
                    R.string.message_send_verification_button_plural,
                    customerCount
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // parametersOf hands the list and message, in that order, to the Koin definition; this
        // happens before super.onCreateView, so the view model exists by the time onViewCreated
        // runs.
        viewModel = getViewModel { parametersOf(args.list, args.message) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Gives the base sheet the generated binding's inflate function, which it uses to create the
     * binding that the nullable binding calls above read.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSendToListConfirmationBinding =
        DialogSendToListConfirmationBinding::inflate
}
