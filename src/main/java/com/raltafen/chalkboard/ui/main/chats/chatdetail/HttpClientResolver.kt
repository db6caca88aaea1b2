/*
 * Looks up an OkHttpClient through Koin from the given component callbacks and returns it untyped
 * as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import okhttp3.OkHttpClient

internal class HttpClientResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<OkHttpClient>()
}
