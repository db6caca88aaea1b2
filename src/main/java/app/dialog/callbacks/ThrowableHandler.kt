/*
 * Schedules the dialog's logout timer for each non-null error, and ignores null values.
 */
package app.dialog.callbacks

import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

internal class ThrowableHandler(private val dlg: SubEndedAccSuspendedDialog) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.also {
            dlg.scheduleLogoutTimer()
        }
    }
}
