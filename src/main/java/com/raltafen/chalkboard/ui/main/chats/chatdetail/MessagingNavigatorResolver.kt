/*
 * Looks up a MessagingNavigator through Koin from the given component callbacks and returns it
 * untyped as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import app.navigation2.MessagingNavigator
import org.koin.android.ext.android.get

internal class MessagingNavigatorResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<MessagingNavigator>()
}
