/*
 * Looks up a CustomerSelectionCoordinator through Koin on the given ComponentCallbacks whenever
 * invoked, returning it typed only as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import app.navigation2.CustomerSelectionCoordinator

internal class CustomerSelectionCoordinatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<CustomerSelectionCoordinator>()
}
