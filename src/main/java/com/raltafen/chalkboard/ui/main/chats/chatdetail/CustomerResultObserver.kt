/*
 * Picks up a customer result left on a navigation back-stack entry. On each resume it checks the
 * entry's saved state for the key, applies the value to the fragment's view model, refreshes the
 * header and then removes the key, so each result is used once.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.models.Customer
import androidx.navigation.NavBackStackEntry

internal class CustomerResultObserver(
    private val handle: NavBackStackEntry,
    private val fragment: ChatDetailFragment,
) : LifecycleEventObserver {
    private val key: String = "customer"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val saved = handle.savedStateHandle
            // Checking for the key rather than for null means a stored null customer is still
            // applied.
            if (saved.contains(key)) {
                val customer = handle.savedStateHandle.get<Customer>(key)
                fragment.viewModel.customer = customer
                fragment.updateHeader()
                // Removing the key after use stops the same result from being applied again on the
                // next resume.
                handle.savedStateHandle.remove<Customer>(key)
            }
        }
    }
}
