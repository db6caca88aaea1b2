/*
 * For a logged-in user, this worker calls fetchBase64AudioData and deleteRecording on the injected
 * AudioRecorderApi, then startSession on the ErrorLogger, strictly in that order.
 */
package com.raltafen.chalkboard.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.ErrorLogger
import app.auth2.AuthService
import app.voip.AudioRecorderApi
import logging.DebugLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateFirebaseTokenWorker(ctx: Context, params: WorkerParameters): CoroutineWorker(ctx, params), KoinComponent {

    private val authManagerLazy = inject<AuthService>()
    private val tokenRepositoryLazy = inject<AudioRecorderApi>()
    private val pushClientLazy = inject<ErrorLogger>()


    override suspend fun doWork(): Result {
        // When the user is logged out, none of the three calls runs.
        if (!authManagerLazy.value.isLoggedIn()) {
            return Result.failure()
        }

        return try {
            // The value returned here is discarded; only whether the call throws affects the
            // result.
            tokenRepositoryLazy.value.fetchBase64AudioData()
            tokenRepositoryLazy.value.deleteRecording()
            pushClientLazy.value.startSession()
            Result.success()
        } catch (ex: Exception) {
            pushClientLazy.value.checkForCrashes()
            ex.printStackTrace()
            DebugLog.getInstance().recordException(ex)
            Result.failure()
        }
    }

}
