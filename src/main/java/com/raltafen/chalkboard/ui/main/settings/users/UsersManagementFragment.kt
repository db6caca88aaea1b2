/*
 * Shows one business user's details and lets the viewer copy their email, change their role,
 * suspend or unsuspend them, delete them and open their phone numbers. Setup happens in
 * onBindingReady: it reads the user and status from the arguments into the view model, wires the
 * view model's events to handler objects, and sets the click listeners. showUserDetails draws the
 * header and content bindings from a UserInBusiness. It runs once from the arguments and again
 * through the currentUserView observer. Each onResume reloads the user in the view model's scope,
 * and the views are redrawn when the new value arrives.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.navigation.SuspendUserChangeHandler
import app.navigation.UserDeletedHandler
import app.navigation.reloadUsersCoroutine
import app.navigation.userStatusCoroutine
import com.raltafen.chalkboard.routing.Confirm
import phonebook.helpers.toSizedAvatarUrl
import app.ui.multiselect.DrawerViewModel
import app.ui.multiselect.HeaderFragment
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentUsersManagementBinding
import com.raltafen.chalkboard.databinding.HeaderContentUsersManagementBinding
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.utilities.UserStatus
import app.voip.AppUtils
import java.util.Locale
import kotlinx.coroutines.launch
import app.navigation2.ProfileNavigation
import app.navigation2.UserNavigator
import app.navigation2.VoicemailNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reload.prepareReload
import app.navigation.UsersManagementViewModel
import app.navigation.UsersAdapter
import app.navigation.DisplayErrorDialogHandler
import app.navigation.NumberRemovedHandler
import app.navigation.OptionSelectedHandler
import app.navigation.UpdateViewHandler

class UsersManagementFragment :
    HeaderFragment<HeaderContentUsersManagementBinding, FragmentUsersManagementBinding>(R.id.svLayout) {

    /**
     * Assigned at the start of onBindingReady, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userManagementViewModel: UsersManagementViewModel
    /**
     * Koin injection wrapped in Lazy, so the navigator is resolved only on the first read of
     * value.
     */
    val firstService: Lazy<UserNavigator> = inject()
    val router: DialogNavigator by inject()
    val secondService: Lazy<ProfileNavigation> = inject()
    val thirdService: Lazy<VoicemailNavigator> = inject()

    /**
     * Built once per fragment instance, on the first read of value in onBindingReady; the adapter
     * receives a DrawerOptionsBuilder bound to this fragment.
     */
    val usersAdapter: Lazy<UsersAdapter> = lazy {
        UsersAdapter(DrawerOptionsBuilder(this))
    }
    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * see the same selectedOptionData.
     */
    val fragmentViewModel: DrawerViewModel by sharedViewModel()


    override val headerInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeaderContentUsersManagementBinding
        get() = HeaderContentUsersManagementBinding::inflate
    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUsersManagementBinding
        get() = FragmentUsersManagementBinding::inflate

    override fun onBindingReady() {

        userManagementViewModel = getViewModel()
        // The safe casts leave currentUser and currentStatus null when an argument is missing or
        // has another type. The click handlers below check for that null.
        userManagementViewModel.currentUser =
            arguments?.getSerializable(ARGS_CURRENT_BUSINESS) as? UserInBusiness
        userManagementViewModel.currentStatus = arguments?.getSerializable(ARGS_CURRENT_USER)
            as? UserStatus


        userManagementViewModel.finishedEvent.observe(viewLifecycleOwner, UserDeletedHandler(this))
        userManagementViewModel.errorEvent.observe(viewLifecycleOwner) { displayErrorDialog(it) }
        userManagementViewModel.messageEvent.observe(viewLifecycleOwner, NumberRemovedHandler(this))

        // The role text is blanked before every update. A null user therefore leaves it empty and
        // is not passed to UpdateViewHandler.
        userManagementViewModel.currentUserView.observe(viewLifecycleOwner) { user ->
            clearDataState()

            user?.let(UpdateViewHandler(this))
        }
        userManagementViewModel.processing.observe(viewLifecycleOwner, SuspendUserChangeHandler(this))


        // Drops observers registered with the activity as owner before adding one tied to this
        // view's lifecycle. The activity-owned ones would otherwise outlive the view and also
        // react to a selected option.
        this.fragmentViewModel.selectedOptionData.removeObservers(requireActivity())
        this.fragmentViewModel.selectedOptionData.observe(viewLifecycleOwner) { data ->
            OptionSelectedHandler(this)(data)
        }

        shellBinding?.backButton?.setOnClickListener { backButtonPressed() }

        contentBinding?.apply {
            // Copies the email as currently shown, under a null clip label. A missing clipboard
            // service is skipped by the safe call.
            btnCopy.setOnClickListener {
                val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, emailValue.text))
            }
            userRoleRow.setOnClickListener {
                val user = userManagementViewModel.currentUser
                // findNavController() is evaluated first. Then a null user or a null status
                // returns from the listener before the confirmation is requested.
                firstService.value.confirmUserStatusChange(
                    findNavController(), user ?: return@setOnClickListener,
                    userManagementViewModel.currentStatus ?: return@setOnClickListener
                )

            }
            suspendUserRow.setOnClickListener {
                val user = userManagementViewModel.currentUser ?: return@setOnClickListener
                // The status decides every string in the dialog. For a SUSPENDED user, the
                // unsuspend title and description are used, with the user's name in the
                // description.
                val isSuspended = user.status == com.raltafen.chalkboard.type.UserStatus.SUSPENDED

                val dialog = Confirm.Simple(
                    header = getString(if (isSuspended) R.string.unsuspend_user_title else R.string.suspend_user_title),
                    warning = getString(if (isSuspended) R.string.unsuspend_user_description else R.string.suspend_user_description, user.fullName),
                    onClickConfirm = { userStatusCoroutine() }
                )
                router.showSimpleConfirmation(findNavController(), dialog)
            }
            deleteUserRow.setOnClickListener {
                val dialog = Confirm.Simple(
                    header = getString(R.string.delete_user_title, userManagementViewModel.currentUser?.fullName),
                    warning = getString(R.string.delete_user_description),
                    onClickConfirm = { reloadUsersCoroutine() }
                )
                router.showSimpleConfirmation(findNavController(), dialog)
            }
            updateButton.setOnClickListener { backButtonPressed() }

        }


        contentBinding?.apply{
            // Throws if the fragment is no longer attached
            requireContext()

            phoneNumbersRecyclerView.apply {
                layoutManager = LinearLayoutManagerWrapper()
                adapter = usersAdapter.value
            }
        }

        // Fills the views straight from the arguments so the screen has content before the reload
        // started in onResume finishes.
        userManagementViewModel.currentUser?.let(::showUserDetails)

        super.onBindingReady()
    }



    override val headerTitle: String?
        get() = null


    fun showUserDetails(user: UserInBusiness) {

        contentBinding?.apply {
            // The role's raw value is lowercased, then its first letter is title-cased in the
            // default locale. For example, "OWNER" becomes "owner" and then "Owner". A null role
            // leaves the text null.
            val role = user.role?.rawValue?.lowercase()
            val roleName = role?.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(
                    Locale.getDefault()
                ) else char.toString()
            }

            userRoleValue.text = roleName

            val isSuspended = user.status == com.raltafen.chalkboard.type.UserStatus.SUSPENDED

            this.apply {
                val unsuspendText = this.unsuspendUserRowTitle
                val suspendText = this.suspendUserRowTitle
                val suspendValue = this.suspendUserRowValue

                // Exactly one of the two row titles is visible. The suspended-value label appears
                // only together with the unsuspend title.
                if (isSuspended) {
                    suspendValue.visibility = View.VISIBLE
                    suspendText.visibility = View.GONE
                    unsuspendText.visibility = View.VISIBLE
                } else {
                    suspendValue.visibility = View.GONE
                    suspendText.visibility = View.VISIBLE
                    unsuspendText.visibility = View.GONE
                }
            }

            // isLoggedIn counts only when it is true; null counts as false. The second branch
            // checks the current user, not the user parameter, and holds when that user's role is
            // OWNER and currentStatus's role is not OWNER.
            val showOptions = user.isLoggedIn == true
                    || ((userManagementViewModel.currentUser?.role == UserRole.OWNER) && userManagementViewModel.currentStatus?.role != UserRole.OWNER)


            this.apply {

                val actionBtn = this.updateButton
                val divider = this.emailView
                actionBtn.isVisible = showOptions
                divider.isVisible = showOptions
                this.currentUserGroup.isClickable = showOptions

                val alpha = if (showOptions) 0.5f else 1.0f

                this.deleteUserRow.alpha = alpha
                this.suspendUserRow.alpha = alpha
                this.userRoleRow.alpha = alpha


            }

            emailValue.text = user.email

            addToNumbersRow.setOnClickListener {
                val current = userManagementViewModel.currentUser ?: return@setOnClickListener
                firstService.value.showUserPhoneNumbers(findNavController(), current.nodeId)
            }
        }

        val name = user.fullName
        val avatarUrl = user.avatar
        // A null or empty avatar shows initials taken from the name, using an empty string when
        // the name is null. Otherwise the initials are hidden and Glide loads a circle-cropped
        // copy of the sized URL into the avatar view.
        if (avatarUrl.isNullOrEmpty()) {
            headerBinding?.apply {
                userName.text = name
                avatarInitials.apply {
                    text = AppUtils.initials(name ?: "")
                    isVisible = true
                }
            }


        } else {
            headerBinding?.apply {
                userName.text = name
                avatarInitials.isGone = true
                Glide.with(requireContext())
                    .load(avatarUrl.toSizedAvatarUrl())
                    .circleCrop()
                    .into(avatar)
            }


        }
    }


    /**
     * Runs on every resume, including a return from this screen's dialogs, so the user is reloaded
     * each time. The result comes back through currentUserView.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = userManagementViewModel
        prepareReload()
        // The load runs in the view model's scope on its own dispatcher. Leaving the fragment does
        // not cancel it.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadUser()
        }
    }

    /**
     * Both the back button and the update button call this method, so both leave the screen
     * through the user navigator.
     */
    fun backButtonPressed() = firstService.value.goBack(findNavController())

    /** The page's errors show the generic error dialog (the first commit's DisplayErrorDialogHandler). */
    fun displayErrorDialog(error: Throwable) = DisplayErrorDialogHandler(this)(error)

    /** The user's details are drawn again from scratch: the role line is cleared first. */
    fun clearDataState() {
        contentBinding?.userRoleValue?.text = null
    }

    /**
     * Argument keys read in onBindingReady. The UserInBusiness is read under
     * ARGS_CURRENT_BUSINESS, and the UserStatus under ARGS_CURRENT_USER.
     */
    companion object {
        /**Arguments*/
        const val ARGS_CURRENT_BUSINESS = "userInBusiness"
        const val ARGS_CURRENT_USER = "currentUser"
    }
}
