package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.navArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogPermissionDeniedBinding
import app.dialog.callbacks.PermissionDeniedDialogArgs
import app.dialog.navigation.AppAndSystemCoordinator
import org.koin.android.ext.android.inject

class PermissionDeniedDialog : BindingBottomSheet<DialogPermissionDeniedBinding>() {
    /**
     * Resolved lazily, so the coordinator is only fetched on the first settings tap.
     */
    private val dependencyLazy: Lazy<AppAndSystemCoordinator> = inject()
    private val viewModelDelegate: PermissionDeniedDialogArgs by navArgs()

    companion object {
        const val NO_FLAGS = 0x00000000
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogPermissionDeniedBinding =
        DialogPermissionDeniedBinding::inflate

    override fun onViewBound() {
        binding?.apply {
            closeButton.setOnClickListener { dismiss() }
            goToSettingsButton.setOnClickListener {
                dependencyLazy.value.onPermissionDenied(this@PermissionDeniedDialog)
            }
            // Title and body arrive as string resource ids in the navigation arguments. Each must
            // name an existing string, or getString throws.
            errorTitleTextView.text = getString(viewModelDelegate.titleTextId)
            bodyTextView.text = getString(viewModelDelegate.bodyTextId)
        }
    }
}
