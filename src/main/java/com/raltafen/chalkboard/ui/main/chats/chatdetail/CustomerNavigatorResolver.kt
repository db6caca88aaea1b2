/*
 * Looks up a CustomerNavigator through Koin from the given component callbacks and returns it
 * untyped as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import app.navigation2.CustomerNavigator
import org.koin.android.ext.android.get

internal class CustomerNavigatorResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<CustomerNavigator>()
}
