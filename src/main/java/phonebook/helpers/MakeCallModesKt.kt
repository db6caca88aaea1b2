/*
 * Picks how to place a call for a call record: by its E.164 phone number when no customer is
 * attached, otherwise by a customer built from the record.
 */
package phonebook.helpers

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MakeCallMode
import conversation.CallActivityFragment

val supportedCodes = arrayOf(20104, 20101, 20102, 20103, 20104, 20105, 20106, 20403, 51007)

fun CallActivityFragment.makeCallModeFor(): MakeCallMode =
    if (customer == null) {
        MakeCallMode.PhoneNumberMode(customerPhoneNumberE164)
    } else {
        MakeCallMode.CustomerMode(Customer.CustomerFactory.fromCallRecord(this))
    }
