package app.deleteaccount

import androidx.lifecycle.ViewModelStoreOwner

class DeleteAccountScopeOwnerProvider(
    private val provider: () -> ViewModelOwnerPair,
) : () -> ViewModelStoreOwner {

    /**
     * Calls the provider on every invoke, so the owner is looked up lazily.
     */
    override fun invoke(): ViewModelStoreOwner = provider().owner
}
