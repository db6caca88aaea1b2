/*
 * Builds a Koin ViewModelOwner from the AccountDeletedDialog on every call; the safe cast passes
 * null as the registry when the dialog is not a SavedStateRegistryOwner.
 */
package app.deleteaccount

import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import com.raltafen.chalkboard.ui.main.deleteAccount.AccountDeletedDialog

class AccountDeletedFragmentProvider(
    private val fragment: AccountDeletedDialog,
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment as? SavedStateRegistryOwner)
    }
}
