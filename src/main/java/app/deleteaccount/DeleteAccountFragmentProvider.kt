/*
 * Builds a Koin ViewModelOwner from the DeleteAccountDialog on every call, with the dialog as
 * store owner, and as registry only if it is a SavedStateRegistryOwner.
 */
package app.deleteaccount

import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog

class DeleteAccountFragmentProvider(
    private val fragment: DeleteAccountDialog,
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment as? SavedStateRegistryOwner)
    }
}
