/*
 * Shows a form for creating or editing a customer and turns its fields back into a `Customer`.
 * `onCreateView` reads the fragment arguments and gets a Koin view model built from them, which
 * must happen before `onViewCreated` uses that view model. `onViewCreated` sets up the phone and
 * email lists and a date-of-birth picker limited to past dates. It also attaches click and
 * text-change listeners and observes the view model's LiveData for the lifetime of the view.
 * `buildCustomer` collects the current text fields and both list adapters into one `Customer`.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import app.listeners.LabelItemClickListener as ClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentCustomerEditBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import conversation.CustomerFragment.Address
import conversation.CustomerFragment.Contact
import customerform.AddressLine1ChangedAction
import customerform.AddressLine2ChangedAction
import app.customers.edit.CallbackAdapter
import customerform.ChatObserver
import customerform.CompanyChangedAction
import customerform.ContactsObserver
import customerform.CountryChangedAction
import customerform.CountryRegionChangedAction
import app.customers.edit.CustomerActionClickListener
import app.customers.edit.CustomerEditFormClickListener
import customerform.CustomerInfoObserver
import app.customers.edit.DatePickerSelectionHandler
import customerform.FirstNameChangedAction
import customerform.LastNameChangedAction
import customerform.NotesChangedAction
import customerform.TextChangeListenerAdapter
import customerform.TownCityChangedAction
import customerform.ZipCodeChangedAction
import phonebook.helpers.setupGradientAnimation
import app.forms.LiveDataObserver
import app.forms.ViewClickDispatcher as PickerClickListener
import app.customers.edit.ErrorDialogHandler
import app.customers.edit.LoadingIndicatorHandler
import app.customers.edit.UpdateSaveStateHandler
import app.customers.edit.CustomerInfoBinder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.navigation2.CustomerNavigator
import app.navigation2.ErrorNavigator

class CustomerEditFragment : BindingFragment<FragmentCustomerEditBinding>() {

    /**
     * Koin's `inject` delegates resolve each navigator lazily, on first access rather than at
     * construction.
     */
    val settingsService by inject<CustomerNavigator>()
    val managerService by inject<ErrorNavigator>()
    val selectionModeService by inject<DialogNavigator>()

    /**
     * Both lateinit fields are assigned in `onCreateView`, which Android calls before
     * `onViewCreated`; reading either one earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var customerSelectionMode: CustomerSelectionMode
    lateinit var customerEditViewModel: CustomerEditViewModel

    /**
     * Lazy because `getString` needs an attached fragment; the first access happens in
     * `onViewCreated`. Both adapters are the same class, differing only in title and callback, and
     * `buildCustomer` reads their `items`.
     */
    val phoneAdapter: CustomerAdditionalFieldsAdapter by lazy {
        CustomerAdditionalFieldsAdapter(
            getString(R.string.phone_number_customer),
            PhoneNumberFieldsCallback(this)
        )
    }
    val emailAdapter: CustomerAdditionalFieldsAdapter by lazy {
        CustomerAdditionalFieldsAdapter(
            getString(R.string.email),
            EmailFieldsCallback(this)
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomerEditBinding
        = FragmentCustomerEditBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            setupGradientAnimation(it.scrollView, it.upperShadowView)
            // Opened from the notes shortcut: bring the notes field into view once laid out
            if (arguments?.getSerializable("scroll_to_notes") as? Boolean == true) {
                // Posting waits until after layout, so `fullScroll` sees the measured content
                // height instead of an empty scroll range.
                it.scrollView.post { it.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        }

        binding?.apply {
            phoneNumbers.adapter = phoneAdapter
            // Each RecyclerView gets its own layout manager instance, because a layout manager can
            // be attached to only one RecyclerView at a time.
            phoneNumbers.layoutManager = LinearLayoutManagerWrapper(requireContext())

            emails.adapter = emailAdapter
            emails.layoutManager = LinearLayoutManagerWrapper(requireContext())
        }

        // `DateValidatorPointBackward.now()` makes dates after today unselectable, so a birth date
        // cannot lie in the future.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_of_birth))
            .setCalendarConstraints(constraints)
            .build()

        // The picker is built once per view and opened through this click dispatcher on the
        // birth-date field.
        binding?.dateBirthLayout?.setOnClickListener(PickerClickListener(datePicker, 7, this))

        val datePickerHandler = DatePickerSelectionHandler(this)
        // The picker's confirmed selection reaches `DatePickerSelectionHandler` through
        // `CallbackAdapter`.
        datePicker.addOnPositiveButtonClickListener(CallbackAdapter(datePickerHandler))

        binding?.apply {
            // `rootLayout` and `inputsContainer` both pass 0 to `CustomerEditFormClickListener`,
            // so taps on either are handled alike, while `saveButton` passes 1 to the same class.
            rootLayout.setOnClickListener(CustomerEditFormClickListener(this@CustomerEditFragment, 0))
            addAnotherPhoneNumber.setOnClickListener(CustomerActionClickListener(this@CustomerEditFragment, 0))
            addAnotherEmail.setOnClickListener(CustomerActionClickListener(this@CustomerEditFragment, 2))
            addAddress.setOnClickListener(CustomerActionClickListener(this@CustomerEditFragment, 3))
            inputsContainer.setOnClickListener(CustomerEditFormClickListener(this@CustomerEditFragment, 0))

            // Inside `apply`, a bare `this` is the binding, so most change actions receive
            // `FragmentCustomerEditBinding`. The last-name and notes actions receive the fragment
            // explicitly, so swapping one form for the other changes the receiver each action
            // gets.
            editTextFirstName.addTextChangeListener(TextChangeListenerAdapter(FirstNameChangedAction(this)))
            editTextLastName.addTextChangeListener(TextChangeListenerAdapter(LastNameChangedAction(this@CustomerEditFragment)))
            editTextCompany.addTextChangeListener(TextChangeListenerAdapter(CompanyChangedAction(this)))
            editTextAddressLine1.addTextChangeListener(TextChangeListenerAdapter(AddressLine1ChangedAction(this)))
            editTextAddressLine2.addTextChangeListener(TextChangeListenerAdapter(AddressLine2ChangedAction(this)))
            editTextTownCity.addTextChangeListener(TextChangeListenerAdapter(TownCityChangedAction(this)))
            editTextCountry.addTextChangeListener(TextChangeListenerAdapter(CountryChangedAction(this)))
            editTextZipCode.addTextChangeListener(TextChangeListenerAdapter(ZipCodeChangedAction(this)))
            editTextCountryRegion.addTextChangeListener(TextChangeListenerAdapter(CountryRegionChangedAction(this)))
            editTextNotes.addTextChangeListener(TextChangeListenerAdapter(NotesChangedAction(this@CustomerEditFragment)))

            backButton.setOnClickListener(ClickAction(21, this@CustomerEditFragment))

            saveButton.setOnClickListener(CustomerEditFormClickListener(this@CustomerEditFragment, 1))

            deleteButton.setOnClickListener(CustomerActionClickListener(this@CustomerEditFragment, 1))
        }

        // Observing with `viewLifecycleOwner` removes these observers when the view is destroyed.
        // A recreated view registers a fresh set instead of stacking duplicates.
        binding?.let {
            customerEditViewModel.error.observe(viewLifecycleOwner, LiveDataObserver(21, ErrorDialogHandler(this)))
            customerEditViewModel.loading.observe(viewLifecycleOwner, LiveDataObserver(18, LoadingIndicatorHandler(it)))
            customerEditViewModel.customerDetails.observe(viewLifecycleOwner, LiveDataObserver(16, CustomerInfoObserver(this)))
            customerEditViewModel.customerCreated.observe(viewLifecycleOwner, LiveDataObserver(18, ContactsObserver(this)))
            // `customerSaved` and `saveComplete` each get their own `UpdateSaveStateHandler`
            // instance, so both events reach the same handling code.
            customerEditViewModel.customerSaved.observe(viewLifecycleOwner, LiveDataObserver(19, UpdateSaveStateHandler(this)))
            customerEditViewModel.saveComplete.observe(viewLifecycleOwner, LiveDataObserver(19, UpdateSaveStateHandler(this)))
            customerEditViewModel.titleEvent.observe(viewLifecycleOwner, LiveDataObserver(23, CustomerInfoBinder(it, this)))
            customerEditViewModel.customerUpdated.observe(viewLifecycleOwner, LiveDataObserver(22, ChatObserver(this)))
            customerEditViewModel.phoneErrors.observe(viewLifecycleOwner, LiveDataObserver(19, PhoneNumberErrorRenderer(this)))
            customerEditViewModel.emailErrors.observe(viewLifecycleOwner, LiveDataObserver(17, EmailErrorRenderer(this)))
        }
    }

    /**
     * If the binding is null, for example after the view is destroyed, the fallback `Customer`
     * with an empty id and no contacts is returned.
     */
    fun buildCustomer(): Customer {
        val defaultCustomer = Customer("", contacts = emptyList())

        // Each list item is destructured into a title and an entry. The title fills both of the
        // first two `Contact` arguments and the entry's `content` becomes the value.
        val phoneContacts: MutableList<Contact> =
            phoneAdapter.items.map { (title, customer) ->
                Contact(
                    title,
                    title,
                    customer.content,
                    ContactMedium.PHONE,
                    defaultCustomer.hasPreferredPhone()
                )
            }.toMutableList()

        val customerContacts: List<Contact> =
            emailAdapter.items.map { (title, customer) ->
                Contact(
                    title,
                    title,
                    customer.content,
                    ContactMedium.EMAIL,
                    defaultCustomer.hasPreferredPhone()
                )
            }

        // Email contacts are appended after the phones in one list. With two phones and one email,
        // the result has three contacts: the phones at indices 0 and 1 and the email at index 2.
        phoneContacts.addAll(customerContacts)
        return binding?.run {
            // The id comes from the view model's current customer and falls back to an empty
            // string when that customer is null.
            val customerId = customerEditViewModel.customer?.customerId ?: ""
            val input1 = editTextFirstName.text.toString()
            val input2 =
                editTextLastName.text.toString()
            val input3 =
                editTextCompany.text.toString()
            val input4 = editTextWebsite.text.toString()
            val input5 = dateBirthContent.text.toString()
            val input6 = editTextNotes.text.toString()
            // The address is assembled from six separate text fields, passed positionally in the
            // order `Address` declares its parameters.
            val address = Address(
                editTextAddressLine1.text.toString(),
                editTextAddressLine2.text.toString(),
                editTextTownCity.text.toString(),
                editTextCountry.text.toString(),
                editTextZipCode.text.toString(),
                editTextCountryRegion.text.toString()
            )
            Customer(
                customerId = customerId,
                firstName = input1,
                lastName = input2,
                company = input3,
                dateOfBirth = input5,
                notes = input6,
                website = input4,
                contacts = phoneContacts,
                address = address
            )
        } ?: defaultCustomer
    }

    /**
     * `INVISIBLE` hides the add button but keeps its space in the layout, unlike `GONE`.
     */
    fun showAddressLayout() {
        binding?.addAddress?.visibility = View.INVISIBLE
        binding?.addressLayout?.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments must hold a `CustomerSelectionMode` under this key; if the value is
        // missing or of another type, the unsafe cast throws.
        customerSelectionMode =
            arguments?.getSerializable("customer_selection_mode") as CustomerSelectionMode
        // Parameters are passed positionally to the Koin definition, and any absent argument is
        // passed as null. Because the view model outlives configuration changes, these values only
        // matter when it is first created.
        customerEditViewModel = getViewModel {
            parametersOf(
                arguments?.getSerializable("customer"),
                arguments?.getSerializable("conversation"),
                arguments?.getSerializable("phone_number"),
                arguments?.getSerializable("imported_contact"),
                customerSelectionMode
            )
        }
        // The `!!` turns a null view from `BindingFragment` into a `NullPointerException` rather
        // than returning null to Android.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }
}
