/*
 * Declares how the primary and secondary buttons of a popup message dialog are handled, with each
 * call receiving the dialog and its view model.
 */
package app.dialog.navigation

import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel

interface ModalCoordinator : BaseCoordinator {
    fun handlePrimaryAction(dialog: PopUpMessageDialog, model: PopUpMessageViewModel)

    fun handleSecondaryAction(dialog: PopUpMessageDialog, model: PopUpMessageViewModel)
}
