package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.f8_2
import app.navigation2.SettingsNavigator

internal class SettingsNavigatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    /**
     * The SettingsNavigator lookup runs on each invoke. Callers get Any? and must cast it.
     */
    override fun invoke(): Any? = f8_2.n(callbacks).a(
        null,
        SettingsNavigator::class,
        null
    )
}
