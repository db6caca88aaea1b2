package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import app.navigation2.CallNavigator2
import com.google.android.gms.internal.measurement.ComponentScopes

internal class CallNavigatorResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    /**
     * Resolves CallNavigator2 from the component's scope on every call. The result is returned
     * untyped.
     */
    override fun invoke(): Any? = ComponentScopes.scopeOf(callbacks).get(
        null,
        CallNavigator2::class,
        null,
    )
}
