/*
 * Fetches a LogOutCurrentSessionDialogViewModel from Koin the first time the property is read.
 */
package com.raltafen.chalkboard.routing

import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class LogOutKoinComponent : KoinComponent {
    /**
     * Threads that race on the first read may each resolve a view model, but only the first one
     * stored is returned afterwards.
     */
    val lazyViewModel: LogOutCurrentSessionDialogViewModel by lazy(LazyThreadSafetyMode.PUBLICATION) {
        get()
    }
}
