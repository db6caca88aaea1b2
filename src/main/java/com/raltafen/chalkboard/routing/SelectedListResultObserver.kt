/*
 * When the screen resumes, takes a MessagingList left under selected_list on this back stack entry
 * and opens the broadcast composer with it. It then clears the key so the selection is handled
 * only once.
 */
package com.raltafen.chalkboard.routing

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessagingList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class SelectedListResultObserver(
        val owner: NavBackStackEntry,
        val navigator: NavController,
) : LifecycleEventObserver {
    val resultKey = "selected_list"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (owner.savedStateHandle.contains(resultKey)) {
                val selectedList = owner.savedStateHandle.get<MessagingList>(resultKey)
                selectedList?.let {
                    // The list goes into the arguments under the name list, and bundleOf throws
                    // unless the value is a type a Bundle can hold.
                    val args = androidx.core.os.bundleOf(
                        Pair("list", it)
                    )
                    navigator.navigate(R.id.broadcast_composer, args, null, null)
                }
                owner.savedStateHandle.remove<Any>(resultKey)
            }
        }
    }
}
