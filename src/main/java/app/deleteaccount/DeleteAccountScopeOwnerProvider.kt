/*
 * Resolves the wrapped ViewModelOwner again on each call and hands back only its store owner.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class DeleteAccountScopeOwnerProvider(
    private val provider: () -> ViewModelOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider().storeOwner
}
