package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.preferences.PreferenceStore

internal class PreferenceStoreProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    /**
     * PreferenceStore is looked up each time invoke runs, and the Any? result needs a cast.
     */
    override fun invoke(): Any? = callbacks.getKoinScope().get<Any?>(PreferenceStore::class, null, null)
}
