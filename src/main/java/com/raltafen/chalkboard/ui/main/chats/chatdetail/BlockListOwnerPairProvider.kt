/*
 * Gets a ViewModelStoreOwner by calling BlockListOwnerProvider, casting its untyped result to
 * ViewModelOwner, and returning that pair's store owner.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

internal class BlockListOwnerPairProvider(
    private val provider: BlockListOwnerProvider,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val pair = provider() as ViewModelOwner
        return pair.storeOwner
    }
}
