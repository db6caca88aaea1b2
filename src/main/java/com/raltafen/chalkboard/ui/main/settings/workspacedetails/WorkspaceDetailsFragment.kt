package com.raltafen.chalkboard.ui.main.settings.workspacedetails

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import app.ui.multiselect.HeaderFragment
import app.workspace.RenderDetailsFunction
import app.workspace.WorkspaceDetailsViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentWorkspaceDetailsBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import inflight.InFlightTracker
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WorkspaceDetailsFragment : HeaderFragment<
        Nothing,
        FragmentWorkspaceDetailsBinding
>(
    R.id.workspaceDetailsScrollView
) {
    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWorkspaceDetailsBinding =
        FragmentWorkspaceDetailsBinding::inflate

    // With Nothing as the header type no header binding can exist, so null is the only value.
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> Nothing)? = null

    private lateinit var workspaceDetailsViewModel: WorkspaceDetailsViewModel
    val binding get() = contentBinding
    private val navigator: DialogNavigator by inject()

    override val headerTitle: String? get() {
        return getString(R.string.workspace_details)
    }

    /**
     * Initializes view components after binding is ready.
     * Fetches the workspace details, fills the country and state spinners,
     * observes the view model and wires up the form listeners.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        workspaceDetailsViewModel = getViewModel()
        val viewModel = workspaceDetailsViewModel
        // release() sits in the fetch's finally, so the work counts as in flight until the fetch
        // has ended, however it ends.
        InFlightTracker.acquire()
        viewModel.viewModelScope.launch {
            try {
                viewModel.fetchWorkspaceDetails()
            } finally {
                InFlightTracker.release()
            }
        }

        val countryArray = resources.getStringArray(R.array.countries)
        val stateArray = resources.getStringArray(R.array.states)
        
        binding?.formFieldCountry?.setArray(countryArray.toCollection(ArrayList()))
        binding?.formFieldStateUS?.setArray(stateArray.toCollection(ArrayList()))
        
        binding?.let { b ->
            workspaceDetailsViewModel.detailsResult.observe(viewLifecycleOwner) { details ->
                RenderDetailsFunction(this@WorkspaceDetailsFragment)(details)
                // Re-applies the country-dependent layout whenever details arrive, not only when
                // the country changes.
                updateAddressFields()
            }

            // Replaces the list loaded from resources once the view model supplies its own.
            workspaceDetailsViewModel.countryResult.observe(viewLifecycleOwner) { countries ->
                b.formFieldCountry.setArray(countries.toCollection(ArrayList()))
            }

            workspaceDetailsViewModel.saveResult.observe(viewLifecycleOwner) { success ->
                if (success) {
                    navigator.showSuccessDialog(getString(R.string.workspace_details_updated))
                }
            }
        }

        binding?.let { b ->
            // Save button click listener
            b.btnSave.setOnClickListener {
                // Uses the flag set by the last updateAddressFields call. It stays false until
                // that has run once.
                workspaceDetailsViewModel.saveWorkspaceDetails(b, isUnitedStates)
            }

            // Country spinner listener
            b.formFieldCountry.activeSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                   updateAddressFields()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            b.formFieldWorkspaceName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Save stays enabled only while the name has a non-whitespace character. Null
                    // or blank text disables it.
                    b.btnSave.isEnabled = !s.isNullOrBlank()
                }

                override fun afterTextChanged(s: Editable?) {
                    // No action needed here
                }
            })
        }
    }

    // Whether the selected country is the United States
    private var isUnitedStates: Boolean = false

    /**
     * Configures field visibility based on the selected country.
     * For United States: shows the state spinner, ZIP code and city fields and clears the town/city field.
     * For other countries: shows the town/city, post code and state fields and clears the city field.
     */
    fun updateAddressFields(): Boolean {
        // Matches the spinner text against the localized string, so the spinner entries must use
        // that same resource text.
        val isUnitedStates = (binding?.formFieldCountry?.spinnerValue == getString(R.string.united_states))
        this.isUnitedStates = isUnitedStates

        binding?.let { b ->
            b.formFieldStateUS.visibility = if (isUnitedStates) View.VISIBLE else View.GONE
            b.formFieldZipCode.visibility = if (isUnitedStates) View.VISIBLE else View.GONE
            b.formFieldCity.visibility = if (isUnitedStates) View.VISIBLE else View.GONE
            val empty = ""
            // Only the field about to be hidden is cleared, so a value typed under the other
            // layout is not kept and sent on save.
            if (isUnitedStates) b.formFieldTownCity.setText(empty) else b.formFieldCity.setText(empty)
            b.formFieldTownCity.visibility = if (isUnitedStates) View.GONE else View.VISIBLE
            b.formFieldPostCode.visibility = if (isUnitedStates) View.GONE else View.VISIBLE
            b.formFieldState.visibility = if (isUnitedStates) View.GONE else View.VISIBLE
        }
       
        // Returns the same flag it stores, so callers need not read the field.
        return isUnitedStates
    }
}
