/*
 * Shows a multi-select list of phone numbers for a node and lets the user attach the chosen
 * numbers to a user. onBindingReady connects three view-model LiveData streams to dispatcher
 * observers tied to this fragment's view lifecycle. It then starts a fetch for args.nodeId on the
 * view model's scope and dispatcher. It also sets two bottom-button callbacks: the secondary one
 * opens a message dialog through routingNavigator, and the main one shows loading and launches the
 * add coroutine with the current selection.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.BackHeaderBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.main.phoneNumber.FetchDataCoroutine
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.UserPhoneNumbersViewModel
import kotlinx.coroutines.launch
import app.ui.multiselect.BaseMultiSelectFragment
import app.navigation.DataLoadedReference
import app.navigation.PhoneNumbersAddedHandler
import app.navigation.PhoneNumbersErrorHandler
import app.navigation.UserPhoneNumbersFragmentArgs
import app.navigation2.PhoneNumbersNavigator
import app.observers.DialogResultDispatcher
import app.observers.ResultDispatchObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phonenumber.addNumbersToUserCoroutine
import app.phonenumber.ObserverDispatcher

class UserPhoneNumbersFragment : BaseMultiSelectFragment<BackHeaderBinding>() {

    val routingNavigator: DialogNavigator by inject()
    val injectedService: PhoneNumbersNavigator by inject()
    /**
     * Assigned in onBindingReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UserPhoneNumbersViewModel
    private val args: UserPhoneNumbersFragmentArgs by navArgs()

    override val shellInflater: (LayoutInflater, ViewGroup?, Boolean) -> BackHeaderBinding
        get() = BackHeaderBinding::inflate

    override fun onBindingReady() {
        // viewModel() returns a Lazy, and .value resolves it right away through Koin so the
        // observers below can use it.
        viewModel = viewModel<UserPhoneNumbersViewModel>().value
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and each new view adds them again.
        viewModel.phoneNumbers.observe(
            viewLifecycleOwner,
            ObserverDispatcher(
                15,
                dispatchedCallback = DataLoadedReference(this)
            )
        )

        viewModel.dataLoaded.observe(
            viewLifecycleOwner,
            DialogResultDispatcher(
                20,
                dispatchedCallback = PhoneNumbersAddedHandler(this)
            )
        )
        viewModel.errors.observe(
            viewLifecycleOwner,
            ResultDispatchObserver(
                20,
                dispatchedCallback = PhoneNumbersErrorHandler(this)
            )
        )
        val nodeId = args.nodeId
        // Runs in viewModelScope rather than a fragment scope, so the fetch survives view
        // recreation and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            FetchDataCoroutine(nodeId, viewModel).run()
        }

        secondaryBottomButtonCallback = {
            val createNewNumber = getString(R.string.create_new_number)
            val takeToNumbers = getString(R.string.take_to_numbers_screen_message)
            routingNavigator.showInputDialog(
                findNavController(),
                Dialog.SimpleMessage(
                    createNewNumber,
                    takeToNumbers,
                    onSelectMainChoice = PhoneNumbersAction(this),
                )
            )
        }
        // userSelectedNumbers and args.nodeId are read at tap time, so the coroutine gets the
        // selection as it stood when the button was pressed.
        mainBottomButtonCallback = {
            showLoading()
            val userId = viewModel.userId
            val phoneNumbers = userSelectedNumbers
            val selectedNodeId = args.nodeId
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                phoneNumbers.addNumbersToUserCoroutine(viewModel, userId, selectedNodeId)
            }
        }

        // shellBinding is nullable, and when it is null the header texts are not set.
        shellBinding?.apply {
            extraButton.text = getString(R.string.add_to_numbers)
            titleText.text = getString(R.string.create_new_number)

        }
        // Called only after both button callbacks and the header texts are set.
        super.onBindingReady()
    }

    override val dataSourceType: MultiSelectAdapter.DataSourceType =
        MultiSelectAdapter.DataSourceType.PHONE_NUMBER

    companion object {

        const val defaultPosition = 0
    }
}
