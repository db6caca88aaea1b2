/*
 * Fills the workspace form from a WorkspaceDetails and does nothing when the fragment's binding is
 * null; the country name is found by index, so countries_abbr and countries must line up entry by
 * entry.
 */
package app.workspace

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import app.business.model.WorkspaceDetails

class RenderDetailsFunction(private val fragment: WorkspaceDetailsFragment) : (WorkspaceDetails) -> Unit {
  override fun invoke(wsDetails: WorkspaceDetails) {
    fragment.run {
      binding?.run {
        // An empty country code leaves formFieldCountry as it is.
        if (wsDetails.countryCode.isNotEmpty()) {
          // The code's index in countries_abbr, say 2, picks entry 2 of countries as the name to
          // select.
          val stateIndex =
            resources.getStringArray(R.array.countries_abbr).toList().indexOf(wsDetails.countryCode.ifEmpty { resources.getStringArray(R.array.countries_abbr).toList().first() })

          val country = resources.getStringArray(R.array.countries).toList()[stateIndex].ifEmpty { "" }

          formFieldCountry.selectItem(country)

        }

        formFieldWorkspaceName.setText(wsDetails.workspaceName)
        formFieldInvoiceName.setText(wsDetails.invoiceName)
        formFieldTimeZone.selectItem(wsDetails.timeZone)
        formFieldAddressLine1.setText(wsDetails.addressLine1)
        formFieldAddressLine2.setText(wsDetails.addressLine2)
        formFieldTownCity.setText(wsDetails.city)
        formFieldCity.setText(wsDetails.city)
        // The result of updateAddressFields decides whether the state goes to the US state spinner
        // or to the free-text state field.
        if (updateAddressFields()) {
          formFieldStateUS.selectItem(wsDetails.state)
        } else {
          formFieldState.setText(wsDetails.state)
        }
        formFieldPostCode.setText(wsDetails.postalCode)
      }
    }
  }
}
