package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.f8_2
import com.raltafen.chalkboard.routing.DialogNavigator

internal class DialogNavigatorProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    /**
     * This class caches nothing: DialogNavigator is resolved on every call and returned as Any?.
     */
    override fun invoke(): Any? = f8_2.n(callbacks).a(
        null,
        DialogNavigator::class,
        null
    )
}
