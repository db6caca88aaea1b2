/*
 * Resolves the PhonebookNavigator from Koin lazily, on first read of coordinator.
 */
package com.raltafen.chalkboard.routing

import app.navigation2.PhonebookNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CoordinatorLocator : KoinComponent {
    val coordinator: PhonebookNavigator by inject()
}
