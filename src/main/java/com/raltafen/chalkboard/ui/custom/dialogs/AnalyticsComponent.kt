package com.raltafen.chalkboard.ui.custom.dialogs

import app.analytics.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives ErrorDialogFactory's companion, which Koin doesn't build, the app's analytics tracker.
 */
class AnalyticsComponent : KoinComponent {
    val tracker: AnalyticsTracker by inject()
}
