/*
 * Looks up a DialogNavigator through Koin on the given ComponentCallbacks whenever invoked,
 * returning it typed only as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import com.raltafen.chalkboard.routing.DialogNavigator

internal class DialogNavigatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<DialogNavigator>()
}
