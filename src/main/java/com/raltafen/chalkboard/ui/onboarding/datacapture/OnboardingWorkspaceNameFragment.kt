/*
 * Collects a workspace name during onboarding. Typing copies the text into the view model, and a
 * shared click dispatcher handles the continue button. View model LiveData then drives the loading
 * state, error dialogs, prefill and the hand-off to the onboarding coordinator. The view model is
 * fetched in onViewBound, while the listeners set up in onViewCreated read it only when they fire.
 */
package com.raltafen.chalkboard.ui.onboarding.datacapture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentOnboardingWorkspaceNameBinding
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import app.navigation2.ErrorNavigator
import app.onboarding2.OnboardingWorkspaceNameViewModel
import app.ui.binding2.FieldFormBinding
import app.ui.multiselect.ViewClickDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import inflight.InFlightTracker

class OnboardingWorkspaceNameFragment : BindingFragment<FragmentOnboardingWorkspaceNameBinding>() {

    /**
     * Assigned in onViewBound; being lateinit, it throws if read before then.
     */
    lateinit var viewModel: OnboardingWorkspaceNameViewModel
    private val dialogPresenter by inject<ErrorNavigator>()
    private val coordinator by inject<OnboardingCoordinator>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingWorkspaceNameBinding =
        FragmentOnboardingWorkspaceNameBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Each edit pushes the current text to the view model and clears any shown error, so a
            // validation message disappears once the user types again.
            fieldBusinessName.addTextChangedListener {
                viewModel.workspaceName = it?.toString()
                fieldBusinessName.clearError()
            }
            // The shared dispatcher's last branch (24) checks the name, then saves it.
            btnContinue.setOnClickListener(ViewClickDispatcher(FieldFormBinding(root, btnContinue, fieldBusinessName), 24, this@OnboardingWorkspaceNameFragment))
        }
        // Refresh whenever the business name destination comes back to the foreground
        onFragmentBecomeVisible(R.id.onboardingBusinessNameFragment) {
            viewModel.refresh()
        }
    }

    override fun onViewBound() {
        viewModel = getViewModel()
        binding?.apply {
            // Each true emission shows the button spinner, disables the field and acquires the
            // in-flight tracker; each false emission reverses all three, so the two must arrive in
            // pairs.
            viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    btnContinue.showLoadingWithText()
                    InFlightTracker.acquire()
                } else {
                    btnContinue.hideLoading()
                    InFlightTracker.release()
                }
                fieldBusinessName.isEnabled = !isLoading
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                // Null events are skipped, so clearing the event does not reopen the dialog.
                it?.let {
                    dialogPresenter.showErrorDialog(
                        navController = findNavController(),
                        error = null,
                        viewModel = ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)
                    )
                }
            }

            viewModel.workspaceSavedEvent.observe(viewLifecycleOwner) {
                // Passes the emitted value and the view model's current name to the coordinator,
                // which navigates on with the given controller.
                coordinator.saveUserName(
                    navigator = findNavController(),
                    firstName = it,
                    lastName = viewModel.workspaceName
                )
            }
            viewModel.autoPopulatedData.observe(viewLifecycleOwner) {
                // Prefill only lands in an empty field: if the user already typed "Acme", a later
                // value is ignored, and null current text also blocks it.
                if (fieldBusinessName.getText()?.isEmpty() == true && it != null) {
                    fieldBusinessName.setText(it)
                }
            }
        }

        // Back presses are consumed and ignored on this step
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
