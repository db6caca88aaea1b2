/*
 * Runs after a successful save: shows the workspace_details_updated message on the form's root
 * view, then calls f2.b_2.m(this).r() with the fragment.
 */
package app.workspace

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment

class SavedSuccessHandler(private val fragment: WorkspaceDetailsFragment) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    fragment.run {
      dialogNavigator.value.showMessage(binding?.root as View, getString(R.string.workspace_details_updated), null)
      f2.b_2.m(this).r()
    }
  }
}
