/*
 * Lets the user pick a role for a new invite in a bottom sheet before moving on to the email step.
 * The chosen role is held only in the isSelected flags of the two role buttons, not in any field.
 * Continue reads those flags and passes the nav controller and the role to the injected navigator,
 * while close just dismisses the sheet.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.FragmentInviteUsersRoleBinding
import app.navigation.InviteUsersEmailViewModel
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.type.UserRole
import app.navigation2.RoleNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InviteUsersRoleFragment: BindingBottomSheet<FragmentInviteUsersRoleBinding>() {

    /**
     * Koin resolves this lazily, so the lookup happens on first use, which is the first continue
     * tap.
     */
    private val storeService by inject<RoleNavigator>()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates the view model; the instance itself is not kept here
        getViewModel<InviteUsersEmailViewModel>()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {

            closeBtn.setOnClickListener {
                dismiss()
            }

            // Each role button clears the other button's selection and marks itself selected.
            usersButton.setOnClickListener {
                adminButton.isSelected = false; it.isSelected = true
            }

            adminButton.setOnClickListener {
                usersButton.isSelected = false; it.isSelected = true
            }

            // Opens the email step with the selected role.
            continueBtn.setOnClickListener {
                // ADMIN is sent only when the admin button is selected and USER in every other
                // state: opening the sheet and tapping continue gives USER, while tapping admin
                // first gives ADMIN.
                storeService.openInviteUsersEmail(findNavController(), if (adminButton.isSelected) UserRole.ADMIN else UserRole.USER)
            }
        }
        // Setting isSelected does not fire a click, so a new or recreated view always starts on
        // USER.
        binding?.usersButton?.isSelected = true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentInviteUsersRoleBinding =
        FragmentInviteUsersRoleBinding::inflate
}
