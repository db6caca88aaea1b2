/*
 * When the screen resumes, reads a MessagingList left on this back stack entry under
 * new_or_updated_list. It tells the list selection view model that a list was created, then has
 * the coordinator open that list's details. Finally it removes the key. RenameListResultObserver
 * reads the same key name, but from its own entry.
 */
package com.raltafen.chalkboard.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.models.MessagingList
import listselection.ListSelectionViewModel
import app.navigation2.ListSelectionCoordinator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class NewListResultObserver(
        val owner: NavBackStackEntry,
        val viewModel: ListSelectionViewModel,
        val listHandler: ListSelectionCoordinator,
        val navigator: NavController,
        viewLifecycleOwner: LifecycleOwner,
) : LifecycleEventObserver {
    val resultKey = "new_or_updated_list"
    /**
     * This view lifecycle owner is never observed here; it is only handed to the coordinator when
     * showing list details.
     */
    val lifecycleOwner: LifecycleOwner = viewLifecycleOwner

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (owner.savedStateHandle.contains(resultKey)) {
                val newOrUpdatedList = owner.savedStateHandle.get<MessagingList>(resultKey)
                newOrUpdatedList?.let {
                    viewModel.onListCreated()
                    listHandler.showListDetails(
                        navController = navigator,
                        lifecycleOwner = lifecycleOwner,
                        list = it,
                        viewModel = viewModel
                    )
                }
                // Clearing the key after each read, including when the value is null, stops the
                // details screen from opening again on a later resume.
                owner.savedStateHandle.remove<Any>(resultKey)
            }
        }
    }
}
