/*
 * Lets the user pick several device contacts, filtered by a search field, and import them in one
 * action. The view model is obtained in onCreateView. Then onViewCreated wires the buttons and
 * search field to it and observes its selected contacts, contact list, importing flag, error and
 * import result to update the button, list, progress bar and navigation. Row taps return through
 * onContactClicked, which selects or deselects the row directly or, for contacts with several
 * numbers, opens a number chooser whose callback is bound to this fragment. The mode read from the
 * arguments is handed on to the import summary.
 */
package com.raltafen.chalkboard.ui.main.evvato

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import databinding.FragmentMultiSelectContactsImportBinding
import inflight.InFlightTracker
import listeners.ContactSelectionListener
import app.navigation2.EvvaToNavigation
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.evvato.internal.ContactSelectionCallbackImpl
import app.evvato.internal.MultiSelectContactsImportViewModel

class MultiSelectContactsImportFragment :
    BindingFragment<FragmentMultiSelectContactsImportBinding>(),
    ContactSelectionListener {

    private val contactsService: EvvaToNavigation by inject()
    private val errorDialogController: ErrorNavigator by inject()
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every observer and listener
     * set up there can use it.
     */
    lateinit var viewModel: MultiSelectContactsImportViewModel
    lateinit var contactsListAdapter: MultiSelectContactsImportAdapter
    lateinit var mode: MultiSelectContactsImportMode

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMultiSelectContactsImportBinding
        = FragmentMultiSelectContactsImportBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The caller must supply a MultiSelectContactsImportMode under the "mode" key; here it is
        // only used when navigating to the import summary.
        mode = (arguments?.getSerializable("mode") as MultiSelectContactsImportMode)
        binding?.apply {
            // Set up contact list
            lstContacts.layoutManager = LinearLayoutManagerWrapper(requireContext())

            // Set up back button
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

            // Set up import button
            btnImport.apply {
                setOnClickListener {
                    viewModel.importContacts()
                }
                // Starts disabled; the selectedContacts observer enables it once at least one
                // contact is selected.
                isEnabled = false
            }

            // Stays visible until the first non-null contact list arrives.
            loadingProgressBar.visibility = View.VISIBLE

            // Set up search text field
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(result: Editable?) {
                    // A blank query, such as a cleared field, reloads the full list; any other
                    // text is sent as a search term, so each edit starts a new lookup.
                    val isBlank = result?.isBlank() ?: false
                    if (isBlank) {
                        viewModel.loadContacts()
                    } else {
                        viewModel.fetchMatchingContacts(result.toString())
                    }
                }
            })

            // Observe button text and enabled state
            viewModel.selectedContacts.observe(viewLifecycleOwner) {
                it?.apply {
                    // The count picks the label: 0 and 1 both show the single-customer text, with
                    // the button disabled only for 0; for 3 the plural string is formatted with 3.
                    when (size) {
                        0 -> {
                            btnImport.isEnabled = false
                            btnImport.setButtonTextViewText(getString(R.string.import_1_customer))
                        }
                        1 -> {
                            btnImport.isEnabled = true
                            btnImport.setButtonTextViewText(getString(R.string.import_1_customer))
                        }
                        else -> {
                            btnImport.isEnabled = true
                            btnImport.setButtonTextViewText(getString(R.string.import_multiple_customers, size))
                        }
                    }
                }
            }

            // Observe contact list
            viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
                if (contacts != null) {
                    loadingProgressBar.visibility = View.GONE
                    contactsListAdapter.apply {
                        // The adapter's list is replaced wholesale, so search results fully
                        // supersede the previous contents.
                        items.clear()
                        items.addAll(contacts)
                        refresh()
                    }
                }
            }

            // Observe import state
            viewModel.importing.observe(viewLifecycleOwner) {
                it?.apply {
                    // Acquire and release on InFlightTracker follow the true and false emissions
                    // of importing, alongside the button's loading state.
                    if (this) {
                        btnImport.showLoadingWithText()
                        InFlightTracker.acquire()
                    } else {
                        btnImport.hideLoading()
                        InFlightTracker.release()
                    }
                }
            }

            // Observe error state
            viewModel.error.observe(viewLifecycleOwner) {
                // The same throwable is passed both as the error and as the source for building
                // the dialog content.
                errorDialogController.showErrorDialog(
                    findNavController(),
                    it,
                    ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)
                )
            }

            // Observe import result
            viewModel.importResult.observe(viewLifecycleOwner) {
                it?.apply {
                    contactsService.showImportSummary(findNavController(), this, mode)
                }
            }

            // Init list
            contactsListAdapter = MultiSelectContactsImportAdapter(viewModel)
            binding?.lstContacts?.adapter = contactsListAdapter
            // Routes row taps from the adapter back to onContactClicked.
            contactsListAdapter.selectionListener = this@MultiSelectContactsImportFragment

            // Show contacts and fetch them from viewModel
            viewModel.loadContacts()
        }
    }

    /**
     * Items are cast to ContactListItemModel. A selected row is deselected; an unselected row with
     * exactly one phone number is selected with that number; with two or more a chooser opens;
     * with none nothing happens.
     */
    override fun onContactClicked(contact: Any) {
        (contact as ContactListItemModel).apply {
            // if the item is selected, we toggle it off, then it is de-selected
            if (isSelected) {
                // Posting to the list defers the view model change until the current click
                // handling on the list has finished.
                binding?.lstContacts?.post {
                    viewModel.deselectContact(contact)
                }
            } else {
                // If there's a single phone number, pick that and toggle
                if (contact.contact.phoneNumbers.count() == 1) {
                    binding?.lstContacts?.post {
                        viewModel.selectContact(contact, contact.contact.phoneNumbers.first())
                    }
                }

                // If there's multiple numbers, open a chooser
                if (contact.contact.phoneNumbers.count() > 1) {
                    contactsService.showContactNumberSelector(
                        findNavController(),
                        contact,
                        ContactSelectionCallbackImpl(contact, this@MultiSelectContactsImportFragment)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must precede super.onCreateView so the view model exists before onViewCreated runs.
        viewModel = getViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Set status bar color
        context?.let {
            // Restores the background colour as the screen leaves the foreground, undoing the
            // white set in onResume.
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set status bar color
        context?.let {
            // Makes the status bar white only while this screen is resumed.
            requireActivity().window.statusBarColor = it.getColor(R.color.white)
        }
    }
}
