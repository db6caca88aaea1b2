/*
 * Handles a silent push in the background. If the user is logged in and the input carries a
 * non-empty conversationId, it refreshes the conversation repository. It then broadcasts a local
 * "NotificationReceived" intent so in-process listeners can react.
 */
package com.raltafen.chalkboard.workers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth2.AuthService
import app.repository.ConversationRepository
import logging.DebugLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SilentNotificationWorker(ctx: Context, params: WorkerParameters): Worker(ctx, params), KoinComponent {
    private val sessionManagerLazy = inject<AuthService>()
    private val messageServiceLazy = inject<ConversationRepository>()


    override fun doWork(): Result {
        // When the user is logged out, the job ends as failure before the input is read.
        if (!sessionManagerLazy.value.isLoggedIn()) return Result.failure()

        try {
            val conversationId = inputData.getString("conversationId")
            if (!conversationId.isNullOrEmpty()) {
                messageServiceLazy.value.refresh()
            }
            // The broadcast comes after the refresh, so if the refresh throws, no broadcast is
            // sent.
            if (!conversationId.isNullOrEmpty()) {
                val localBroadCastManager = LocalBroadcastManager.getInstance(applicationContext)
                localBroadCastManager.sendBroadcast(Intent("NotificationReceived"))
            }
            // A missing or empty conversationId still counts as success even though nothing was
            // done.
            return Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            DebugLog.getInstance().recordException(ex)
        }
        return Result.failure()
    }

}
