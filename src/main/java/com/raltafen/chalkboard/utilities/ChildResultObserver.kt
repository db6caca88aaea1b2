/*
 * Delivers a result left in a back stack entry's saved state. On each ON_RESUME, a value under the
 * fixed key goes to the callback, and the key is then removed so the same result is not delivered
 * twice.
 */
package com.raltafen.chalkboard.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class ChildResultObserver(
    val owner: NavBackStackEntry,
    private val callback: (Any?) -> Unit) : LifecycleEventObserver {

    val resultKey = "selected_audio_device_name"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The key is checked with contains first because a stored null still counts as a
            // result, and get alone cannot tell null from absent.
            if (owner.savedStateHandle.contains(resultKey)) {
                callback(owner.savedStateHandle.get<Any>(resultKey))
                owner.savedStateHandle.remove<Any>(resultKey)
            }
        }
    }
}
