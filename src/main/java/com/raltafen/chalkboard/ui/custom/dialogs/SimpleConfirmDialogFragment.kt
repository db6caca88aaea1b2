/*
 * Dialog that shows a Confirm.Simple read from its arguments and, when the positive button is
 * pressed, runs that confirm's callbacks before closing. Each button click launches a coroutine on
 * the lifecycle scope and keeps it in dismissJob. onDismiss cancels that job, so closing the
 * dialog during an action stops the action. Any other Confirm kind is rejected: the dialog is
 * popped and the injected DialogNavigator shows a generic error.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingDialogFragment
import app.ui.binding2.DialogConfirmSimpleBinding
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.DialogNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SimpleConfirmDialogFragment : BindingDialogFragment<DialogConfirmSimpleBinding>() {
    override fun getBindingInflater(): Function3<LayoutInflater, @JvmSuppressWildcards ViewGroup?, Boolean, DialogConfirmSimpleBinding> =
        DialogConfirmSimpleBinding::inflate

    private var dismissJob: Job? = null

    val router: DialogNavigator by inject()

    override fun onViewBound() {
        binding?.apply {
            // The confirm arrives serialized in the arguments under ARG_CONFIRM.
            @Suppress("DEPRECATION")
            val confirm = arguments?.getSerializable(ARG_CONFIRM) as Confirm
            if (confirm is Confirm.Simple) {
                setConfirm(confirm)
            } else {
                // Only simple confirms can be shown here
                findNavController().popBackStack()
                router.showGenericError(findNavController(), null)
            }
        }
        // Back press and outside taps both close the dialog, and either one reaches onDismiss,
        // which cancels a running click job.
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        binding?.apply {
            // The action finishes before dismiss is called, so the dialog stays open while it
            // runs. A second click replaces dismissJob with a new coroutine.
            positiveButton.setOnClickListener { dismissJob = lifecycleScope.launch {
                setPositiveClickResult()
                closeSuccess()
            } }
            negativeButton.setOnClickListener { dismissJob = lifecycleScope.launch {
                setNegativeClickResult()
                closeSuccess()
            } }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The CancellationException rethrown in setPositiveClickResult lets this cancellation end
        // the coroutine instead of being passed to onError.
        dismissJob?.cancel()
    }

    /** Runs the confirm's action, then its onCompleted; a failure goes to its onError instead. */
    private suspend fun setPositiveClickResult() {
        // A safe cast is used here, so a missing or non-Simple confirm returns without running any
        // callback.
        @Suppress("DEPRECATION")
        val confirm = arguments?.getSerializable(ARG_CONFIRM) as? Confirm.Simple ?: return
        try {
            confirm.onClickConfirm?.invoke()
            confirm.onCompleted?.invoke()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            confirm.onError?.invoke(e)
        }
    }

    /** Cancelling runs none of the confirm's callbacks. */
    private fun setNegativeClickResult() {}

    private fun closeSuccess() = dismiss()

    companion object {
        const val ARG_CONFIRM = "confirm"
    }
}
