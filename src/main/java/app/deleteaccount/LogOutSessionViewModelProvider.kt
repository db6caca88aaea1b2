package app.deleteaccount

import app.listeners.KoinResolver
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel

class LogOutSessionViewModelProvider(
    private val ownerProvider: () -> ViewModelOwnerPair,
    private val scope: KoinScope,
) : Function0<LogOutCurrentSessionDialogViewModel> {

    /**
     * Resolves through Koin so the view model lives in the dialog's store.
     */
    override fun invoke(): LogOutCurrentSessionDialogViewModel {
        // Reading the pair once keeps the owner and saved-state registry from the same lookup.
        val pair = ownerProvider()
        return KoinResolver.resolveViewModel(
            scope = scope,
            params = ViewModelParams<LogOutCurrentSessionDialogViewModel>(
                clazz = LogOutCurrentSessionDialogViewModel::class,
                owner = pair.owner,
                savedState = pair.savedStateRegistry,
            ),
        )
    }
}
