package app.deleteaccount

import app.listeners.KoinResolver

class DeleteAccountViewModelProvider(
    private val ownerProvider: () -> ViewModelOwnerPair,
    private val scope: KoinScope,
) : Function0<DeleteAccountViewModel> {

    override fun invoke(): DeleteAccountViewModel {
        // One lookup gives both the owner and the registry.
        val pair = ownerProvider()
        return KoinResolver.resolveViewModel(
            scope = scope,
            params = ViewModelParams<DeleteAccountViewModel>(
                clazz = DeleteAccountViewModel::class,
                owner = pair.owner,
                savedState = pair.savedStateRegistry,
            ),
        )
    }
}
