package com.raltafen.chalkboard.ui.main.chats.chatdetail

import app.chatdetail.ChatDetailViewModel
import app.listeners.KoinResolver
import viewmodel.ViewModelOwnerPair
import viewmodel.ViewModelParams
import scopes.KoinScope

internal class ChatDetailViewModelLookup(
    private val ownerProvider: ChatDetailOwnerProvider,
    private val parameters: ChatDetailParameters,
    private val scope: KoinScope,
) : Function0<ChatDetailViewModel> {
    /**
     * Each call builds a new owner pair. The view model is looked up against that pair's store and
     * scope, with ChatDetailParameters supplied as the parameters.
     */
    override fun invoke(): ChatDetailViewModel {
        val ownerPair = ownerProvider() as ViewModelOwnerPair
        val params = ViewModelParams(
            ChatDetailViewModel::class,
            null,
            parameters,
            ownerPair.store,
            ownerPair.scope,
        )
        return KoinResolver.resolveViewModel(scope, params)
    }
}
