/*
 * Supplies the customer edit screen's listeners as small classes. A TextWatcher adapter runs an
 * action after each change, each field action clears that field's error, one observer fills the
 * form from a customer, and two observers pass a saved customer to the settings service. Classes
 * built with a binding hold it; those built with the fragment read fragment.binding at call time.
 */
package customerform

import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.databinding.FragmentCustomerEditBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.utilities.DateFormatters

/** The customer form's text watchers and observers (CustomerEditFragment). */
class TextChangeListenerAdapter(private val action: () -> Unit) : TextWatcher {
    /**
     * Only afterTextChanged runs the action, once per edit; the other two callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) = action()
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Typing in a field clears the error it shows. */
class FirstNameChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextFirstName.clearError()
}

/**
 * This reads fragment.binding at each call and skips the call while it is null, unlike the actions
 * that hold a binding.
 */
class LastNameChangedAction(private val fragment: CustomerEditFragment) : () -> Unit {
    override fun invoke() { fragment.binding?.editTextLastName?.clearError() }
}

class CompanyChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextCompany.clearError()
}

class AddressLine1ChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextAddressLine1.clearError()
}

class AddressLine2ChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextAddressLine2.clearError()
}

class TownCityChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextTownCity.clearError()
}

/**
 * editTextCountry holds the county or state, since CustomerInfoObserver fills it from
 * countyOrState. The country goes in editTextCountryRegion.
 */
class CountryChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextCountry.clearError()
}

class ZipCodeChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextZipCode.clearError()
}

class CountryRegionChangedAction(private val binding: FragmentCustomerEditBinding) : () -> Unit {
    override fun invoke() = binding.editTextCountryRegion.clearError()
}

class NotesChangedAction(private val fragment: CustomerEditFragment) : () -> Unit {
    override fun invoke() { fragment.binding?.editTextNotes?.clearError() }
}

/** Fills the form from the customer the view model holds (edit), or from the number or contact it was opened with. */
class CustomerInfoObserver(private val fragment: CustomerEditFragment) : (Customer?) -> Unit {
    /**
     * Returns early when the binding or the customer is null, leaving the form as it is.
     */
    override fun invoke(customer: Customer?) {
        val binding = fragment.binding ?: return
        customer ?: return
        binding.editTextFirstName.setText(customer.givenName.orEmpty())
        binding.editTextLastName.setText(customer.familyName.orEmpty())
        binding.editTextCompany.setText(customer.company.orEmpty())
        binding.editTextWebsite.setText(customer.website.orEmpty())
        // A null formatted date shows as empty text.
        binding.dateBirthContent.text = DateFormatters.formatServerDate(customer.dateOfBirth, DateFormatters.Format.DATEOFBIRTH).orEmpty()
        binding.editTextNotes.setText(customer.notes.orEmpty())
        // The address fields are set and the address layout shown only when the customer has an
        // address. Otherwise those fields keep what they held.
        customer.address?.let {
            binding.editTextAddressLine1.setText(it.addressLine1.orEmpty())
            binding.editTextAddressLine2.setText(it.addressLine2.orEmpty())
            binding.editTextTownCity.setText(it.townOrCity.orEmpty())
            binding.editTextCountry.setText(it.countyOrState.orEmpty())
            binding.editTextZipCode.setText(it.postalOrZipcode.orEmpty())
            binding.editTextCountryRegion.setText(it.countryOrRegion.orEmpty())
            fragment.showAddressLayout()
        }
        // Contacts are split by medium: phones go to phoneAdapter and emails to emailAdapter.
        // Contacts of any other medium appear in neither.
        fill(fragment.phoneAdapter, customer.customerContacts.filter { it.medium == ContactMedium.PHONE })
        fill(fragment.emailAdapter, customer.customerContacts.filter { it.medium == ContactMedium.EMAIL })
    }

    private fun fill(adapter: CustomerAdditionalFieldsAdapter, contacts: List<conversation.CustomerFragment.Contact>) {
        // Clearing first makes a repeated call replace rows rather than append them, so two calls
        // with the same customer still give one row per contact.
        adapter.items.clear()
        contacts.forEach { contact ->
            val label = CustomerAdditionalFieldsAdapter.Label.values().firstOrNull { it.content == contact.label }
                ?: adapter.defaultLabel()
            // Each row shows identityDisplay, or identity when that is empty. A label text that
            // matches no Label value falls back to the adapter's default label.
            adapter.items.add(CustomerAdditionalFieldsAdapter.Field(contact.identityDisplay.ifEmpty { contact.identity }, label))
        }
        // With no contacts, one blank row with the default label is added so the list is never
        // empty; for example, zero phones gives one empty phone row.
        if (adapter.items.isEmpty()) adapter.items.add(CustomerAdditionalFieldsAdapter.Field("", adapter.defaultLabel()))
        // notifyDataSetChanged redraws every row, because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }
}

/** A new customer was saved: the navigator hands it back and shows "added". */
class ContactsObserver(private val fragment: CustomerEditFragment) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        fragment.settingsService.showCustomerDialog(fragment.requireActivity(), fragment.findNavController(), customer)
    }
}

/** A customer was updated: the navigator hands it back and shows "updated". */
class ChatObserver(private val fragment: CustomerEditFragment) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        fragment.settingsService.showCustomerEdit(fragment, fragment.findNavController(), customer)
    }
}
