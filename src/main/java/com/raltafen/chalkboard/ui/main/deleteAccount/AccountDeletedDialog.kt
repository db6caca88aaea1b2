/*
 * Bottom sheet shown after an account is deleted: its OK button asks
 * LogOutCurrentSessionDialogViewModel to log the user out locally, and the sheet dismisses itself
 * once logoutEvent emits.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import app.analytics.AnalyticsTracker
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogAccountDeletedBinding
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDeletedDialog(): BindingBottomSheet<DialogAccountDeletedBinding>() {

    override fun getBindingInflater() = AccountDeletedDialogInflater

    private val analyticsTracker: AnalyticsTracker by inject()

    private val viewModel by viewModel<LogOutCurrentSessionDialogViewModel>()

    override fun onViewBound() {
        expandOnShow = false

        binding?.btnOkay?.setOnClickListener { viewModel.logoutUserLocally() }

        // Observed with the view's lifecycle, so events stop reaching the sheet once its view is
        // destroyed.
        viewModel.logoutEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
