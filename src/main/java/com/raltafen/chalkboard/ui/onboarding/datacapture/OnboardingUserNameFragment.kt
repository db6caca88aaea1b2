/*
 * Runs the onboarding name step. onViewBound assigns the view model, wires the field and button,
 * and subscribes to four streams: the name, loading, errors and the saved name. It then asks for
 * the user's details. Input passes from the field through a trim-and-empty check into onContinue.
 * The view model answers through the loading, error and saved-name streams, and the saved name
 * goes to the coordinator for code entry.
 */
package com.raltafen.chalkboard.ui.onboarding.datacapture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.navigation2.ErrorNavigator
import app.onboarding2.OnboardingNameViewModel
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentOnboardingUserNameBinding
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The onboarding step that asks for the user's name (the coordinator's USER_NAME_CAPTURING): the
 * name the server has is filled in, and the saved name hands on to the next step.
 */
class OnboardingUserNameFragment : BindingFragment<FragmentOnboardingUserNameBinding>() {

    /**
     * This is lateinit and is assigned at the start of onViewBound, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingNameViewModel
    private val dialogPresenter by inject<ErrorNavigator>()
    private val coordinator by inject<OnboardingCoordinator>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingUserNameBinding =
        FragmentOnboardingUserNameBinding::inflate

    override fun onViewBound() {
        viewModel = getViewModel()
        binding?.apply {
            fieldName.addTextChangedListener { fieldName.clearError() }
            btnContinue.setOnClickListener {
                // The text is trimmed so that a name of only spaces counts as empty. For example,
                // "  " becomes "" and shows the validation error instead of reaching onContinue.
                val name = fieldName.getText()?.toString()?.trim().orEmpty()
                if (name.isEmpty()) {
                    fieldName.showError(getString(R.string.onboarding_name_validation))
                } else {
                    viewModel.onContinue(name)
                }
            }
            viewModel.nameLiveData.observe(viewLifecycleOwner) {
                // Fills the field only while it is empty, so what the user typed stays.
                if (fieldName.getText().isNullOrEmpty() && !it.isNullOrEmpty()) fieldName.setText(it)
            }
            viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) btnContinue.showLoadingWithText() else btnContinue.hideLoading()
                fieldName.isEnabled = !isLoading
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                // A null error is skipped, so no dialog shows for it.
                it?.let {
                    dialogPresenter.showErrorDialog(findNavController(), it, ErrorDialogFactory.fromThrowable(it, null))
                }
            }
            // Each saved name moves navigation on to code entry with that name.
            viewModel.nameSavedEvent.observe(viewLifecycleOwner) { name ->
                coordinator.showCodeEntry(findNavController(), name)
            }
        }
        viewModel.fetchUserDetails()

        // Back presses are consumed and ignored on this step
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
    }
}
