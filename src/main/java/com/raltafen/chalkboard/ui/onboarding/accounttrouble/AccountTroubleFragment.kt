package com.raltafen.chalkboard.ui.onboarding.accounttrouble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingDialogFragment
import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentAccountTroubleBinding
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject

/**
 * Full screen dialog shown when the user has trouble with their account
 */
class AccountTroubleFragment : BindingDialogFragment<FragmentAccountTroubleBinding>() {

    /**
     * Null when the argument is missing or of another type; then try again only dismisses.
     */
    private var viewModel: AccountTroubleViewModel? = null
    private val dialogHandler by inject<ErrorNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read the view model passed in the arguments
        viewModel = arguments?.getSerializable(
                "account_trouble_view_model_callback"
        ) as? AccountTroubleViewModel

        // Add listener to try again button
        binding?.tryAgainButton?.setOnClickListener {
            // The callback is transient, so after the view model is deserialized from the
            // arguments it is null and the safe call skips it.
            viewModel?.callback?.onDismiss()
            // The callback runs before dismissing, while the fragment is still attached.
            dismiss()
        }
        binding?.havingIssuesEmail?.setOnClickListener {  showNoAppErrorDialog() }
    }

    /**
     * Set full screen style to create full screen fragment
     */
    override fun getTheme() = R.style.AppFullScreenDialog

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Back presses and outside taps then cannot close it, so leaving goes through try again
        // and its callback.
        isCancelable = false //Setting this dialog is not cancellable
        return view
    }

    /**
     * Get binding [FragmentAccountTroubleBinding] inflater to inflate the view binding
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountTroubleBinding =
            FragmentAccountTroubleBinding::inflate

    /**
     * Shows an error telling the user that no app is available
     */
    fun showNoAppErrorDialog() {
        // Shown on this fragment's nav controller, so it must be called while the fragment is in a
        // navigation graph.
        dialogHandler.showErrorDialog(
                findNavController(),
                null,
                ErrorDialogFactory.ErrorDialogBuilder.create(
                        AccountTroubleDialogListener(),
                        null,
                        title = getString(R.string.no_app_error_title),
                        message = getString(R.string.no_app_error_message),
                        details = "",
                        rightButtonText = getString(R.string.okay)
                )
        )
    }

    /**
     * No app dialog listener
     */
    private class AccountTroubleDialogListener : ConfirmListener {
        /**
         * The dialog only informs, so neither button needs an action.
         */
        override fun onConfirmed() {}
        override fun onDismissed() {}
    }
}
