/*
 * Lists the workspace's users on a multi-select page and, once a phone number is provisioned,
 * finishes setting it up. onBindingReady creates the view model, wires the close button, the back
 * press and both bottom buttons, and attaches a handler built around the fragment to each LiveData
 * of the view model. The public methods carry out the steps those streams drive: filling the list,
 * saving the new number's name, icon and colour from the navigation arguments, adding the selected
 * users, and finally popping back to the numbers list. The cancel confirmation leaves to the same
 * destination.
 */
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
import app.phonenumber.AddPhoneNumberDetailsCoroutine
import app.phonenumber.addUsersToNumber
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import kotlinx.coroutines.launch

class AddPhoneNumberUsersFragment : BaseMultiSelectFragment<MultiSelectHeaderBinding>() {
    override val shellInflater: (LayoutInflater, ViewGroup?, Boolean) -> MultiSelectHeaderBinding get() =
        MultiSelectHeaderBinding::inflate

    internal lateinit var addPhoneNumberUsersViewModel: AddPhoneNumberUsersViewModel

    /**
     * inject returns a Lazy, so the navigator is resolved on the first getRoutingHandler call
     * rather than when the fragment is built.
     */
    private val routingHandler = inject<DialogNavigator>()

    /**
     * Tells the base multi-select fragment to list users.
     */
    override val dataSourceType =
        MultiSelectAdapter.DataSourceType.USER

    /**
     * navArgs reads the fragment arguments lazily and throws on first access if the fragment has
     * none.
     */
    internal val args: AddPhoneNumberUsersFragmentArgs by navArgs()

    override fun onBindingReady() {
        // Assigned before the base setup and before any observer is attached, so the lateinit is
        // set before anything in this method reads it.
        addPhoneNumberUsersViewModel = getViewModel()

        super.onBindingReady()

        shellBinding?.apply {
            closeButton.setOnClickListener(ClickRouter(27, this@AddPhoneNumberUsersFragment))
        }

        // With the view as lifecycle owner, this callback only receives back presses while the
        // view is started. It is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = AddPhoneNumberUsersBackHandler(this@AddPhoneNumberUsersFragment)::invoke
        )

        // The secondary bottom button gets the confirm action and the main button gets the
        // force-confirm action.
        secondaryBottomButtonCallback = AddPhoneNumberConfirmDialogAction(this@AddPhoneNumberUsersFragment)::invoke
        mainBottomButtonCallback = AddPhoneNumberForceConfirmDialogAction(this@AddPhoneNumberUsersFragment)::invoke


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

    /**
     * Unwraps the lazy injection and resolves the navigator on its first use.
     */
    fun getRoutingHandler() = routingHandler.value

    /** The workspace's users arrive: the page lists them. */
    @Suppress("UNCHECKED_CAST")
    fun updateData(items: List<Any?>) = populateItems(items as List<MultiSelectAdapter.MultiSelectItem>)

    /** The number is provisioned (its new id): it gets the name, icon and colour chosen on the step before. */
    fun addPhoneNumberDetails(phoneNumberId: String?) {
        // A null id stops the chain here: the loading state is never shown and no details are
        // saved.
        if (phoneNumberId == null) return
        showLoading()
        // lifecycleScope is cancelled when the fragment is destroyed, so leaving the screen
        // mid-request cancels the details call.
        lifecycleScope.launch {
            // The icon and colour keys from the arguments go through safeValueOf before they reach
            // the coroutine, and the name is passed as it is.
            AddPhoneNumberDetailsCoroutine(phoneNumberId, args.phoneNumberName, PhoneNumberAvatarIcon.safeValueOf(args.phoneNumberIconKey),
                PhoneNumberAvatarColour.safeValueOf(args.phoneNumberColorKey), addPhoneNumberUsersViewModel).invokeSuspend()
        }
    }

    /** The new number's details are stored: the picked users get the number. */
    fun addUsersToPhoneNumber(phoneNumberId: String?) {
        if (phoneNumberId == null) return
        // The current selection is read here on the calling thread, before the coroutine starts.
        val userIds = userSelectedNumbers
        // This runs in viewModelScope, so unlike the details step it keeps going after the
        // fragment's view is destroyed and is cancelled only when the view model is cleared.
        addPhoneNumberUsersViewModel.viewModelScope.launch { addPhoneNumberUsersViewModel.addUsersToNumber(phoneNumberId, userIds) }
    }

    /** The new number is set up: back to the numbers list, which loads it. */
    fun usersAdded(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // With inclusive false, phoneNumbersFragment stays on top of the back stack. If it is not
        // on the stack, popBackStack returns false and nothing is popped.
        findNavController().popBackStack(R.id.phoneNumbersFragment, false)
    }

    fun showCancelConfirmation() {
        // Confirming runs the same pop as a successful save, so cancelling and finishing both land
        // on the numbers list.
        getRoutingHandler().showSimpleConfirmation(
            findNavController(),
            Confirm.Simple(
                header = getString(R.string.cancel_add_numbers_question),
                warning = getString(R.string.simple_confirm_dialog_generic_message),
                onClickConfirm = {
                    findNavController()
                        .popBackStack(R.id.phoneNumbersFragment, false)
                }
            )
        )
    }
}
