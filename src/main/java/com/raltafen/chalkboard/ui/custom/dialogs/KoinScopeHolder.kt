/*
 * Exposes an AnalyticsTracker that Koin resolves lazily, on first access to lazyService.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import app.analytics.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinScopeHolder : KoinComponent {
    val lazyService: AnalyticsTracker by inject()
}
