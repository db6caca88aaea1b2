/*
 * Shows the settings screen for one phone number, whose node id arrives in the fragment arguments.
 * onCreateView hands that id to a fragment-scoped view model before the parent inflates the header
 * and content bindings. onBindingReady then fills the users list and subscribes to the view
 * model's live data and to a drawer view model shared with the activity. It also attaches a click
 * listener to each settings row. onResume asks for fresh user data, and the results come back
 * through the observers registered earlier.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.clicks.ClickDispatcher
import app.clicks.ClickRouter
import app.clicks.DispatchingClickListener
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentPhoneNumberSettingsBinding
import com.raltafen.chalkboard.databinding.HeaderPhoneNumberSettingsBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import app.deleteaccount.OnClickDispatcher
import app.listeners.LabelItemClickListener
import app.ui.multiselect.DrawerViewModel
import app.ui.multiselect.HeaderFragment
import app.navigation2.UserNavigator
import app.navigation2.VoicemailNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phonenumber.AutoReplyStatusTextSetter
import app.phonenumber.PhoneNumberSettingsHeaderBinder
import app.phonenumber.OptionSelectedReference
import app.phonenumber.PhoneNumberDeleteResultCallback
import app.phonenumber.PhoneNumberSettingsClickListener
import app.phonenumber.PhoneNumberSettingsErrorHandler
import app.phonenumber.PhoneNumberUsersAdapter
import app.phonenumber.PhoneNumberUsersViewModel
import app.phonenumber.RemoveUserCallback
import app.phonenumber.RenderUsersReference
import app.phonenumber.VoicemailStatusTextSetter
import app.phonenumber.WorkingHoursStatusTextSetter

class PhoneNumberSettingsFragment :
    HeaderFragment<HeaderPhoneNumberSettingsBinding, FragmentPhoneNumberSettingsBinding>(R.id.svLayout) {
    /**
     * Assigned in onCreateView; onBindingReady and onResume read it and would throw
     * UninitializedPropertyAccessException if they ran before that assignment.
     */
    lateinit var phoneNumberSettingsViewModel: PhoneNumberUsersViewModel
    val phoneNumberManager by inject<VoicemailNavigator>()
    val router by inject<DialogNavigator>()
    val callManager by inject<UserNavigator>()
    /**
     * sharedViewModel scopes this to the host activity, so every fragment in that activity sees
     * the same instance and the same selectedOptionData.
     */
    val settingsViewModel by sharedViewModel<DrawerViewModel>()
    /**
     * The lazy delegate builds the adapter once per fragment instance, so a recreated view gets
     * the same adapter and its items.
     */
    val usersAdapter by lazy { PhoneNumberUsersAdapter(BusinessSelectedLambda(this)) }

    /**
     * These getters return binding inflate references, which the parent uses to build the header
     * and content views.
     */
    override val headerInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeaderPhoneNumberSettingsBinding get() = HeaderPhoneNumberSettingsBinding::inflate
    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhoneNumberSettingsBinding get() = FragmentPhoneNumberSettingsBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Calling value resolves the Koin lazy at once. Repeated onCreateView calls get the same
        // instance while the fragment's ViewModelStore lives.
        phoneNumberSettingsViewModel = viewModel<PhoneNumberUsersViewModel>().value
        // This is null when there are no arguments or the key is absent. It is set before super so
        // the id is in place before any binding work.
        phoneNumberSettingsViewModel.currentPhoneNumber = arguments?.getString("phoneNumberNodeId")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBindingReady() {
        super.onBindingReady()
        contentBinding?.let {
            requireContext()
            it.usersRecyclerview.layoutManager = LinearLayoutManagerWrapper()
            it.usersRecyclerview.adapter = usersAdapter
        }
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Re-observing after the view is recreated therefore does not stack duplicates.
        phoneNumberSettingsViewModel.pendingDetails.observe(viewLifecycleOwner, Observer(PhoneNumberSettingsHeaderBinder(this)))
        // The view model is shared with the activity, so drop observers registered there before observing again
        settingsViewModel.selectedOptionData.removeObservers(requireActivity())
        settingsViewModel.selectedOptionData.observe(viewLifecycleOwner, Observer(OptionSelectedReference(this)))
        phoneNumberSettingsViewModel.users.observe(viewLifecycleOwner, Observer(RenderUsersReference(this)))
        phoneNumberSettingsViewModel.dialogEvents.observe(viewLifecycleOwner, Observer(VoicemailStatusTextSetter(this)))
        phoneNumberSettingsViewModel.addUsersResult.observe(viewLifecycleOwner, Observer(AutoReplyStatusTextSetter(this)))
        phoneNumberSettingsViewModel.workingHoursStatus.observe(viewLifecycleOwner, Observer(WorkingHoursStatusTextSetter(this)))
        phoneNumberSettingsViewModel.errors.observe(viewLifecycleOwner, Observer(PhoneNumberSettingsErrorHandler(this)))
        phoneNumberSettingsViewModel.message.observe(viewLifecycleOwner, Observer(RemoveUserCallback(this)))
        phoneNumberSettingsViewModel.isLoading.observe(viewLifecycleOwner, Observer(PhoneNumberDeleteResultCallback(this)))
        contentBinding?.let {
            // The same listener class serves two rows, told apart by the 0 and 1 passed here (the
            // second is on addUserRow).
            it.nameAndIconRow.setOnClickListener(PhoneNumberSettingsClickListener(this, 0))
            // Each remaining row gets its own listener type, built with a numeric code and this
            // fragment.
            it.autoReplyRow.setOnClickListener(ClickDispatcher(25, this))
            it.voicemailRow.setOnClickListener(ClickRouter(28, this))
            it.workingHoursRow.setOnClickListener(LabelItemClickListener(27, this))
            it.templatesRow.setOnClickListener(DispatchingClickListener(24, this))
            it.deleteNumberRow.setOnClickListener(OnClickDispatcher(4, this))
            it.addUserRow.setOnClickListener(PhoneNumberSettingsClickListener(this, 1))
        }
    }

    override val headerTitle: String?
        get() = null

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first display, so the user list is reloaded
        // whenever the screen comes back into view.
        phoneNumberSettingsViewModel.refreshUsersData()
    }
}
