/*
 * Shows and edits a phone number's name, icon and colour, with the icons and colours in two grids
 * below a header. The view model is lateinit and is assigned in onCreateView before the base class
 * runs. onBindingReady then reads the node id from the arguments, sets up both grids and attaches
 * LiveData observers tied to the view lifecycle. It wires the buttons and requests the details
 * last. Saving reads the typed name and the keys selected in both adapters.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.clicks.ClickRouter
import app.phonenumber2.ColorIconAdapter
import app.phonenumber2.PhoneNumberAdapter
import app.phonenumber2.PhoneNumberDetailsColorsBinder
import app.phonenumber2.PhoneNumberDetailsErrorHandler
import app.phonenumber2.PhoneNumberDetailsIconsBinder
import app.phonenumber2.PhoneNumberDetailsNameBinder
import app.phonenumber2.PhoneNumberDetailsSavedCallback
import app.phonenumber2.PhoneNumberDetailsViewModel
import app.phonenumber2.FetchPhoneNumberDetailsCoroutine
import app.ui.multiselect.HeaderFragment
import com.raltafen.chalkboard.R
import app.ui.binding2.CollapsingHeaderBinding
import com.raltafen.chalkboard.databinding.FragmentPhoneNumberDetailsBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import inflight.InFlightTracker
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PhoneNumberDetailsFragment : HeaderFragment<ViewBinding, FragmentPhoneNumberDetailsBinding>() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneNumberDetailsViewModel: PhoneNumberDetailsViewModel
    val router: DialogNavigator by inject()
    /**
     * Created lazily on first use. Its handler sends each picked icon's image to coloursAdapter,
     * not back to this adapter.
     */
    val iconsAdapter: PhoneNumberAdapter by lazy {
        PhoneNumberAdapter(
            IconSelectionHandler(this@PhoneNumberDetailsFragment)
        )
    }
    val coloursAdapter by lazy { ColorIconAdapter() }

    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhoneNumberDetailsBinding = FragmentPhoneNumberDetailsBinding::inflate
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null
    override val headerTitle: String get() = getString(R.string.name_and_icon)

    override fun onBindingReady() {
        // If the arguments or the key are missing, this yields an empty id, and that empty id is
        // still passed to fetchPhoneNumberDetails at the end.
        phoneNumberDetailsViewModel.phoneNumber = arguments?.getString("phoneNumberNodeId").orEmpty()
        super.onBindingReady()

        (contentBinding as FragmentPhoneNumberDetailsBinding?)?.apply {
            // One column per 44dp of screen width
            val iconsLayoutManager =
                GridLayoutManager(requireContext(), requireContext().resources.displayMetrics.run { widthPixels / density / 44f }.toInt())
            // A worked case: 1080 px at density 2.625 is about 411 dp, and 411 / 44 is about 9.35,
            // so toInt truncates it to 9 columns.
            iconsRecyclerview.layoutManager = iconsLayoutManager
            iconsRecyclerview.adapter = iconsAdapter

            //Colours
            val coloursLayoutManager = GridLayoutManager(requireContext(),
                requireContext().resources.displayMetrics.run { widthPixels / density / 44f }.toInt()
            )
            // Uses the same column count as the icons grid.
            coloursRecyclerview.layoutManager = coloursLayoutManager
            coloursRecyclerview.adapter = coloursAdapter
        }
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is not stacked again when the view is recreated.
        phoneNumberDetailsViewModel.mutableName.observe(
            viewLifecycleOwner,
            PhoneNumberDetailsNameBinder(this)
        )
        phoneNumberDetailsViewModel.avatars.observe(viewLifecycleOwner, PhoneNumberDetailsIconsBinder (this))
        phoneNumberDetailsViewModel.colours.observe(viewLifecycleOwner,
            PhoneNumberDetailsColorsBinder(this)
        )

        // Save success and errors reach the fragment through separate callbacks.
        phoneNumberDetailsViewModel.updateSucceeded
            .observe(viewLifecycleOwner,
                PhoneNumberDetailsSavedCallback(this@PhoneNumberDetailsFragment))
        phoneNumberDetailsViewModel.errorEvent.observe(viewLifecycleOwner,
            PhoneNumberDetailsErrorHandler(this@PhoneNumberDetailsFragment))
        shellBinding?.backButton?.setOnClickListener {
            // Back clicks are delegated to a ClickRouter built with code 9 and this fragment.
            ClickRouter(9, this).onClick(it)
        }
        (contentBinding as FragmentPhoneNumberDetailsBinding?)?.surpriseMeButton?.setOnClickListener {
            phoneNumberDetailsViewModel.resetToDefaults()
        }
        (contentBinding as FragmentPhoneNumberDetailsBinding?)?.apply { saveButton.setOnClickListener {
            // Both adapters need a selection, or the !! operator throws NullPointerException. The
            // name comes from searchField's current text.
            phoneNumberDetailsViewModel.updatePhoneNumberDetails(searchField.text.toString(), iconsAdapter.getSelectedItem()!!.key, coloursAdapter.selectedItem!!.key)
        } }

        // The fetch runs after every observer is attached, so its results have listeners.
        phoneNumberDetailsViewModel.let { viewModel ->
            viewModel.fetchPhoneNumberDetails(viewModel.phoneNumber)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Koin's getViewModel is scoped to this fragment. The view model is assigned before the
        // base class inflates the view, so the later binding callback can use it.
        phoneNumberDetailsViewModel = getViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
