/*
 * Fetches the fragment's ChatDetailViewModel through Koin: it builds an owner pair, wraps the
 * class, ChatDetailParameters and both owners in a ViewModelParameter, and hands Koin's chosen
 * factory to an AndroidX ViewModelProvider.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import app.chatdetail.ChatDetailViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ChatDetailViewModelLookup(
    private val ownerProvider: ChatDetailOwnerProvider,
    private val parameters: ChatDetailParameters,
    private val scope: Scope,
) : Function0<ChatDetailViewModel> {
    override fun invoke(): ChatDetailViewModel {
        val ownerPair = ownerProvider() as ViewModelOwner
        // Unlike the block-list lookup, the fourth argument carries ChatDetailParameters here
        // rather than null.
        val params = ViewModelParameter(
            ChatDetailViewModel::class,
            null,
            null,
            parameters,
            ownerPair.storeOwner,
            ownerPair.stateRegistry,
        )
        // If the store already holds a ChatDetailViewModel it is returned as is, so the fragment
        // values read by the parameters only matter when the view model is first created.
        return ViewModelProvider(ownerPair.storeOwner, scope.pickFactory(params)).get(ChatDetailViewModel::class.java)
    }
}
