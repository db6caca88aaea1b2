/*
 * Holds the state of a customer add or edit screen as LiveData and single-shot events, and fills
 * customerDetails in init from one of three sources: an existing Customer, an imported contact, or
 * only an initial phone number. Save coroutines drive it through the alias properties, set
 * loading, and report results through the created, updated, saved and complete events. When a save
 * rejects contacts, mapContactErrors sorts them into phoneErrors and emailErrors as (display text,
 * error type) pairs, the list shape the error renderers in this package take.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ImportedContact
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.type.CustomerContactUpdateFailureType
import conversation.CustomerFragment
import conversation.InvalidContactsPayload
import app.voip.SingleLiveEvent
import app.preferences.PreferenceStore
import app.repository.ConversationRepository
import app.repository.PagedCustomerRepository

class CustomerEditViewModel(
    internal val customerRepository: PagedCustomerRepository,
    internal val chatRepository: ConversationRepository,
    var customer: Customer?,
    internal var conversation: Conversation?,
    initialPhoneNumber: String,
    contact: ImportedContact?,
    internal val customerSelectionMode: CustomerSelectionMode,
    internal val settings: PreferenceStore
) : ViewModel() {

    companion object {
        /**
         * The error type comes from two facts. BAD_USER_INPUT gives a validation error and any
         * other failure type gives a duplicate error; PHONE picks the phone variant and every
         * other medium picks the email variant. For example, a PHONE contact rejected for a
         * non-input reason becomes DUPLICATE_BACKEND in phoneErrors. Null entries are skipped, and
         * both lists are always posted, so a null or empty input posts two empty lists that
         * replace any earlier errors.
         */
        fun mapContactErrors(
            viewModel: CustomerEditViewModel,
            errors: List<InvalidContactsPayload?>?
        ) {
            val phoneNumberErrors = arrayListOf<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>()
            val emailErrors = arrayListOf<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>()
            errors?.forEach {
                it?.let {
                    val errorType = when (it.reasonForFailure.type) {
                        CustomerContactUpdateFailureType.BAD_USER_INPUT -> if (it.contact.medium == ContactMedium.PHONE)
                            CustomerAdditionalFieldsAdapter.ContactInputError.VALIDATION else
                            CustomerAdditionalFieldsAdapter.ContactInputError.VALIDATION_EMAIL
                        else -> if (it.contact.medium == ContactMedium.PHONE)
                            CustomerAdditionalFieldsAdapter.ContactInputError.DUPLICATE_BACKEND else
                            CustomerAdditionalFieldsAdapter.ContactInputError.DUPLICATE_EMAIL_BACKEND
                    }

                    val contact = it.contact
                    val medium = contact.medium
                    val identity = contact.identity
                    val identityDisplay = contact.identityDisplay
                    // prefer the display form, fall back to the raw identity
                    val contactDisplay = if (identityDisplay.isNullOrEmpty()) identity else identityDisplay

                    // Every medium other than PHONE lands in the email list, matching the email
                    // variants chosen above.
                    if (medium == ContactMedium.PHONE) {
                        phoneNumberErrors.add(Pair(contactDisplay, errorType))
                    } else {
                        emailErrors.add(Pair(contactDisplay, errorType))
                    }

                }
            }

            // Posted: the save coroutines call this on an IO thread.
            viewModel.phoneErrors.postValue(phoneNumberErrors)
            viewModel.emailErrors.postValue(emailErrors)
        }
    }

    val CUSTOMER_NAME_MAX_LENGTH = 50
    val CUSTOMER_NOTES_MAX_LENGTH = 50
    val CUSTOMER_EMAIL_MAX_LENGTH = 256

    var hasChanged = false

    private val mutableLoading = MutableLiveData(false)
    /**
     * Exposed as the mutable type, so outside callers such as the save coroutines can write it
     * directly. The getter returns the same backing instance every time.
     */
    val loading: MutableLiveData<Boolean>
        get() {
            return mutableLoading
        }

    val customerCreated = SingleLiveEvent<Customer>()
    val customerUpdated = SingleLiveEvent<Customer>()

    /**
     * Every init branch assigns this, so it is non-null once construction finishes.
     */
    val customerDetails = MutableLiveData<Customer?>(null)

    val titleEvent = SingleLiveEvent<String>()

    private val mutableError = MutableLiveData<Throwable?>(null)
    val error: MutableLiveData<Throwable?>
        get() {
            return mutableError
        }

    val closeEvent = SingleLiveEvent<Boolean>()

    val phoneErrors = MutableLiveData<List<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>>()

    // The names the save coroutines (AddCustomerCoroutine, UpdateCustomerResultJob) use for the state above,
    // and the results they post: customerSaved after an add, saveComplete after an update.
    val isLoading get() = loading
    val savedCustomer get() = customerCreated
    val updatedCustomer get() = customerUpdated
    val customerSaved = SingleLiveEvent<Boolean>()
    val saveComplete = SingleLiveEvent<Boolean>()
    var customerChanged = false
    /**
     * Instance shortcut for the companion function, so callers holding the view model need not
     * pass it in.
     */
    fun mapContactErrors(errors: List<InvalidContactsPayload?>?) = mapContactErrors(this, errors)
    val emailErrors = MutableLiveData<List<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>>()

    init {
        val currentCustomer = customer
        if (currentCustomer != null) {
            customerDetails.value = currentCustomer
            // An existing customer with an empty id is shown but emits no title. Only a customer
            // with a non-empty id gets its full name as the title.
            if (currentCustomer.customerId.isNotEmpty())  {
                customerDetails.value = currentCustomer
                customer?.let {
                    titleEvent.value = it.fullName
                }
            }
        } else if (contact != null) {
            val displayName = contact.displayName

            val emptyContactList = emptyList<CustomerFragment.Contact>()
            val firstName = contact.givenName
            val lastName = contact.familyName

            // Both given and family name are needed to split the name. If either is null, the
            // display name goes into firstName alone.
            if (firstName != null && lastName != null) {
                customerDetails.value = Customer(
                    customerId = "",
                    firstName = firstName,
                    lastName = lastName,
                    contacts = emptyContactList
                )
            } else {
                customerDetails.value = Customer(
                    customerId = "",
                    firstName = displayName,
                    contacts = emptyContactList
                )
            }

            // Imports the contact's number as the single MAIN phone entry, using an empty string
            // when the number is null. customer is null in this branch, so the last argument is
            // always false.
            val contact = CustomerFragment.Contact(
                contact.phoneNumber ?: "",
                "",
                CustomerAdditionalFieldsAdapter.Label.MAIN.content,
                ContactMedium.PHONE,
                customer?.hasPreferredPhone() == true
            )
            // Overwrites the contact-less value set just above, so observers reading after init
            // see only this customer with its one phone contact.
            customerDetails.value = if (firstName != null && lastName != null) {
                Customer(customerId = "", firstName = firstName, lastName = lastName, contacts = listOf(contact))
            } else {
                Customer(customerId = "", firstName = displayName, contacts = listOf(contact))
            }
        } else {
            // With neither a customer nor a contact, the initial number becomes the only MAIN
            // phone contact. Here too customer is null, so the last argument is false.
            val contact = CustomerFragment.Contact(
                initialPhoneNumber,
                "",
                CustomerAdditionalFieldsAdapter.Label.MAIN.content,
                ContactMedium.PHONE,
                customer?.hasPreferredPhone() == true
            )
            customerDetails.value = Customer("", contacts=listOf(contact))
        }
    }

}
