/*
 * Shows a multi-select list of users and passes the chosen entries to the view model's
 * allowUsersToSeeUsers call. onCreateView gets the view model, connects its users, count and error
 * LiveData to handler objects, and starts loading for the node id in the navigation arguments. The
 * bottom-button callback set in onBindingReady then sends the view model's phoneNumberId with the
 * current selection. The view model is held in a lateinit field, so the callback depends on
 * onCreateView having run first.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raltafen.chalkboard.R
import app.ui.binding2.MultiSelectBinding
import app.ui.binding2.BackHeaderBinding
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.DialogNavigator
import kotlinx.coroutines.launch
import app.ui.multiselect.BaseMultiSelectFragment
import app.navigation2.UserNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.phonenumber.AddedUsersCountHandler
import app.phonenumber.NoUsersAddedErrorHandler
import app.phonenumber.PhoneNumberUsersErrorHandler
import app.phonenumber.PhoneNumberUsersFragmentArgs

class PhoneNumberUsersFragment : BaseMultiSelectFragment<BackHeaderBinding>() {

    private lateinit var phoneNumberUsersViewModel: PhoneNumberUsersViewModel
    override val dataSourceType = MultiSelectAdapter.DataSourceType.USER
    val sessionManager = inject<UserNavigator>()
    val navigator = inject<DialogNavigator>()
    private val args by navArgs<PhoneNumberUsersFragmentArgs>()

    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> MultiSelectBinding get() =
        MultiSelectBinding::inflate

    override val shellInflater: (LayoutInflater, ViewGroup?, Boolean) -> BackHeaderBinding get() =
        BackHeaderBinding::inflate

    override fun onBindingReady() {
        // The lambda reads the lateinit view model only when the button is pressed. The loading
        // indicator is shown before the request starts.
        mainBottomButtonCallback = {
            showLoading()
            phoneNumberUsersViewModel.allowUsersToSeeUsers(
                phoneNumberUsersViewModel.phoneNumberId,
                userSelectedNumbers
            )
        }
        super.onBindingReady()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This assignment must happen before the bottom-button callback can run. Otherwise reading
        // the lateinit field throws.
        phoneNumberUsersViewModel = getViewModel()
        with(phoneNumberUsersViewModel) {
            users.observe(viewLifecycleOwner, DataLoadedAdapter(this@PhoneNumberUsersFragment))
            userCount.observe(viewLifecycleOwner, AddedUsersCountHandler(this@PhoneNumberUsersFragment))
            fetchError.observe(viewLifecycleOwner, PhoneNumberUsersErrorHandler(this@PhoneNumberUsersFragment))
            actionError.observe(viewLifecycleOwner, NoUsersAddedErrorHandler(this@PhoneNumberUsersFragment))
            // The node id comes from the navigation arguments. Results and failures reach the
            // handlers registered above rather than a return value.
            fetchUsersData(args.nodeId)
        }
        // Building the view is left to the base class.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {

        const val defaultIndex = 0
    }
}
