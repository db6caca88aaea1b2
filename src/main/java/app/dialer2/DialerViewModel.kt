/*
 * Holds dialer state: the typed digits, capped at 15 characters, their formatted form, and the
 * customer matched to them. Each accepted digit clears the match and launches a lookup on the IO
 * dispatcher. The lookup keeps only the phone contacts whose display equals the digits. It
 * publishes a result only if the digits are unchanged by then, so a slow lookup cannot show a
 * match for older input. Lookup failures go to the errors event.
 */
package app.dialer2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PagedCustomerRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFragment
import formatting.DigitFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialerViewModel(val customerRepository: PagedCustomerRepository) : ViewModel() {
   private val dispatcher: CoroutineDispatcher = Dispatchers.IO
   /**
    * Upper bound on the digit string's length. A 15-character string plus one more digit gives 16,
    * which appendDigit rejects.
    */
   private val maxDigits: Int = 15

   private val digitsInput: MutableLiveData<String?> = (MutableLiveData<String?>(""))
   val digits: LiveData<String?> = (this.digitsInput)

   /**
    * The init block keeps this in step with digits by re-running the formatter on each change.
    */
   val formattedDigits: MediatorLiveData<String?> = (MediatorLiveData<String?>())


   private val customerState: MutableLiveData<Customer?> = (MutableLiveData<Customer?>(null))
   val customer: LiveData<Customer?> = (this.customerState)

   val errors: SingleLiveEvent<Throwable?> = SingleLiveEvent()


   init {
      val formatter = DigitFormatter()
      this.formattedDigits.addSource(this.digits) { input -> this.formattedDigits.value = formatter.apply(input) }
   }

   fun appendDigit(digits: String) {
      // If the current value is null, the digit is dropped and nothing else changes.
      val current = (this.digitsInput.value ?: return)

      val newDigits = current + digits
      if (newDigits.length > this.maxDigits) {
         return
      }

      this.digitsInput.value = newDigits
      // Clearing the match keeps a customer found for the previous digits from showing while the
      // new lookup runs.
      this.customerState.value = null

      (this.viewModelScope.launch {
         try {
            withContext<Unit>(dispatcher) {
               val customer: Customer? = customerRepository.removeCustomerFromList(newDigits)
               if (customer != null) {
                  // keep only the phone contacts that match the dialed number
                  val contacts = ArrayList<CustomerFragment.Contact>()
                  for (contact in customer.customerContacts) {
                     if (contact.medium === ContactMedium.PHONE && contact.identityDisplay == (newDigits)) {
                        contacts.add(contact)
                     }
                  }
                  // LiveData is set on the main thread; the lookup ran on the IO dispatcher.
                  withContext(Dispatchers.Main) { if (digitsInput.value == newDigits) showCustomer(Customer.withContacts(customer, contacts)) }
               }
            }
         } catch (error: Exception) {
            // The catch sits outside withContext, so it runs on viewModelScope's main dispatcher,
            // where setValue is allowed.
            errors.setValue(error)
         }
      })
   }

   internal fun showCustomer(customer: Customer) {
      // The digits may be replaced with the customer's primary phone. Writing only on a difference
      // avoids a redundant update to digits and formattedDigits.
      if (digitsInput.value != customer.getPrimaryPhone()) {
         digitsInput.value = customer.getPrimaryPhone()
      }
      customerState.value = customer
   }

   /** The typed digits, as the dialer's keys edit them. */
   internal val number: MutableLiveData<String?> get() = digitsInput

   /** The customer the typed digits matched. */
   internal val lookupResult: MutableLiveData<Customer?> get() = customerState

   /** Looks up the customer whose phone contact is [digits], as [appendDigit] does after each key. */
   internal suspend fun findCustomer(digits: String) {
      try {
         val customer: Customer? = withContext(dispatcher) { customerRepository.removeCustomerFromList(digits) }
         if (customer != null) {
            val contacts = customer.customerContacts.filter { it.medium === ContactMedium.PHONE && it.identityDisplay == digits }
            // The same staleness check as appendDigit: a result for digits that have since changed
            // is discarded.
            if (digitsInput.value == digits) showCustomer(Customer.withContacts(customer, ArrayList(contacts)))
         }
      } catch (error: Exception) {
         errors.setValue(error)
      }
   }
}
