package app.navigation2

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessagingList

/**
 * BroadcastCoordinatorImpl's list pick: when the entry that opened the list selection resumes with
 * a "selected_list" (ListSelectionCoordinatorImpl.showListDetails), the composer opens on that
 * list. The result is taken once; backing out of the selection stores null and opens nothing.
 */
class ListSelectionResultObserver(
    private val dialogBackStackEntry: NavBackStackEntry,
    private val navController: NavController,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        val handle = dialogBackStackEntry.savedStateHandle
        if (!handle.contains("selected_list")) return
        val list = handle.remove<MessagingList>("selected_list") ?: return
        navController.navigate(R.id.broadcast_composer, bundleOf("list" to list))
    }
}
