/*
 * Builds a new Koin ViewModelOwner from the fragment on each call, using the fragment as state
 * registry only if it implements SavedStateRegistryOwner.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.savedstate.SavedStateRegistryOwner

internal class ChatDetailOwnerProvider(
    private val fragment: Fragment,
) : Function0<Any> {
    override fun invoke(): Any = ViewModelOwner.from(
        fragment,
        if (fragment is SavedStateRegistryOwner) fragment else null,
    )
}
