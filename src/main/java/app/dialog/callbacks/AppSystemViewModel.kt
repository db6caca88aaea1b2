/*
 * Holds an AppAndSystemCoordinator and exposes no members of its own.
 */
package app.dialog.callbacks

import androidx.lifecycle.ViewModel
import app.dialog.navigation.AppAndSystemCoordinator

class AppSystemViewModel(
    private val appAndSystemCoordinator: AppAndSystemCoordinator
) : ViewModel()
