package app.customers

import com.raltafen.chalkboard.models.Customer

/**
 * What a screen that started a customer selection for a result does with the customer chosen
 * (CustomerNavigator.startCustomerSelectionForResult; CustomerArgumentReader calls it).
 */
typealias CustomerSelectedHandler = (Customer) -> Unit
