/*
 * Handles a save tap: with a non-empty titleField it builds a WorkspaceDetails from the form, then
 * either reports success at once if that equals the loaded details or launches
 * UpdateAccountDetailsCoroutine in the view model's scope; with an empty title it scrolls the form
 * to the top and shows an error.
 */
package app.workspace

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import app.business.model.WorkspaceDetails
import app.ui.binding2.LongFormBinding
import kotlinx.coroutines.launch
import inflight.InFlightTracker

class SaveClickHandler(private val binding: LongFormBinding, private val fragment: WorkspaceDetailsFragment) : Runnable {
  override fun run() {
    binding.run {
      titleField.clearError()
      if (!titleField.text.isNullOrEmpty()) {
        // companyField wins when it has text; otherwise cityField is used.
        val city = if ("${companyField.text}".isEmpty()) {
          "${cityField.text}"
        } else {
          "${companyField.text}"
        }
        val state = if (fragment.isUnitedStates) {
          countrySpinner.spinnerValue
        } else {
          "${emailField.text}"
        }
        // The country code is taken from countries_abbr at stateSpinner's selected position, so
        // the spinner's order must match that array.
        val newWorkspaceDetails = WorkspaceDetails(
            "${titleField.text}",
            typeSpinner.spinnerValue,
            "${invoiceField.text}", fragment.resources.getStringArray(R.array.countries_abbr).toList()[stateSpinner.selectedItemPosition],
            "${addressField.text}",
            "${addressLine2Field.text}",
            city,
            state,
            "${phoneField.text}"
        )
        val viewModel = fragment.workspaceDetailsViewModel

        // Check to see if fields have been updated
        if (newWorkspaceDetails == viewModel.workspaceDetailsLiveData.value) {
          // No need to update
          viewModel.successLiveData.i(Unit)
        } else {
          // begin and end only bracket the launch call, which returns once the coroutine is
          // started, not when the update finishes.
          InFlightTracker.begin()
          try {
            viewModel.viewModelScope.launch {
              UpdateAccountDetailsCoroutine(viewModel, newWorkspaceDetails).invokeSuspend()
            }
          } finally {
            InFlightTracker.end()
          }
        }
      } else {
        binding.scrollContainer.post(ResetScrollRunnable(this))
        titleField.showError(fragment.getString(R.string.empty_workspace_error_message))
      }
    }
  }
}
