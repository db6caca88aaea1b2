package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.f8_2
import app.navigation2.CustomerSelectionCoordinator

internal class CustomerSelectionCoordinatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    /**
     * The lookup of CustomerSelectionCoordinator waits until invoke and is repeated on each call.
     */
    override fun invoke(): Any? = f8_2.n(callbacks).a(
        null,
        CustomerSelectionCoordinator::class,
        null
    )
}
