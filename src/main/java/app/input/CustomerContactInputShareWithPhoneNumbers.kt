package app.input

import app.codec.k_2
import v8.d_2

// Carries no values: strategy and phoneNumberIds are always null.
class CustomerContactInputShareWithPhoneNumbers : k_2 {
    override fun a(): d_2 {
        return d_2 {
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
        throw NullPointerException()
    }

    override fun toString(): String {
        return "CustomerContactInputShareWithPhoneNumbers(strategy=null, phoneNumberIds=null)"
    }
}
