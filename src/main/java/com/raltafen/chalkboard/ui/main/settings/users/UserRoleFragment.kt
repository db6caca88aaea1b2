/*
 * Lets the current user change a member's role. The member and the current user come from
 * navigation arguments, the toggle matching the member's role is preselected, and each toggle
 * click stores its upper-cased title in selectedRole. Save maps that string to a UserRole and
 * sends it to the view model's updateUserRole. Success and error events go to handler objects
 * observed for the view's lifetime, and showRoleChangedAndExit shows a snackbar and leaves the
 * screen.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raltafen.chalkboard.R
import app.ui.binding2.UserSettingsBindingBase as FragmentUserRoleBinding
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.utilities.UserStatus
import app.ui.multiselect.BindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.navigation.UserRoleErrorHandler
import app.navigation.UserRoleFragmentArgs
import app.navigation.UserRoleToggleHandler
import app.navigation.UserRoleViewModel

class UserRoleFragment : BindingFragment<FragmentUserRoleBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserRoleBinding
        = FragmentUserRoleBinding::inflate

    private val args: UserRoleFragmentArgs by navArgs()
    val routingService: Lazy<DialogNavigator> = inject()

    private lateinit var userRoleViewModel: UserRoleViewModel
    private lateinit var userInBusiness: UserInBusiness
    private lateinit var currentUser: UserStatus
    /**
     * Upper-cased title of the toggle clicked last; it is empty until a toggle is clicked.
     */
    private lateinit var selectedRole: String

    override fun onViewBound() {
        userRoleViewModel = getViewModel()
        userInBusiness = args.userInBusiness
        currentUser = args.currentUser
        selectedRole = ""
        with(userRoleViewModel) {
            // Observers are bound to viewLifecycleOwner so they detach when the view is destroyed
            // and do not pile up when it is re-created.
            updateSucceededView.observe(viewLifecycleOwner, Observer(UserRoleToggleHandler(this@UserRoleFragment)))
            errorEvent.observe(viewLifecycleOwner, Observer(UserRoleErrorHandler(this@UserRoleFragment)))
        }
        binding?.apply {
            backButton.setOnClickListener { findNavController().popBackStack() }
            saveButton.setOnClickListener { submitRole() }
        }

        binding?.apply {
            val buttons = listOf(adminRadio, userRadio, ownerRadio)
            val toggleButtonListener = View.OnClickListener { view ->
                buttons.forEachIndexed { index, button ->
                    button.isSelected = index == buttons.indexOf(view)
                    if (button.isSelected) {
                        selectedRole = button.getTitle().uppercase()
                        // Save is enabled only when the chosen role differs from the member's
                        // current role, so picking the existing role again disables it.
                        saveButton.isEnabled = userInBusiness.role?.rawValue != selectedRole.uppercase()
                    }
                }
            }

            buttons.forEach {
                it.setOnClickListener(toggleButtonListener)
                // Preselects the toggle whose upper-cased title equals the member's role value; a
                // null role matches no toggle.
                if (it.getTitle().uppercase() == userInBusiness.role?.rawValue) {
                    it.isSelected = true
                }
                // Only owners may see the owner section; everyone else gets the banner
                if (currentUser.role != UserRole.OWNER) {
                    bannerBinding.root.isVisible = currentUser.role != UserRole.OWNER
                    clOwnerRadioButton.isVisible = currentUser.role == UserRole.OWNER
                }
            }
        }
    }

    private fun submitRole() {
        // Compares against upper-cased string resources, matching the casing of selectedRole;
        // anything else, including the empty value left when no toggle was clicked, becomes USER.
        val role = when (selectedRole) {
            getString(R.string.owner).uppercase() -> UserRole.OWNER
            getString(R.string.admin).uppercase() -> UserRole.ADMIN
            else -> UserRole.USER
        }
        userRoleViewModel.updateUserRole(userId = userInBusiness.id.orEmpty(), selectedRole = role)
    }

    /**
     * Requires a bound view, because a null binding makes the cast to View throw.
     */
    fun showRoleChangedAndExit() {
        routingService.value.showSnackbar(
            binding?.root as View,
            getString(R.string.role_changed),
            null
        )
        findNavController().popBackStack()
    }
}
