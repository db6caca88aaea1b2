/*
 * Bottom sheet whose contact button asks ProfileViewModel to build a URL, which comes back through
 * its typeformUrlData LiveData and is opened by showHelp via UrlLauncher; the cancel button just
 * dismisses the sheet.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import app.profile.ProfileViewModel
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogDeleteAccountErrorBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeleteAccountErrorDialog : BindingBottomSheet<DialogDeleteAccountErrorBinding>() {
    /**
     * Set from Koin in onViewBound; because it is lateinit, reading it before the view is bound
     * throws.
     */
    lateinit var profileViewModel: ProfileViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDeleteAccountErrorBinding
        = DialogDeleteAccountErrorBinding::inflate

    override fun onViewBound() {
        profileViewModel = getViewModel()
        binding?.let { binding ->
            binding.btnContact.setOnClickListener {
                profileViewModel.parseDataAndCreateTypeformUrl()
            }
            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        }
        // Bound to viewLifecycleOwner, so the contact click only requests the URL and this
        // observer opens it while the sheet's view exists.
        profileViewModel.typeformUrlData.observe( viewLifecycleOwner,::showHelp)


    }

    /**
     * Null emissions are ignored, so nothing opens until the view model supplies a URL.
     */
    private fun showHelp(url: String?) {
        if (url != null) {
            UrlLauncher.openUrl(url, ExternalLinks.DELETE_ACCOUNT)
        }
    }

    companion object {
        const val defaultInt = 0
    }
}
