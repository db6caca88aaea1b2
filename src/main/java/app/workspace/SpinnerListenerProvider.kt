/*
 * Creates a new SpinnerItemSelectedListener bound to the fragment on each call, so no instance is
 * shared between calls.
 */
package app.workspace

import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment

class SpinnerListenerProvider(private val fragment: WorkspaceDetailsFragment) : () -> SpinnerItemSelectedListener {
  override fun invoke(): SpinnerItemSelectedListener = SpinnerItemSelectedListener(fragment)
}
