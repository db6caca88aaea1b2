/*
 * Runs on the main thread once a connectivity probe has finished. It always stops the retry
 * button's loading indicator. Only when the probe found a connection does it leave the offline
 * screen and notify the caller.
 */
package com.raltafen.chalkboard.ui.custom

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import databinding.FragmentOfflineBinding
import androidx.navigation.fragment.NavHostFragment

class ConnectionCheckRunnable (
    private val binding: FragmentOfflineBinding,
    private val connected: Boolean,
    private val fragment: OfflineFragment,
    private val model: ErrorDialogViewModel

    ) : Runnable {

    override fun run() {

        binding.apply {

            btnCheckForConnection.hideLoading()
            if (connected) {
                // Connection is available now
                NavHostFragment.findNavController(fragment).popBackStack(R.id.error_offline, true)
                model.callback?.onConfirmed()
            }
        }

    }

}
