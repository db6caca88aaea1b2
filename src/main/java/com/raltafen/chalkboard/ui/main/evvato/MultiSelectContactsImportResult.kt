/*
 * Serializable result of a multi-select contact import, holding the imported count and any invalid
 * customers.
 */
package com.raltafen.chalkboard.ui.main.evvato

import androidx.annotation.Keep
import app.graphql.CreateCustomersMutation
import java.io.Serializable
import kotlin.jvm.Transient

@Keep
data class MultiSelectContactsImportResult(
    val numberOfImportedCustomers: Int,
    @Transient
    val invalidCustomers: List<CreateCustomersMutation.InvalidCustomer>?
) : Serializable
