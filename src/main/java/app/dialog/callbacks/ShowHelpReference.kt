/*
 * Opens a non-null reference through UrlLauncher with ExternalLinks, while a null reference does
 * nothing.
 */
package app.dialog.callbacks

import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

internal class ShowHelpReference(private val dlg: SubEndedAccSuspendedDialog) : (String?) -> Unit {
    override fun invoke(ref: String?) {
        ref?.let { UrlLauncher.openUrl(it, ExternalLinks) }
    }
}
