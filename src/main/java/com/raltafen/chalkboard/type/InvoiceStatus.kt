package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Status of a billing invoice, as the server sends it. InvoiceMapper maps any other raw value to
 * UNKNOWN__, and BillingHistoryAdapter shows an invoice as paid only for PAID.
 */
enum class InvoiceStatus(override val rawValue: String) : EnumValue {
    PAID("PAID"),

    UNKNOWN__("UNKNOWN__"),
    ;
}
