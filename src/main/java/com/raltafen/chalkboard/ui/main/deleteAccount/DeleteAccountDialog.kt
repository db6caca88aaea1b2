/*
 * Bottom sheet that asks the user to confirm account deletion. Cancel dismisses it, Delete calls
 * DeleteAccountViewModel.deleteAccount, and deleteResult is observed through an
 * AccountDeletedResultHandler built around this dialog.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogDeleteAccountBinding
import app.deleteaccount.AccountDeletedResultHandler
import app.deleteaccount.DeleteAccountViewModel
import app.navigation2.PurchaseNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountDialog() : BindingBottomSheet<DialogDeleteAccountBinding>() {

    override fun getBindingInflater() = DeleteAccountDialogInflater

    private val purchaseNavigator: PurchaseNavigator by inject()

    private val viewModel by viewModel<DeleteAccountViewModel>()


    override fun onViewBound() {
        binding?.let { views ->
            views.btnCancel.setOnClickListener { dismiss() }
            views.btnDeleteAccount.setOnClickListener { viewModel.deleteAccount() }
        }

        // Observing with viewLifecycleOwner stops results from arriving once the sheet's view is
        // destroyed.
        viewModel.deleteResult.observe(viewLifecycleOwner , Observer(AccountDeletedResultHandler(this)))
    }

    /** Deleted: on to the account-deleted notice (which logs out); otherwise the error, with support. */
    fun handleAccountDeletedResult(deleted: Boolean?) {
        // Only an exact true navigates back from purchase; false and null both go to the paywall.
        // Both paths use this dialog's NavController.
        if (deleted == true) purchaseNavigator.navigateBackFromPurchase(findNavController())
        else purchaseNavigator.navigateToPaywall(findNavController())
    }
}
