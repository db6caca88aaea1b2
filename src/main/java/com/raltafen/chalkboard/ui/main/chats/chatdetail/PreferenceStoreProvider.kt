package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.f8_2
import app.preferences.PreferenceStore

internal class PreferenceStoreProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    /**
     * PreferenceStore is looked up each time invoke runs, and the Any? result needs a cast.
     */
    override fun invoke(): Any? = f8_2.n(callbacks).a(
        null,
        PreferenceStore::class,
        null
    )
}
