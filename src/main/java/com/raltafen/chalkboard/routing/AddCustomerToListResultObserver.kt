/*
 * When the screen resumes, reads a customer left on this back stack entry under selected_customer,
 * adds it to the list through the view model, and marks the current entry with
 * added_a_customer_to_list. It then clears the key.
 */
package com.raltafen.chalkboard.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.models.Customer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listdetails.AddCustomerCoroutine
import app.listdetails.ListDetailsViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class AddCustomerToListResultObserver(
    val owner: NavBackStackEntry,
    val viewModel: ListDetailsViewModel,
    val navigator: NavController,
) : LifecycleEventObserver {
    val resultKey = "selected_customer"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Results are read only on resume, and every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (owner.savedStateHandle.contains(resultKey)) {
                val customer = owner.savedStateHandle.get<Customer>(resultKey)
                customer?.let {
                    // Adds the customer to the list within the view model's scope
                    viewModel.viewModelScope.launch { AddCustomerCoroutine(viewModel, it).run() }
                    // The flag goes to whichever entry is current at this moment, which need not
                    // be owner.
                    navigator.currentBackStackEntry?.savedStateHandle?.set("added_a_customer_to_list", true)
                }
                // The key is removed even when its value was null, so the same result is never
                // handled again on a later resume.
                owner.savedStateHandle.remove<Any>(resultKey)
            }
        }
    }
}
