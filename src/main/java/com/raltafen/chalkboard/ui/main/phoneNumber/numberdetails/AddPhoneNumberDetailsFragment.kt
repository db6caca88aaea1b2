/*
 * Collects the name, icon and colour for a phone number passed in the fragment arguments, then
 * saves them through the view model. Two grids are filled by adapters whose lists come from the
 * view model's colour and icon LiveData via binder observers. The buttons either save the choices,
 * skip the step, or ask for confirmation before leaving. The name field writes each edit into the
 * view model's numberName, which the continue button and onPhoneNumberSelected later read. The
 * view model must be assigned in onCreateView before onViewBound uses it.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import androidx.navigation.fragment.findNavController
import app.navigation2.AnalyticsTracker
import app.phonenumber2.AddPhoneNumberDetailsBackCallback
import app.phonenumber2.AddPhoneNumberDetailsColorsBinder
import app.phonenumber2.AddPhoneNumberDetailsErrorHandler
import app.phonenumber2.AddPhoneNumberDetailsIconsBinder
import app.phonenumber2.AddPhoneNumberDetailsViewModel
import app.phonenumber2.ColorIconAdapter
import app.phonenumber2.PhoneNumberAdapter
import app.ui.multiselect.BindingFragment

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentAddPhoneNumberDetailsBinding
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.DialogNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.core.widget.doAfterTextChanged
import com.raltafen.chalkboard.models.PhoneNumber

class AddPhoneNumberDetailsFragment() :
    BindingFragment<FragmentAddPhoneNumberDetailsBinding>() {

    internal val router: DialogNavigator by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Assigned in onCreateView before super.onCreateView runs, so it is set before anything the
     * base class does in that call; reading it earlier throws.
     */
    lateinit var addPhoneNumberDetailsViewModel: AddPhoneNumberDetailsViewModel

    /**
     * Created lazily on first use, with a selection handler that holds a reference to this
     * fragment.
     */
    val coloursAdapter: PhoneNumberAdapter by lazy {
        PhoneNumberAdapter(
            AddPhoneNumberSelectionHandler(this)
        )
    }

    val iconsAdapter: ColorIconAdapter by lazy {
        ColorIconAdapter()
    }

    /**
     * Filled in onViewBound and read by the continue button's save call.
     */
    lateinit var phoneNumber: String

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPhoneNumberDetailsBinding
        = FragmentAddPhoneNumberDetailsBinding::inflate

    override fun onViewBound() {
        // A missing argument becomes an empty string rather than null, so the later save calls
        // always get a non-null number.
        phoneNumber = arguments?.getString("phoneNumber") ?: ""

        binding?.let { binding ->
            // One grid column per 44dp of screen width
            val coloursDisplayMetrics = requireContext().resources.displayMetrics
            // For example, a 1080 px wide screen at density 2.75 is about 392.7 dp wide, and 392.7
            // / 44 truncates to 8 columns.
            val coloursLayoutManager =
                GridLayoutManager(requireContext(), (coloursDisplayMetrics.widthPixels / coloursDisplayMetrics.density / 44.0f).toInt())
            binding.iconsRecyclerview.run {
                layoutManager = coloursLayoutManager
                adapter = coloursAdapter
            }

            val iconsDisplayMetrics = requireContext().resources.displayMetrics
            val iconsLayoutManager =
                GridLayoutManager(requireContext(), (iconsDisplayMetrics.widthPixels / iconsDisplayMetrics.density / 44.0f).toInt())
            binding.coloursRecyclerview.run {
                layoutManager = iconsLayoutManager
                adapter = iconsAdapter
            }
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binders never touch a view that no longer exists.
        addPhoneNumberDetailsViewModel.coloursLiveData.observe(
            viewLifecycleOwner,
            Observer(AddPhoneNumberDetailsColorsBinder(this))
        )
        addPhoneNumberDetailsViewModel.iconsLiveData.observe(
            viewLifecycleOwner,
            Observer(AddPhoneNumberDetailsIconsBinder(this))
        )
        addPhoneNumberDetailsViewModel.errorSubject.observe(
            viewLifecycleOwner,
            Observer(AddPhoneNumberDetailsErrorHandler(this))
        )

        binding?.let { binding ->
            binding.surpriseMeButton.setOnClickListener {
                // The view model's submit handles this button; the fragment does no other work
                // here.
                addPhoneNumberDetailsViewModel.submit()
            }

            binding.skipButton.setOnClickListener {
                binding.run {
                    val selectedNumber = AddPhoneNumberUiMapper.map(
                        coloursAdapter.currentList,
                        iconsAdapter.currentList
                    ).firstOrNull { it.isSelected }
                    // If any mapped item is selected, the user has made a choice, so a
                    // confirmation is shown instead of dropping it silently.
                    if (selectedNumber == null) {
                        addPhoneNumberDetailsViewModel.skipColourIconSetup()
                    } else {
                        showCancelConfirmDialog()
                    }
                }
            }

            binding.continueButton.setOnClickListener {
                binding.run {
                    editTextName.clearFocus()
                    editTextName.hideKeyboard()
                    // Any missing selection or unset LiveData becomes an empty id, and a null name
                    // becomes an empty string, so the save call never receives null.
                    addPhoneNumberDetailsViewModel.storePhoneNumber(
                        phoneNumber = phoneNumber,
                        name = addPhoneNumberDetailsViewModel.numberName.orEmpty(),
                        icon = addPhoneNumberDetailsViewModel.iconsLiveData.value?.firstOrNull { it.isSelected }?.id.orEmpty(),
                        colour = addPhoneNumberDetailsViewModel.coloursLiveData.value?.firstOrNull { it.isSelected }?.id.orEmpty(),
                        success = {
                            onPhoneNumberSelected(PhoneNumber(null, phoneNumber, null))
                        }
                    )
                }
            }

            // Only clears focus and hides the keyboard; it does not navigate or change any state.
            binding.btnClose.setOnClickListener {
                binding.run {
                    editTextName.clearFocus()
                    editTextName.hideKeyboard()
                }
            }
        }

        // Bound to the view lifecycle, so the callback only intercepts back while the view is
        // started and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = AddPhoneNumberDetailsBackCallback(this)
        )
        // A null Editable stores null, which the continue button and onPhoneNumberSelected later
        // read as an empty name.
        binding?.editTextName?.doAfterTextChanged { addPhoneNumberDetailsViewModel.numberName = it?.toString() }
    }

    /** The name, icon and colour are chosen: on to the users step, which provisions the number and sends them. */
    fun onPhoneNumberSelected(number: PhoneNumber) {
        // The icon and colour values come from the view model's iconKey and colourKey, not from
        // the selected ids passed to storePhoneNumber.
        analyticsTracker.savePhoneNumberDetails(findNavController(), number.phoneNumberE164,
            addPhoneNumberDetailsViewModel.numberName.orEmpty(), addPhoneNumberDetailsViewModel.iconKey, addPhoneNumberDetailsViewModel.colourKey)
    }

    /**
     * Confirming pops the back stack and leaves this screen; dismissing the dialog keeps the
     * current selections.
     */
    fun showCancelConfirmDialog() {
        router.showSimpleConfirmation(
            navController = findNavController(),
            confirm = Confirm.Simple(
                header = getString(R.string.cancel_add_numbers_question),
                warning = getString(R.string.simple_confirm_dialog_generic_message),
                onClickConfirm = {
                    findNavController().popBackStack()
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        addPhoneNumberDetailsViewModel = getViewModel()

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
