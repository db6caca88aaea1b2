/*
 * Resolves the LogOutCurrentSessionDialogViewModel against the owner supplied at call time, with
 * Koin choosing the factory from the given scope and the owner's saved-state registry.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel

@OptIn(KoinInternalApi::class)
class LogOutSessionViewModelProvider(
    private val ownerProvider: () -> ViewModelOwner,
    private val scope: Scope,
) : Function0<LogOutCurrentSessionDialogViewModel> {

    override fun invoke(): LogOutCurrentSessionDialogViewModel {
        // The owner is looked up on every invoke instead of once, so it reflects the current store
        // owner.
        val pair = ownerProvider()
        val params = ViewModelParameter<LogOutCurrentSessionDialogViewModel>(
                clazz = LogOutCurrentSessionDialogViewModel::class,
                viewModelStoreOwner = pair.storeOwner,
                registryOwner = pair.stateRegistry,
            )
        // ViewModelProvider.get reuses an instance already held in that store, so repeated calls
        // on one owner share a single view model; the factory is used only the first time.
        return ViewModelProvider(pair.storeOwner, scope.pickFactory(params)).get(LogOutCurrentSessionDialogViewModel::class.java)
    }
}
