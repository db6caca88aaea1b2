package app.deleteaccount

import androidx.savedstate.SavedStateRegistryOwner
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog

class DeleteAccountFragmentProvider(
    private val fragment: DeleteAccountDialog,
) : Function0<ViewModelOwnerPair> {

    override fun invoke(): ViewModelOwnerPair {
        // Same dialog as owner and registry; the cast gives null when unsupported.
        return createOwnerPair(fragment, "storeOwner", fragment, fragment as? SavedStateRegistryOwner)
    }
}
