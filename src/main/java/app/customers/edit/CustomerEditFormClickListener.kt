/*
 * Handles the customer edit form's clicks: one action value hides the keyboard, and any other
 * checks the form and saves. Phone and email rows are checked in a fixed order, which stops at the
 * first rule any row breaks and marks every row that breaks it. Name and notes lengths are then
 * checked in validateFields, and save runs only when no phone or email rule fails and
 * validateFields, if the binding exists, returns true.
 */
package app.customers.edit

import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.databinding.FragmentCustomerEditBinding
import app.voip.PhoneNumberValidator
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import kotlinx.coroutines.launch
import com.raltafen.chalkboard.ui.main.customers.customeredit.text
import com.raltafen.chalkboard.utilities.hideKeyboard

/**
 * Action 0 (a tap on the form's background) hides the keyboard; any other action value validates
 * the form and saves.
 */
class CustomerEditFormClickListener(
    val fragment: CustomerEditFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The keyboard is hidden only while the fragment has both an activity and a view;
            // otherwise the tap is ignored.
            0 -> fragment.activity?.let { activity -> fragment.view?.let { hideKeyboard(activity, it) } }
            else -> {
                // Reset errors, validate phones, emails and fields, then save
                fragment.phoneAdapter.items.forEach { it.error = CustomerAdditionalFieldsAdapter.ContactInputError.NONE }
                fragment.emailAdapter.items.forEach { it.error = CustomerAdditionalFieldsAdapter.ContactInputError.NONE }

                // Errors are written back by index, so position i in these lists must match item i
                // in each adapter.
                val phoneNumbers = fragment.phoneAdapter.items.map { it.value }
                val emails = fragment.emailAdapter.items.map { it.value }

                // Only the first failing check in this chain marks rows, so phones ["", "x"] mark
                // only row 0 as EMPTY; row 1's format is checked on a later click, once row 0 is
                // filled.
                if (phoneNumbers.any { it.isBlank() }) {
                    phoneNumbers.forEachIndexed { i, value ->
                        if (value.isBlank()) fragment.phoneAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.EMPTY, i)
                    }
                } else if (phoneNumbers.any { PhoneNumberValidator().isValid(it).not() }) {
                    // A new validator is built for each value, and every row that fails gets
                    // VALIDATION, not just the first.
                    phoneNumbers.forEachIndexed { i, value ->
                        if (PhoneNumberValidator().isValid(value).not()) fragment.phoneAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.VALIDATION, i)
                    }
                } else if (phoneNumbers.groupingBy { it }.eachCount().any { it.value > 1 }) {
                    // eachCount maps each number to how often it occurs: ["5", "7", "5"] gives
                    // {5=2, 7=1}, so rows 0 and 2 get DUPLICATE and row 1 is left alone. Matching
                    // is exact string equality.
                    val dupes = phoneNumbers.groupingBy { it }.eachCount().filter { it.value > 1 }
                    phoneNumbers.forEachIndexed { i, value ->
                        if (dupes.containsKey(value)) fragment.phoneAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.DUPLICATE, i)
                    }
                } else if (emails.any { email -> !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches().not() }) {
                    // Blank emails pass this check; only non-blank values that fail the platform
                    // email pattern are marked.
                    emails.forEachIndexed { i, value ->
                        if (!value.isBlank() && Patterns.EMAIL_ADDRESS.matcher(value).matches().not()) fragment.emailAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.VALIDATION_EMAIL, i)
                    }
                } else if (emails.groupingBy { it }.eachCount().any { it.value > 1 }) {
                    // Same counting as for phones, comparing only this form's rows as exact
                    // strings.
                    val dupes = emails.groupingBy { it }.eachCount().filter { it.value > 1 }
                    emails.forEachIndexed { i, value ->
                        if (dupes.containsKey(value)) fragment.emailAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.DUPLICATE_EMAIL_LOCALLY, i)
                    }
                } else {
                    // All phone and email checks passed, so every row's error goes through
                    // setInputError as NONE before the name and notes checks run.
                    fragment.phoneAdapter.items.indices.forEach { fragment.phoneAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.NONE, it) }
                    fragment.emailAdapter.items.indices.forEach { fragment.emailAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.NONE, it) }
                    // With no binding, validateFields is skipped and the elvis default lets the
                    // save go ahead; a false result leaves the form unsaved with the field error
                    // shown.
                    if (fragment.binding?.let { validateFields(it) } ?: true) save()
                }

                // Runs after every branch. The reset at the top only assigns the error property,
                // so this step also sends rows still at NONE through setInputError, while rows
                // flagged above keep their error.
                fragment.phoneAdapter.items.indices.forEach { if (fragment.phoneAdapter.items[it].error == CustomerAdditionalFieldsAdapter.ContactInputError.NONE) fragment.phoneAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.NONE, it) }
                fragment.emailAdapter.items.indices.forEach { if (fragment.emailAdapter.items[it].error == CustomerAdditionalFieldsAdapter.ContactInputError.NONE) fragment.emailAdapter.setInputError(CustomerAdditionalFieldsAdapter.ContactInputError.NONE, it) }
            }
        }
    }

    /**
     * Checks first name, last name and notes in that order, stopping at the first value that is
     * too long, focusing its field and showing its message. Too long means length >= the max: if
     * the max were 50, a 50-character name would fail and a 49-character one would pass.
     */
    private fun validateFields(binding: FragmentCustomerEditBinding): Boolean {
        val firstNameField = binding.editTextFirstName
        val lastNameField = binding.editTextLastName
        val notesField = binding.editTextNotes

        // Clear previous errors
        firstNameField.clearError()
        lastNameField.clearError()
        notesField.clearError()

        // A value made only of whitespace is blank, so it passes whatever its length.
        val firstName = firstNameField.text.toString()
        val lastName = lastNameField.text.toString()
        val notes = notesField.text.toString()

        if (firstName.isBlank().not() && firstName.length >= fragment.customerEditViewModel.CUSTOMER_NAME_MAX_LENGTH) {
            firstNameField.focusEditText()
            firstNameField.showError(fragment.getString(R.string.invalid_name_length_message, fragment.customerEditViewModel.CUSTOMER_NAME_MAX_LENGTH))
            return false
        }

        if (lastName.isBlank().not() && lastName.length >= fragment.customerEditViewModel.CUSTOMER_NAME_MAX_LENGTH) {
            lastNameField.focusEditText()
            lastNameField.showError(fragment.getString(R.string.invalid_name_length_message, fragment.customerEditViewModel.CUSTOMER_NAME_MAX_LENGTH))
            return false
        }

        if (notes.isBlank().not() && notes.length >= fragment.customerEditViewModel.CUSTOMER_NOTES_MAX_LENGTH) {
            notesField.focusEditText()
            notesField.showError(fragment.getString(R.string.invalid_notes_length_message, fragment.customerEditViewModel.CUSTOMER_NOTES_MAX_LENGTH))
            return false
        }

        return true
    }

    private fun save() {
        val vm = fragment.customerEditViewModel
        // The customer is built from the form and passed through withServerDateOfBirth before the
        // add or update is chosen.
        val customer = fragment.buildCustomer().withServerDateOfBirth()

        // A view-model customer that is null or has a null or empty id means a new record, which
        // is added. Otherwise the built customer is updated, but only if its own id is not blank;
        // if it is blank, nothing is saved. Both paths launch on viewModelScope, so this method
        // returns before the work finishes.
        if (vm.customer?.customerId.isNullOrEmpty()) {
            vm.viewModelScope.launch { vm.addNewCustomer(customer) }
        } else {
            if (customer.customerId.isBlank().not()) {
                vm.viewModelScope.launch { UpdateCustomerCoroutine(vm, customer)() }
            }
        }
    }
}
