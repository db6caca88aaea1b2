/*
 * Runs an account settings form. It fills the email and nickname fields, the two message texts and
 * a spinner from AccountDetailsViewModel LiveData, and shows loading on both buttons. onViewBound
 * creates the view model, registers every observer against the view lifecycle, wires the click and
 * spinner listeners, and then starts the view model's loads. A spinner pick is written back to
 * selectedIndex, and the observer on that index in turn sets the spinner's selection. Once saving
 * reports true, the activity-shared MainViewModel is reset and rechecks the subscription before
 * navigating to the settings home screen.
 */
package com.raltafen.chalkboard.ui.main.settings.accountdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import app.ui.binding2.RegistrationFormBinding
import app.login.ClickDispatcher
import app.ui.multiselect.ViewClickDispatcher
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.navigation2.ErrorNavigator
import app.navigation2.PurchaseNavigator
import app.navigation2.SettingsNavigator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDetailsFragment : BindingFragment<RegistrationFormBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RegistrationFormBinding
        = RegistrationFormBinding::inflate

    /**
     * Shared at activity scope with other fragments. It is read through .value only where it is
     * used, so it is resolved on first access.
     */
    private val viewModelDelegate = sharedViewModel<MainViewModel>()
    /**
     * Assigned at the top of onViewBound. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountDetailsViewModel: AccountDetailsViewModel

    val trackingService: PurchaseNavigator by lazy {
        getKoin().get<PurchaseNavigator>()
    }
    /**
     * The navigators below are fetched from Koin lazily, on first use, not when the fragment is
     * created.
     */
    private val accountService: SettingsNavigator by lazy {
        getKoin().get<SettingsNavigator>()
    }
    private val dialogService: ErrorNavigator by lazy {
        getKoin().get<ErrorNavigator>()
    }
    /**
     * Also reached from ErrorHandler through its fragment reference to show error messages.
     */
    val router: DialogNavigator by lazy {
        getKoin().get<DialogNavigator>()
    }


    override fun onViewBound() {
        accountDetailsViewModel = viewModel<AccountDetailsViewModel>().value
        binding?.apply {

            // Only explicit true or false changes the button. A null value leaves it as it is.
            accountDetailsViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
                if(loading == true){
                    nextButton.showLoadingWithText()
                }else if (loading == false) {
                    nextButton.hideLoading()

                }
            }

            // Each error event opens an error dialog, with content built from the throwable by
            // ErrorDialogFactory.
            accountDetailsViewModel.errorEvent.observe(viewLifecycleOwner){ ex ->
                dialogService.showErrorDialog(findNavController(), ex, ErrorDialogFactory.fromThrowable(ex, null))
            }

            // Runs in a fixed order: reset the shared state, recheck the subscription, then leave
            // the screen. False or null does nothing.
            accountDetailsViewModel.isSaving.observe(viewLifecycleOwner){
                if(it == true){
                    viewModelDelegate.value.reset()
                    viewModelDelegate.value.checkSubscription()
                    accountService.openSettingsHome(findNavController())
                }
            }

            accountDetailsViewModel.initialValue.observe(viewLifecycleOwner){ value ->
                if(value != null){
                    emailField.setText(value)
                }
            }

            accountDetailsViewModel.confirmValue.observe(viewLifecycleOwner){value ->
                if(value != null){
                    nicknameField.setText(value)
                }
            }

            accountDetailsViewModel.initialError.observe(viewLifecycleOwner){ error ->
                if(error != null) {
                    hintTextView.text = error
                }
            }
            accountDetailsViewModel.confirmError.observe(viewLifecycleOwner){
                if(it != null) {
                    messageTextView.text = it
                }
            }
            // Unlike isLoading, a null here falls into the hide branch, so the reset button stops
            // loading.
            accountDetailsViewModel.isDeleting.observe(viewLifecycleOwner, ::handleDeleteLoading)
            accountDetailsViewModel.email.observe(viewLifecycleOwner){ email ->
                if(email != null) {
                    // No UI update for the email value.
                }

            }

            accountDetailsViewModel.options.observe(viewLifecycleOwner, ::handleAvailableTimeZones)

            accountDetailsViewModel.selectedIndex.observe(viewLifecycleOwner, ::handleSelectedTimeZone)

            nextButton.setOnClickListener(
                ClickDispatcher(this@AccountDetailsFragment, 10, this)
            )

            resetButton.setOnClickListener(
                ViewClickDispatcher(this, 17, this@AccountDetailsFragment)
            )

            layoutHeader.backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    accountDetailsViewModel.apply {
                        // Ignores positions past the end of options. With three options, pos 2 is
                        // stored and pos 3 is dropped. If options is null, the bound is 0 and no
                        // position is stored.
                        if(pos < options.value?.size ?: 0) {
                            selectedIndex.value = pos
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        }


        accountDetailsViewModel.apply {

            // Runs after the binding block, so all observers are already registered when the
            // results arrive.
            refreshSelectedCompany()

            // Launched in the view model's scope, so this work is tied to the view model's
            // lifetime rather than to this view.
            viewModelScope.launch{
                getSelectedValue()
            }
        }
    }

    /**
     * Drives the reset button spinner from isDeleting. Any value other than true hides the
     * loading.
     */
    private fun handleDeleteLoading(loading: Boolean?) {
        if (loading == true) {
            binding?.resetButton?.showLoadingWithText()
        } else {
            binding?.resetButton?.hideLoading()
        }
    }

    /**
     * Builds a new adapter on every emission, replacing the previous one. A null list gives an
     * empty spinner.
     */
    private fun handleAvailableTimeZones(timeZones: List<String>?) {
        binding?.apply {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_timezone_dropdown,
                timeZones ?: ArrayList()
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            countrySpinner.adapter = adapter
        }
    }

    /**
     * A null index leaves the current spinner selection unchanged.
     */
    private fun handleSelectedTimeZone(index: Int?) {
        binding?.let { currentBinding ->
            if (index != null) {
                currentBinding.countrySpinner.setSelection(index)
            }
        }
    }



    /** The delete button's subscription check failed (PurchaseNavigator.launchPurchase): the button stops loading, the error shows. */
    class ErrorHandler(private val binding: RegistrationFormBinding, private val fragment: AccountDetailsFragment) : (Throwable) -> Unit {
        /**
         * Stops the reset button's loading first, then shows the error through the fragment's
         * router on its nav controller.
         */
        override fun invoke(error: Throwable) {
            binding.resetButton.hideLoading()
            fragment.router.showErrorMessage(fragment.findNavController(), error)
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
