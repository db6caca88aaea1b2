/*
 * Shows a phone number list screen on top of HeaderFragment and wires the screen's LiveData,
 * fragment results and row clicks to small handler objects that each hold this fragment.
 * onCreateView resolves both view models before delegating to super, and onBindingReady then
 * subscribes to them and sets up the RecyclerView and click rows. Each onResume asks the view
 * model for phone numbers again. onDestroyView dismisses any dialog still held in dialogFragment.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.ui.multiselect.HeaderFragment
import app.deleteaccount.OnClickDispatcher
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentPhoneNumbersBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import androidx.fragment.app.setFragmentResultListener
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason
import navigation.MainRouter
import app.navigation2.PhoneNumberNavigator
import app.navigation2.VoicemailNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phonenumber.DisplayErrorDialogReference
import app.phonenumber.HidePhoneNumbersLoadingAction
import app.phonenumber.PhoneNumberAdapter
import app.phonenumber.PhoneNumberSettingsViewModel
import app.phonenumber.PhoneNumbersClickListener
import app.phonenumber.RenderPhoneNumberListReference
import app.phonenumber.SelectedNumberResultListener
import app.phonenumber.ShowContactSupportReference
import app.profile.ProfileViewModel

class PhoneNumbersFragment : HeaderFragment<ViewBinding, FragmentPhoneNumbersBinding>(
    R.id.svLayout
) {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneNumbersViewModel: PhoneNumberSettingsViewModel
    lateinit var profileViewModel: ProfileViewModel
    val router by inject<DialogNavigator>()
    val routerOne by inject<VoicemailNavigator>()
    val routerTwo by inject<MainRouter>()
    val routerThree by inject<PhoneNumberNavigator>()

    var dialogFragment: DialogFragment? = null
    /**
     * Built on first read, normally when onBindingReady attaches it to the RecyclerView; its
     * selection callback keeps a reference to this fragment.
     */
    val adapter: PhoneNumberAdapter by lazy {
        PhoneNumberAdapter(PhoneNumberSelectedLambda(this))
    }

    override val contentInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentPhoneNumbersBinding get() =
        FragmentPhoneNumbersBinding::inflate

    /**
     * No header binding factory is supplied, only the content binding.
     */
    override val headerInflater: ((inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> ViewBinding)? get() =
        null

    override val headerTitle: String get() = getString(R.string.phone_numbers)

    override fun onBindingReady() {
        super.onBindingReady()
        // Each observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed and is registered again when a new view is bound.
        phoneNumbersViewModel.provisionStatusFlow.observe(
            viewLifecycleOwner,
            Observer(HidePhoneNumbersLoadingAction(this@PhoneNumbersFragment))
        )
        phoneNumbersViewModel.usersData.observe(
            viewLifecycleOwner,
            Observer(RenderPhoneNumberListReference(this@PhoneNumbersFragment))
        )
        phoneNumbersViewModel.successEvent.observe(
            viewLifecycleOwner,
            Observer(DisplayErrorDialogReference(this@PhoneNumbersFragment))
        )
        profileViewModel.typeformUrlData.observe(
            viewLifecycleOwner,
            Observer(ShowContactSupportReference(this@PhoneNumbersFragment))
        )
        // Results reach this fragment only when the sender uses the same "selectedNumber" key.
        setFragmentResultListener(
            "selectedNumber",
            SelectedNumberResultListener(this@PhoneNumbersFragment)
        )
        // If contentBinding is null, the list gets no layout manager or adapter.
        contentBinding?.phoneNumbersRecyclerView?.apply {
            layoutManager = LinearLayoutManagerWrapper(requireContext())
            adapter = this@PhoneNumbersFragment.adapter
        }
        contentBinding?.apply {
            // This listener gets only the code 1, while the add row below passes code 5 together
            // with this fragment.
            portExistingNumberRow.setOnClickListener(
                PhoneNumbersClickListener(1)
            )
            addNewPhoneNumberRow.setOnClickListener(
                OnClickDispatcher(5, this@PhoneNumbersFragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both view models are resolved before super.onCreateView, so the lateinit fields are set
        // before binding callbacks read them.
        phoneNumbersViewModel = viewModel<PhoneNumberSettingsViewModel>().value
        profileViewModel = viewModel<ProfileViewModel>().value
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a dialog left open when the view goes away; nothing happens if none was stored.
        dialogFragment?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is recoloured only while a context is attached.
        context?.let { context ->
            requireActivity().window.statusBarColor = context.getColor(R.color.white)
        }
        // Runs on every resume, so the list reloads whenever the user comes back to this screen.
        phoneNumbersViewModel.getPhoneNumbers()
    }

    /** The branch of the add-number click (OnClickDispatcher 5) for each provisioning status reason. */
    object StatusReasonSwitchMap {
        /**
         * Sized to the enum's value count, so reasons not set below keep 0; for example, the slot
         * at REACHED_PHONE_NUMBER_LIMIT's ordinal holds 2.
         */
        val reasonOrdinalMap = IntArray(ProvisionPhoneNumberStatusReason.values().size).apply {
            this[ProvisionPhoneNumberStatusReason.PASSED_CHECKS.ordinal] = 1
            this[ProvisionPhoneNumberStatusReason.REACHED_PHONE_NUMBER_LIMIT.ordinal] = 2
            this[ProvisionPhoneNumberStatusReason.SUBSCRIPTION_NOT_ACTIVE.ordinal] = 3
            this[ProvisionPhoneNumberStatusReason.BILLING_METHOD_NOT_SUPPORTED.ordinal] = 4
        }
    }

    companion object {
        const val STABLE = 0
    }
}
