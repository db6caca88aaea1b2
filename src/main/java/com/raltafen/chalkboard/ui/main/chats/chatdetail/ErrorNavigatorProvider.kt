package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.f8_2
import app.navigation2.ErrorNavigator

internal class ErrorNavigatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    /**
     * Each invoke looks ErrorNavigator up again, and nothing is cached in this class.
     */
    override fun invoke(): Any? = f8_2.n(callbacks).a(
        null,
        ErrorNavigator::class,
        null
    )
}
