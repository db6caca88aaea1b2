/*
 * Resolves the DeleteAccountViewModel for whatever owner the provider supplies at call time,
 * letting Koin pick the factory from the given scope.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
class DeleteAccountViewModelProvider(
    private val ownerProvider: () -> ViewModelOwner,
    private val scope: Scope,
) : Function0<DeleteAccountViewModel> {

    override fun invoke(): DeleteAccountViewModel {
        // The owner is fetched on each invoke, so the view model follows the current owner.
        val pair = ownerProvider()
        val params = ViewModelParameter<DeleteAccountViewModel>(
                clazz = DeleteAccountViewModel::class,
                viewModelStoreOwner = pair.storeOwner,
                registryOwner = pair.stateRegistry,
            )
        // get returns the instance already in the owner's store when present, so the factory only
        // runs on first creation for that store.
        return ViewModelProvider(pair.storeOwner, scope.pickFactory(params)).get(DeleteAccountViewModel::class.java)
    }
}
