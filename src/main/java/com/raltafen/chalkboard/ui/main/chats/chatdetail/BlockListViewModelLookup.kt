package com.raltafen.chalkboard.ui.main.chats.chatdetail

import app.blocklist.BlockListViewModel
import app.listeners.KoinResolver
import viewmodel.ViewModelOwnerPair
import viewmodel.ViewModelParams
import scopes.KoinScope

internal class BlockListViewModelLookup(
    private val ownerProvider: BlockListOwnerProvider,
    private val scope: KoinScope,
) : Function0<BlockListViewModel> {
    /**
     * This follows the chat detail lookup, but passes null where that one passes a parameter
     * source.
     */
    override fun invoke(): BlockListViewModel {
        val ownerPair = ownerProvider() as ViewModelOwnerPair
        val params = ViewModelParams(
            BlockListViewModel::class,
            null,
            null,
            ownerPair.store,
            ownerPair.scope,
        )
        return KoinResolver.resolveViewModel(scope, params)
    }
}
