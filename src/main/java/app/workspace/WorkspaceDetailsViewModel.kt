package app.workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.business.model.WorkspaceDetails
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentWorkspaceDetailsBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The workspace details screen's model: FetchWorkspaceDetailsCoroutine loads the business (and the
 * time zones) into it, UpdateAccountDetailsCoroutine saves the form through UpdateBusinessMutation.
 */
class WorkspaceDetailsViewModel(
    val graphQlClientProvider: AuthService,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    val timeZonesLiveData = MutableLiveData<ArrayList<String>>()
    val workspaceDetailsLiveData = MutableLiveData<WorkspaceDetails>()
    val errorLiveData = SingleLiveEvent<Exception>()
    val updatingLiveData = MutableLiveData<Boolean>()
    val successLiveData = SingleLiveEvent<Unit>()

    val detailsResult: LiveData<WorkspaceDetails> get() = workspaceDetailsLiveData

    /** The server sends no country list; the screen keeps the one from its resources. */
    val countryResult: LiveData<List<String>> = MutableLiveData()

    val saveResult: LiveData<Boolean> = successLiveData.map { true }

    suspend fun fetchWorkspaceDetails() = FetchWorkspaceDetailsCoroutine(this).invokeSuspend()

    /**
     * The details as the form shows them (as SaveClickHandler reads them: a non-empty town wins over
     * the city, the state comes from the spinner only for the United States); unchanged details
     * count as saved without a request.
     */
    fun saveWorkspaceDetails(binding: FragmentWorkspaceDetailsBinding, isUnitedStates: Boolean) {
        val loaded = workspaceDetailsLiveData.value
        val codes = binding.root.resources.getStringArray(R.array.countries_abbr)
        val details = WorkspaceDetails(
            "${binding.formFieldWorkspaceName.getText()}",
            binding.formFieldTimeZone.takeIf { it.selectedItemPosition >= 0 }?.spinnerValue ?: loaded?.timeZone ?: "",
            "${binding.formFieldInvoiceName.getText()}",
            codes.getOrElse(binding.formFieldCountry.selectedItemPosition) { loaded?.countryCode ?: "" },
            "${binding.formFieldAddressLine1.getText()}",
            "${binding.formFieldAddressLine2.getText()}",
            "${binding.formFieldTownCity.getText()}".ifEmpty { "${binding.formFieldCity.getText()}" },
            if (isUnitedStates) binding.formFieldStateUS.spinnerValue else "${binding.formFieldState.getText()}",
            "${binding.formFieldZipCode.getText()}".ifEmpty { "${binding.formFieldPostCode.getText()}" },
        )
        if (details == loaded) {
            successLiveData.value = Unit
        } else {
            viewModelScope.launch { UpdateAccountDetailsCoroutine(this@WorkspaceDetailsViewModel, details).invokeSuspend() }
        }
    }
}
