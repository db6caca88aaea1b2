/*
 * An entry to block or unblock: either a Customer contact or a bare phone-number string.
 */
package com.raltafen.chalkboard.models

import java.io.Serializable

sealed class BlockingUnblockingItem : Serializable {
    data class Contact(val contact: Customer) : BlockingUnblockingItem()
    data class PhoneNumber(val phoneNumber: String) : BlockingUnblockingItem()
}
