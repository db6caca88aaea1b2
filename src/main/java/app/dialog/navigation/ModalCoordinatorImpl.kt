package app.dialog.navigation

import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel

class ModalCoordinatorImpl(
    private val baseCoordinator: BaseCoordinator,
    private val modalNavigator: ModalNavigator) : ModalCoordinator, BaseCoordinator by baseCoordinator {

    /**
     * onDismiss on the model runs first, then the action.
     */
    override fun handlePrimaryAction(dialog: PopUpMessageDialog, model: PopUpMessageViewModel) {
        model.onDismiss()
        model.getPrimaryAction().run()
    }

    /**
     * The dialog is dismissed through the navigator before the action runs.
     */
    override fun handleSecondaryAction(dialog: PopUpMessageDialog, model: PopUpMessageViewModel) {
        modalNavigator.dismissDialog(dialog)
        model.getSecondaryAction().run()
    }
}
