/*
 * Builds the invite-user screen on a generic multi-select base. After the view model is fetched
 * and the base set up, it fills in the header, routes the two bottom buttons and each view model
 * LiveData to handler objects that receive this fragment, and finally starts loading phone
 * numbers.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import app.ui.binding2.MultiSelectHeaderBinding
import app.navigation.AddPhoneNumbersHandler
import app.navigation.HandleInviteErrorsHandler
import app.navigation.InviteConfirmAction
import app.navigation.InviteConfirmDialogAction
import app.navigation.InviteUserNumbersFragmentArgs
import app.navigation.InviteUsersViewModel
import app.navigation.ShowInviteErrorHandler
import app.navigation.UpdateDataHandler
import kotlinx.coroutines.launch
import app.ui.multiselect.BaseMultiSelectFragment
import app.navigation2.RoleNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This fragment shows the phone numbers that can be selected when inviting a user
 */
class InviteUserNumbersFragment : BaseMultiSelectFragment<MultiSelectHeaderBinding>() {

    override val dataSourceType = MultiSelectAdapter.DataSourceType.PHONE_NUMBER

    override val shellInflater: (LayoutInflater, ViewGroup?, Boolean) -> MultiSelectHeaderBinding get() =
        MultiSelectHeaderBinding::inflate

    /**
     * Delegated by navArgs, so the arguments bundle is read on first access, not at construction.
     */
    val args by navArgs<InviteUserNumbersFragmentArgs>()

    lateinit var inviteUserNumbersViewModel: InviteUsersViewModel

    /**
     * Holds the Lazy itself rather than delegating, so the navigator is resolved only when the
     * close button first reads value.
     */
    val dependency = inject<RoleNavigator>()
    val router: DialogNavigator by inject()

    override fun onBindingReady() {

        // Assigned before the base setup runs, so any code reached from super.onBindingReady()
        // that reads this lateinit property finds it set instead of throwing.
        inviteUserNumbersViewModel = getViewModel<InviteUsersViewModel>()

        super.onBindingReady()

        // The safe call means the header and close button stay unconfigured if the shell binding
        // is null.
        shellBinding?.apply {

            interactionEnabled = true
            headerIcon.setImageResource(R.drawable.ic_add_user)
            pageTitle.setText(getString(R.string.invite_user))
            headerMessage.setText(getString(R.string.invite_user_number_message))

            closeButton.setOnClickListener { dependency.value.returnToUsers(findNavController()) }

        }

        mainBottomButtonCallback = InviteConfirmAction(this)
        secondaryBottomButtonCallback = InviteConfirmDialogAction(this)

        // Observing with viewLifecycleOwner removes these four observers when the view is
        // destroyed, so a recreated view registers fresh ones without duplicates.
        inviteUserNumbersViewModel.selectableUsersView.observe(
            viewLifecycleOwner,
            UpdateDataHandler(this)
        )

        inviteUserNumbersViewModel.inviteSuccess.observe(
            viewLifecycleOwner,
            AddPhoneNumbersHandler(this)
        )

        inviteUserNumbersViewModel.inviteError.observe(
            viewLifecycleOwner,
            HandleInviteErrorsHandler(this)
        )

        inviteUserNumbersViewModel.forbiddenError.observe(
            viewLifecycleOwner,
            ShowInviteErrorHandler(this)
        )

        // The coroutine captures only the view model and runs on its own dispatcher
        with(inviteUserNumbersViewModel) {
            // Launched in viewModelScope, the fetch is cancelled when the view model is cleared,
            // not when the view is.
            viewModelScope.launch(dispatcher) {
                fetchPhoneNumbers()
            }
        }

    }

}
