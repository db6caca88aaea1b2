/* The branches of app.settings.SettingsClickListener whose classes (the sessions adapter, the template
 * dialog) don't compile with it yet. Each moves back into SettingsClickListener's when when its screen compiles; this
 * file stays on build/excluded.txt. */
package app.settings

import com.raltafen.chalkboard.ui.main.settings.sessions.SessionRecyclerAdapter
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import app.templates.SaveTemplateConfirmationCallback
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.R
import androidx.navigation.fragment.NavHostFragment

private fun SettingsClickListener.pendingBranches() {
        when (actionId) {
            1 -> {
                with(target as SessionRecyclerAdapter) {
                    listener?.onActionSelected()
                }
            }
        }
}
