/*
 * Names billing line items: user count, phone-number count and total.
 */
package com.raltafen.chalkboard.models

enum class BillingItemName {
    NUMBER_OF_USERS,
    NUMBER_OF_PHONE_NUMBERS,
    TOTAL
}
