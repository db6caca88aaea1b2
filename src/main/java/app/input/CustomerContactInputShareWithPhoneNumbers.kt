package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Carries no values: strategy and phoneNumberIds are always null.
class CustomerContactInputShareWithPhoneNumbers : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            throw NullPointerException()
        }
    }

    /**
     * Any two instances compare equal, since the class holds no fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerContactInputShareWithPhoneNumbers) return false
        return true
    }

    override fun hashCode(): Int {
        // No fields, so every instance hashes the same
        return 0
    }

    override fun toString(): String {
        return "CustomerContactInputShareWithPhoneNumbers(strategy=null, phoneNumberIds=null)"
    }
}
