/*
 * ViewModel that only holds an AppAndSystemCoordinator for the screen using it.
 */
package app.dialog.navigation

import androidx.lifecycle.ViewModel

class AppAndSystemViewModel(val appAndSystemCoordinator: AppAndSystemCoordinator) : ViewModel()
