/*
 * Re-runs the fragment's updateAddressFields whenever a spinner item is selected and discards its
 * result; clearing the selection does nothing.
 */
package app.workspace

import android.view.View
import android.widget.AdapterView
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment

class SpinnerItemSelectedListener(private val fragment: WorkspaceDetailsFragment) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    fragment.updateAddressFields()
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {}
}
