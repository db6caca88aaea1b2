/*
 * Returns the ViewModelStore of the store owner that BlockListOwnerPairProvider yields, fetched
 * anew on each call.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.ViewModelStore

internal class BlockListStoreProvider(
    private val provider: BlockListOwnerPairProvider,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = provider().viewModelStore
}
