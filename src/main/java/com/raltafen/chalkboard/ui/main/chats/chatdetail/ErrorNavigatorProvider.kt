/*
 * Resolves an ErrorNavigator through Koin on the held ComponentCallbacks at each invocation,
 * returned as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import app.navigation2.ErrorNavigator

internal class ErrorNavigatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<ErrorNavigator>()
}
