package app.navigation2

import androidx.compose.ui.platform.a0_2
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import o6.n_2

internal class ConfirmationNavigator : ConfirmationNavigation {
    override fun showConfirmation(
        navController: n_2,
        model: ConfirmationDialogViewModel
    ) {
        // The confirm_drawer destination must read the model under "confirmation_view_model".
        navController.l(
            R.id.confirm_drawer,
            a0_2.m("confirmation_view_model" to model),
            null,
            null
        )
    }
}
