/*
 * Each call asks the wrapped provider for a ViewModelStoreOwner again and returns that owner's
 * ViewModelStore.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DeleteAccountViewModelStoreProvider(
    private val provider: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = provider().viewModelStore
}
