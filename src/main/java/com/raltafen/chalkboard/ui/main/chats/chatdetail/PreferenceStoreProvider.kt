/*
 * Resolves a PreferenceStore through Koin on the held ComponentCallbacks at each invocation,
 * returned as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import app.preferences.PreferenceStore

internal class PreferenceStoreProvider(
    private val callbacks: ComponentCallbacks
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<PreferenceStore>()
}
