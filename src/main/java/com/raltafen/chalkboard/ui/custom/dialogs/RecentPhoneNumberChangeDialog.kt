/*
 * Bottom sheet with a contact-support button and a cancel button. Contact support asks
 * ProfileViewModel to build a URL, and the result comes back through typeformUrlData to showHelp,
 * which opens it as a help link. The observer is registered before the click listeners, so a URL
 * posted after a click is picked up while the view lifecycle is active. Cancel only dismisses the
 * sheet.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogRecentChangePhoneNumberBinding
import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.profile.ProfileViewModel

class RecentPhoneNumberChangeDialog : BindingBottomSheet<DialogRecentChangePhoneNumberBinding>() {
    override fun getBindingInflater(): Function3<LayoutInflater, @JvmSuppressWildcards ViewGroup?, Boolean, DialogRecentChangePhoneNumberBinding> =
        DialogRecentChangePhoneNumberBinding::inflate
    lateinit var profileViewModel: ProfileViewModel
    override fun onViewBound() {
        profileViewModel = getViewModel()
        profileViewModel.typeformUrlData.observe(viewLifecycleOwner, ::showHelp)
        binding?.apply {
            btnContactSupport.setOnClickListener { profileViewModel.parseDataAndCreateTypeformUrl() }
            btnCancel.setOnClickListener { dismiss() }
        }
    }

    private fun showHelp(url: String?) {
        // A null URL is skipped, so nothing opens until the view model posts a real value.
        url?.let {
            UrlLauncher.openUrl(
                it,
                ExternalLinks.HELP
            )
        }
    }

    companion object
}
