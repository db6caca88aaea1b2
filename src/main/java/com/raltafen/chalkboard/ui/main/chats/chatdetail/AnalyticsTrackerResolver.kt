/*
 * Looks up an AnalyticsTracker through Koin from the given component callbacks and returns it
 * untyped as Any?.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.ComponentCallbacks
import app.analytics.AnalyticsTracker
import org.koin.android.ext.android.get

internal class AnalyticsTrackerResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.get<AnalyticsTracker>()
}
