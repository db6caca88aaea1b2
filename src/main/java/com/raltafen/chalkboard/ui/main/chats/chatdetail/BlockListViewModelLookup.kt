/*
 * Fetches the fragment's BlockListViewModel through Koin: it builds an owner pair, wraps the class
 * and both owners in a ViewModelParameter, and hands Koin's chosen factory to an AndroidX
 * ViewModelProvider.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import app.blocklist.BlockListViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class BlockListViewModelLookup(
    private val ownerProvider: BlockListOwnerProvider,
    private val scope: Scope,
) : Function0<BlockListViewModel> {
    override fun invoke(): BlockListViewModel {
        val ownerPair = ownerProvider() as ViewModelOwner
        val params = ViewModelParameter(
            BlockListViewModel::class,
            null,
            null,
            null,
            ownerPair.storeOwner,
            ownerPair.stateRegistry,
        )
        // ViewModelProvider returns the instance already in the owner's store if there is one, so
        // the factory only runs on first access for that store.
        return ViewModelProvider(ownerPair.storeOwner, scope.pickFactory(params)).get(BlockListViewModel::class.java)
    }
}
