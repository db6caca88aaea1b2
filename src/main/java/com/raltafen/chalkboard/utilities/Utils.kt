package com.raltafen.chalkboard.utilities

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

/**
 * Delivers once the result a dialog left under [key] on the back stack entry of [destinationId],
 * when that entry resumes; stops listening when this fragment's view is destroyed.
 */
inline fun <reified T> Fragment.onChildCoordinatorResultFromDialog(
    @IdRes destinationId: Int,
    key: String,
    crossinline onResult: (T) -> Unit
) {
    val entry = findNavController().getBackStackEntry(destinationId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(key)) {
            val result = entry.savedStateHandle.get<T>(key)
            entry.savedStateHandle.remove<T>(key)
            onResult(result as T)
        }
    }
    entry.lifecycle.addObserver(observer)
    viewLifecycleOwner.lifecycle.addObserver(ChildResultObserverRemover(entry, observer))
}

/**
 * Runs [onVisible] each time the back stack entry of [destinationId] resumes, as when a dialog
 * above it closes; stops when this fragment's view is destroyed.
 */
inline fun Fragment.onFragmentBecomeVisible(@IdRes destinationId: Int, crossinline onVisible: () -> Unit) {
    val entry = findNavController().getBackStackEntry(destinationId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) onVisible()
    }
    entry.lifecycle.addObserver(observer)
    viewLifecycleOwner.lifecycle.addObserver(VisibleObserverRemover(entry, observer))
}
