/*
 * Timer task that probes connectivity on the timer's thread and posts a ConnectionCheckRunnable
 * carrying the result to the main looper. If no main looper is returned, it runs the same steps
 * directly on the timer thread.
 */
package com.raltafen.chalkboard.ui.custom

import android.os.Handler
import android.os.Looper
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import app.voip.ConnectivityChecker
import databinding.FragmentOfflineBinding
import androidx.navigation.fragment.NavHostFragment
import java.util.TimerTask

class ConnectionCheckTask(

    private val binding: FragmentOfflineBinding,
    private val fragment: OfflineFragment,
    private val model: ErrorDialogViewModel):

    TimerTask() {

    override fun run() {

        // The probe runs once, here, before any posting. The runnable therefore gets a fixed
        // boolean and does no probing on the main thread.
        val connected = ConnectivityChecker.isConnected()
        binding.apply {
        val mainLooper: Looper? = Looper.getMainLooper()

        if (mainLooper != null) {
            Handler(Looper.getMainLooper()).post(ConnectionCheckRunnable(binding, connected, fragment, model))
        }
        else {
            // Repeats ConnectionCheckRunnable.run step for step: hide loading, then pop and
            // confirm only when connected.
            btnCheckForConnection.hideLoading()
            if (connected) {
                NavHostFragment.findNavController(fragment).popBackStack(R.id.error_offline, true)
                model.callback?.onConfirmed()
            }
        }
        }
    }
}
