/*
 * When the screen resumes, reads a MessagingList from new_or_updated_list on this back stack
 * entry. If it is the list being shown, it updates the view model's title. It then passes the list
 * on to the current entry under list_created and clears the key.
 */
package com.raltafen.chalkboard.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.models.MessagingList
import app.listdetails.ListDetailsViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class RenameListResultObserver(
    val owner: NavBackStackEntry,
    val viewModel: ListDetailsViewModel,
    val navigator: NavController,
) : LifecycleEventObserver {
    val resultKey = "new_or_updated_list"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (owner.savedStateHandle.contains(resultKey)) {
                val updatedList = owner.savedStateHandle.get<MessagingList>(resultKey)
                updatedList?.let {
                    // Matching by id skips other lists: a result for list 7 while list 3 is shown
                    // leaves the title unchanged but is still forwarded.
                    if (it.id == viewModel.messagingList.id) {
                        viewModel.listTitle.setValue(it.name)
                    }
                    navigator.currentBackStackEntry?.savedStateHandle?.set("list_created", updatedList)
                }
                owner.savedStateHandle.remove<Any>(resultKey)
            }
        }
    }
}
