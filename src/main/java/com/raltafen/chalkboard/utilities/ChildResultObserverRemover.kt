/*
 * Removes another observer from the given back stack entry's lifecycle once the lifecycle this
 * remover watches reaches ON_DESTROY, so the entry no longer holds it.
 */
package com.raltafen.chalkboard.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class ChildResultObserverRemover(
    val owner: NavBackStackEntry,
    val observer: LifecycleEventObserver
    ): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(observer);
        }
    }
}
