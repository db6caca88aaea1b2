/*
 * Offline error screen whose close and retry buttons receive the same Timer. The fragment keeps
 * that timer so it can cancel it when the view is destroyed, stopping any checks that are still
 * scheduled.
 */
package com.raltafen.chalkboard.ui.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import app.ui.multiselect.BindingFragment
import app.ui.multiselect.OfflineRetryClickListener
import app.ui.multiselect.ViewClickDispatcher
import databinding.FragmentOfflineBinding
import java.util.Timer

class OfflineFragment : BindingFragment<FragmentOfflineBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private var viewTimer: Timer? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfflineBinding = OfflineFragmentInflater

    override fun onViewBound() {

        val timer = Timer()
        // A new binding cancels the previous timer before replacing it, so only one timer stays
        // live.
        viewTimer?.cancel()
        viewTimer = timer

        binding?.apply {

            // This argument must be supplied; a missing value makes the cast to the non-null type
            // throw.
            val model : ErrorDialogViewModel = arguments?.getSerializable("error_dialog_view_model") as ErrorDialogViewModel

            btnClose.setOnClickListener(ViewClickDispatcher(timer, DEFAULT_STATE, this@OfflineFragment))
            btnCheckForConnection.setOnClickListener(OfflineRetryClickListener(this, timer, this@OfflineFragment, model))
        }

    }

    override fun onDestroyView() {
        // Cancelled before the base class tears down the view, so timer tasks stop being scheduled
        // against it.
        viewTimer?.cancel()
        viewTimer = null
        super.onDestroyView()
    }
}
