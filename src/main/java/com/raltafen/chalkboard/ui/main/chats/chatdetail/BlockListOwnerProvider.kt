package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.fragment.app.Fragment
import com.revenuecat.purchases.subscriberattributes.ViewModelOwners
import savedstate.StateRegistryOwner

internal class BlockListOwnerProvider(
    private val fragment: Fragment,
) : Function0<Any> {
    /**
     * The fragment is the store owner. It is also the state registry owner only when it implements
     * StateRegistryOwner, otherwise null.
     */
    override fun invoke(): Any = ViewModelOwners.create(
        fragment,
        "storeOwner",
        fragment,
        if (fragment is StateRegistryOwner) fragment else null,
    )
}
