package app.calls

import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import f2.b_2

class ErrorDialogHandler(private val viewModel: CallsFragment2) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // Null errors are ignored; only a non-null throwable opens a dialog.
        it?.let { viewModel.errorNavigator.value.showErrorDialog(b_2.m(viewModel),
                it, ErrorDialogFactory.ErrorDialogBuilder.forThrowable(it, null)) }
    }
}
