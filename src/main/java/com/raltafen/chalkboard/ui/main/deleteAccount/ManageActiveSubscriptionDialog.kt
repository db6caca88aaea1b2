/*
 * Shows a bottom sheet whose layout comes from a generated view binding, and hooks its three
 * buttons to click listeners. Each listener is built from an integer code and this dialog
 * instance. Once the view is bound, it subscribes to three event streams of the view model. Each
 * stream gets a handler object that also holds the dialog. The navigators are injected lazily and
 * resolved only when first read.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import app.clicks.DispatchingClickListener
import com.raltafen.chalkboard.databinding.DialogManageActiveSubscriptionBinding
import deleteaccount.ErrorHandler
import app.deleteaccount.ManageSubscriptionViewModel
import deleteaccount.NavigationHandler
import app.deleteaccount.OnClickDispatcher
import deleteaccount.StatusHandler
import app.listeners.LabelItemClickListener
import app.navigation2.ErrorNavigator
import app.navigation2.PurchaseNavigator
import app.navigation2.SettingsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageActiveSubscriptionDialog : BindingBottomSheet<DialogManageActiveSubscriptionBinding>() {

    /**
     * Koin's inject() returns a Lazy, so each navigator is looked up in the container on its first
     * .value read, not when the dialog is constructed.
     */
    val purchaseNavigationService: Lazy<PurchaseNavigator> = inject()
    val settingsService: Lazy<SettingsNavigator> = inject()
    val errorDialogService: Lazy<ErrorNavigator> = inject()

    /**
     * The view model is created by Koin on first access and scoped to this fragment.
     */
    val viewModel: ManageSubscriptionViewModel by viewModel()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogManageActiveSubscriptionBinding
        = DialogManageActiveSubscriptionBinding::inflate

    override fun onViewBound() {
        // The binding is nullable, so if it is absent here none of the three buttons gets a
        // listener.
        binding?.apply {
            btnCancel.setOnClickListener(LabelItemClickListener(KEY_LEFT_BUTTON, this@ManageActiveSubscriptionDialog))
            btnManageSubscription.setOnClickListener(DispatchingClickListener(KEY_RIGHT_BUTTON, this@ManageActiveSubscriptionDialog))
            btnCheckAgain.setOnClickListener(OnClickDispatcher(DEFAULT_CODE, this@ManageActiveSubscriptionDialog))
        }

        // Observing with viewLifecycleOwner ties each subscription to the view's lifecycle, so
        // handlers stop receiving events once the view is destroyed.
        viewModel.statusEvent.observe(viewLifecycleOwner, StatusHandler(this))
        viewModel.navigationEvent.observe(viewLifecycleOwner, NavigationHandler(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorHandler(this))
    }

    companion object {
        /**
         * These codes reach the listeners above: the check-again button gets 0, cancel gets 23,
         * and manage-subscription gets 21.
         */
        const val DEFAULT_CODE = 0
        const val KEY_LEFT_BUTTON = 23
        const val KEY_RIGHT_BUTTON = 21
    }
}
