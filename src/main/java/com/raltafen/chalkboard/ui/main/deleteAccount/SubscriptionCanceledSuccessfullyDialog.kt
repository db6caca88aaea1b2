/*
 * Shows a bottom sheet confirming a cancellation, with one okay button wired to a
 * DispatchingClickListener under code 22. A nested function object serves as the error callback.
 * It can read the dialog's private router because it is declared inside the class. On failure, it
 * clears the button's loading state and routes through the dialog's nav controller.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import app.clicks.DispatchingClickListener
import com.raltafen.chalkboard.databinding.DialogSubscriptionCanceledSuccessfullyBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import androidx.navigation.fragment.findNavController
import app.navigation2.SettingsNavigator
import app.navigation2.PurchaseNavigator
import org.koin.android.ext.android.inject

class SubscriptionCanceledSuccessfullyDialog : BindingBottomSheet<DialogSubscriptionCanceledSuccessfullyBinding>() {

    val subscriptionService: Lazy<PurchaseNavigator> = inject()
    /**
     * The router is resolved only when CancelErrorHandler first reads router.value.
     */
    private val router: Lazy<DialogNavigator> = inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSubscriptionCanceledSuccessfullyBinding
        = DialogSubscriptionCanceledSuccessfullyBinding::inflate

    override fun onViewBound() {
        binding?.apply {
            // btnOkay is nullable in this binding, so the safe call skips wiring if the view is
            // missing.
            btnOkay?.setOnClickListener(DispatchingClickListener(22, this@SubscriptionCanceledSuccessfullyDialog))
        }
    }

    // Error callback: resets the okay button and routes to the generic error.
    class CancelErrorHandler(private val dialog: SubscriptionCanceledSuccessfullyDialog) : (Throwable) -> Unit {
        /**
         * The throwable is not inspected, so every failure takes the same generic error route.
         */
        override fun invoke(error: Throwable) {
            dialog.binding?.btnOkay?.hideLoading()
            // findNavController needs the dialog to still be inside a navigation host when the
            // error arrives.
            dialog.router.value.showGenericError(dialog.findNavController(), null)
        }
    }

    companion object
}
