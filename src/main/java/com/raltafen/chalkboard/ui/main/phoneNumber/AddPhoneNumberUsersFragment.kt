package com.raltafen.chalkboard.ui.main.phoneNumber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BaseMultiSelectFragment
import app.clicks.ClickRouter
import com.raltafen.chalkboard.R
import app.ui.binding2.MultiSelectHeaderBinding
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.DialogNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.phonenumber.AddPhoneNumberConfirmDialogAction
import app.phonenumber.AddPhoneNumberDetailsRef
import app.phonenumber.AddPhoneNumberForceConfirmDialogAction
import app.phonenumber.AddPhoneNumberUsersBackHandler
import app.phonenumber.AddPhoneNumberUsersErrorHandler
import app.phonenumber.AddPhoneNumberUsersFragmentArgs
import app.phonenumber.AddUsersToPhoneNumberRef
import app.phonenumber.ProvisionErrorHandler
import app.phonenumber.UsersAddedRef

/**
 * Multi-select screen for choosing users for a phone number. Results and errors reach it through
 * the LiveData observers set up in onBindingReady.
 */
class AddPhoneNumberUsersFragment : BaseMultiSelectFragment<MultiSelectHeaderBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> MultiSelectHeaderBinding =
        MultiSelectHeaderBinding::inflate

    private lateinit var addPhoneNumberUsersViewModel: AddPhoneNumberUsersViewModel

    /**
     * Kept as a Lazy rather than a delegate, so the navigator is resolved on the first
     * getRoutingHandler() call.
     */
    private val routingHandler = inject<DialogNavigator>()

    override val dataSourceType =
        MultiSelectAdapter.DataSourceType.USER

    private val args: AddPhoneNumberUsersFragmentArgs by navArgs()

    override fun onBindingReady() {
        // Assigned ahead of super.onBindingReady(), so the lateinit is already set for anything
        // that call reaches.
        addPhoneNumberUsersViewModel = getViewModel()

        super.onBindingReady()

        headerBinding?.apply {
            closeButton.setOnClickListener(ClickRouter(27, this@AddPhoneNumberUsersFragment))
        }

        // With the fragment as lifecycle owner, this callback only receives back presses while the
        // fragment is started. It is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = AddPhoneNumberUsersBackHandler(this@AddPhoneNumberUsersFragment)::invoke
        )

        onSecondaryAction = AddPhoneNumberConfirmDialogAction(this@AddPhoneNumberUsersFragment)::invoke
        onCancelAction = AddPhoneNumberForceConfirmDialogAction(this@AddPhoneNumberUsersFragment)::invoke


        // Each observer is bound to the view lifecycle, so it is dropped with the view and
        // attached again when the view is recreated.
        addPhoneNumberUsersViewModel.users.observe(
            viewLifecycleOwner,
            UpdateDataReference(this@AddPhoneNumberUsersFragment)::invoke
        )

        addPhoneNumberUsersViewModel.phoneNumber.observe(
            viewLifecycleOwner,
            AddPhoneNumberDetailsRef(this@AddPhoneNumberUsersFragment)::invoke
        )

        addPhoneNumberUsersViewModel.phoneNumberText.observe(
            viewLifecycleOwner,
            AddUsersToPhoneNumberRef(this@AddPhoneNumberUsersFragment)::invoke
        )

        addPhoneNumberUsersViewModel.phoneNumberSaved.observe(
            viewLifecycleOwner,
            UsersAddedRef(this@AddPhoneNumberUsersFragment)::invoke
        )

        addPhoneNumberUsersViewModel.fetchUsersError.observe(
            viewLifecycleOwner,
            AddPhoneNumberUsersErrorHandler(this@AddPhoneNumberUsersFragment)::invoke
        )

        addPhoneNumberUsersViewModel.phoneNumberError.observe(
            viewLifecycleOwner,
            ProvisionErrorHandler(this@AddPhoneNumberUsersFragment)::invoke
        )
    }

    fun getRoutingHandler() = routingHandler.value

    fun showCancelConfirmation() {
        // On OK, everything above phoneNumbersFragment is popped and that destination stays. If it
        // is not on the back stack, popBackStack returns false and nothing is popped.
        getRoutingHandler().showSimpleConfirmation(
            findNavController(),
            Confirm.Simple(
                message = getString(R.string.cancel_add_numbers_question),
                description = getString(R.string.simple_confirm_dialog_generic_message),
                onOK = {
                    findNavController()
                        .popBackStack(R.id.phoneNumbersFragment, false)
                }
            )
        )
    }
}
