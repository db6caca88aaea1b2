package app.navigation2

import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import java.net.UnknownHostException

/**
 * Errors go to the error drawer, or to the offline screen when the server can't be reached; both
 * read the model under "error_dialog_view_model".
 */
class ErrorNavigatorImpl : ErrorNavigator {

    override fun showErrorDialog(navController: NavController, error: Throwable?, viewModel: ErrorDialogViewModel) {
        val offline = error is UnknownHostException || error?.cause is UnknownHostException
        // Requests failing together open one offline screen, which "Try again" closes.
        if (offline && navController.currentDestination?.id == R.id.fragmentOffline) return
        navController.navigate(
            if (offline) R.id.error_offline else R.id.error_drawer,
            bundleOf("error_dialog_view_model" to viewModel)
        )
    }

    override fun dismissError(navController: NavController) {
        navController.popBackStack(R.id.error_drawer, true)
    }

    override fun showConfirmation(navController: NavController, onConfirm: () -> Unit) {
        val context = navController.context
        navController.navigate(
            R.id.confirm_simple,
            bundleOf("confirm" to Confirm.Simple(context.getString(R.string.are_you_sure), "", onCompleted = onConfirm))
        )
    }

    override fun hideError(navController: NavController) {
        navController.popBackStack(R.id.error_offline, true)
    }

    override fun showSnackbar(navController: NavController, context: Context, message: Int, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
