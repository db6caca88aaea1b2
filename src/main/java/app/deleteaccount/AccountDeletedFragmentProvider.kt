package app.deleteaccount

import androidx.savedstate.SavedStateRegistryOwner
import com.raltafen.chalkboard.ui.main.deleteAccount.AccountDeletedDialog

class AccountDeletedFragmentProvider(
    private val fragment: AccountDeletedDialog,
) : Function0<ViewModelOwnerPair> {

    override fun invoke(): ViewModelOwnerPair {
        // The dialog acts as both owner and registry; the cast gives null if it isn't a registry
        // owner.
        return createOwnerPair(fragment, "storeOwner", fragment, fragment as? SavedStateRegistryOwner)
    }
}
