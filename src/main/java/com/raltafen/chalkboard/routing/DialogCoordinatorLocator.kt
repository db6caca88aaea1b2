package com.raltafen.chalkboard.routing

import app.navigation2.SettingsNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Lets classes outside Koin get SettingsNavigator, resolved lazily on first access.
 */
class DialogCoordinatorLocator : KoinComponent {
    val dialogCoordinator: SettingsNavigator by inject()
}
