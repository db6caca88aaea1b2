/*
 * Throws a NullPointerException whenever the lifecycle it observes reaches ON_RESUME, and ignores
 * every other event.
 */
package com.raltafen.chalkboard.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VisibleObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            throw NullPointerException();
        }
    }
}
