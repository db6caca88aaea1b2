/*
 * Fetches an AutoReplyNavigator from Koin the first time the property is read.
 */
package com.raltafen.chalkboard.routing

import app.navigation2.AutoReplyNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class AutoReplyKoinComponent : KoinComponent {
    /**
     * With PUBLICATION, threads that race on the first read may each call get(), but only the
     * first result is kept.
     */
    val lazyCoordinator: AutoReplyNavigator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        get()
    }
}
