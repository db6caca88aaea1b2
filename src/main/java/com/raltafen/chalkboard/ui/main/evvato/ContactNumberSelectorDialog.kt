/*
 * A bottom sheet that lists a contact's phone numbers and hands the chosen one on to navigation.
 * The contact model arrives serialized in the fragment arguments and also feeds the Koin view
 * model. onViewBound builds the adapter, pairs each number with the label at the same index, and
 * registers the dialog as the listener. A tap calls onNumberSelected. It reads the contact and the
 * callback from the arguments again and passes both, with the number, to the navigation presenter.
 */
package com.raltafen.chalkboard.ui.main.evvato

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogContactNumberSelectBinding
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import phonebook.helpers.fromHtml
import listeners.NumberSelectionListener
import app.navigation2.EvvaToNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactNumberSelectorDialog : BindingBottomSheet<DialogContactNumberSelectBinding>(),
    NumberSelectionListener<String> {

    /**
     * Assigned only inside onViewBound, so reading it before the view is bound throws.
     */
    private lateinit var contactNumberSelectListAdapter: ContactNumberSelectorAdapter
    /**
     * A missing "number_selection_viewModel" argument makes this non-null cast throw when the view
     * model is first created.
     */
    private val viewModel: ContactItemViewModel by viewModel {
        parametersOf(arguments?.getSerializable("number_selection_viewModel") as ContactListItemModel)
    }
    private val presenter: EvvaToNavigation by inject()

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, DialogContactNumberSelectBinding> {
        return DialogContactNumberSelectBinding::inflate
    }

    override fun onViewBound() {
        binding?.let { binding ->
            // Throws when the dialog is no longer attached to a context
            requireContext()
            binding.numberList.layoutManager =
                LinearLayoutManagerWrapper()
            binding.btnClose.setOnClickListener { dismiss() }
            // Falls back to an empty string when there is no context, then renders the result as
            // HTML.
            binding.numberDescription.text = (context?.getString(R.string.contact_has_x_numbers, viewModel.contact.contact.displayName)
                    ?: "").fromHtml()
            this.binding?.let { currentBinding ->
                this.contactNumberSelectListAdapter = ContactNumberSelectorAdapter()
                currentBinding.numberList.adapter = this.contactNumberSelectListAdapter
                this.contactNumberSelectListAdapter.listener = this
                // Labels are matched to numbers by position. Numbers [a, b, c] with labels [x]
                // give (a, x), (b, null) and (c, null).
                val numbers = viewModel.contact.contact.phoneNumbers.mapIndexed { i, it ->
                    ContactNumberSelectorAdapter.NumberSelector(
                        it,
                        viewModel.contact.contact.labels.getOrNull(i)
                    )
                }
                this.contactNumberSelectListAdapter.items.clear()
                this.contactNumberSelectListAdapter.items.addAll(numbers)
                this.contactNumberSelectListAdapter.refresh()
            }
        }
    }

    override fun onNumberSelected(phoneNumber: String) {
        // Both arguments are cast to non-null types, so a missing contact or callback throws when
        // a number is tapped rather than when the dialog opens.
        presenter.selectContactNumber(
            this.findNavController(),
            arguments?.getSerializable("number_selection_viewModel") as ContactListItemModel,
            phoneNumber,
            arguments?.getSerializable("number_selection_callback") as ContactSelectedCallback
        )
    }
}
