/*
 * Checks in the background whether the newest conversation has changed and, if so, announces it
 * with a local broadcast. When the user is logged in, doWork reads the stored conversations, calls
 * invalidate, fetches the first page again and compares the creation times of the first
 * conversation's last message before and after. Errors are printed, recorded in Crashlytics and
 * end as failure.
 */
package com.raltafen.chalkboard.workers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth2.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repository.FetchedConversationsPage
import app.repository.ConversationRepository

class ConversationsBackgroundFetchWorker(
    ctx: Context,
    params: WorkerParameters,
) : CoroutineWorker(ctx, params), KoinComponent {

    private val conversationService: Lazy<ConversationRepository> = inject()
    private val authService: Lazy<AuthService> = inject()

    override suspend fun doWork(): Result {
        // A logged-out user ends as failure without any fetch.
        if (!authService.value.isLoggedIn()) return Result.failure()

        try {

            val existingConversations = conversationService.value.getConversations()

            // The old time is read before invalidate so the comparison still has it after the
            // refresh; the first entry of each list is treated as the newest.
            val latestExistingMessageMillis = existingConversations.firstOrNull()
                ?.lastConversationMessage?.createdAt

            conversationService.value.invalidate()
            val updatedConversations: FetchedConversationsPage =
                conversationService.value.fetchConversationsPage("", isMainThread = true)

            val latestUpdatedConversationMillis =
                updatedConversations.conversations.firstOrNull()?.lastConversationMessage?.createdAt

            // Broadcasts when there was no time before and there is one now, or when the new time
            // is later. For example, 1000 then 1500 broadcasts, 1500 then 1500 does not, and a
            // null new time never does.
            if ((latestExistingMessageMillis == null && latestUpdatedConversationMillis != null) ||
                (latestExistingMessageMillis != null && latestUpdatedConversationMillis != null &&
                        latestUpdatedConversationMillis > latestExistingMessageMillis)
            ) {
                LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(Intent("NotificationReceived"))
            }
            return Result.success()

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.failure()
        }
    }

}
