/*
 * Looks up a VoipCallHandler through Koin from the given component callbacks and returns it
 * untyped as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import app.voip.VoipCallHandler
import org.koin.android.ext.android.get

internal class VoipCallHandlerResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<VoipCallHandler>()
}
