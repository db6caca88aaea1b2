package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import app.navigation2.CallLauncher
import org.koin.android.ext.android.get

internal class CallNavigatorResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    /**
     * Resolves CallLauncher from the component's scope on every call. The result is returned
     * untyped.
     */
    override fun invoke(): Any? = callbacks.get<CallLauncher>()
}
