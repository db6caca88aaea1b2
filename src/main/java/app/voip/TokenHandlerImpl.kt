/*
 * Registers and unregisters this device's Firebase messaging token with Twilio Voice, using a VoIP
 * access token kept in PreferenceStore and refreshed by a GraphQL mutation. The callback APIs
 * (Firebase getToken, Voice.register and Voice.unregister) are turned into suspend calls with
 * suspendCancellableCoroutine. Registration goes ahead only while
 * settings.twilioRegistrationUpdatePending is set. On an error code in supportedCodes, the VoIP
 * token is refreshed through startRecording and the call is retried once. The shared state lives
 * in settings: voipToken, lastFirebaseToken and the pending flag.
 */
package app.voip

import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth2.AuthService
import com.raltafen.chalkboard.BuildConfig
import app.graphql.RefreshVoipAccessTokenMutation
import logging.DebugLog
import app.preferences.PreferenceStore
import com.apollographql.apollo.coroutines.await
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.twilio.voice.RegistrationException
import com.twilio.voice.Voice
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import phonebook.helpers.supportedCodes

class TokenHandlerImpl(
    val dataService: AuthService,
    val settings: PreferenceStore,
    val productAnalytics: AnalyticsTracker,
    val techAnalytics: ErrorLogger
) : AudioRecorderApi {
    /**
     * Every withContext here uses IO, so the nested withContext(dispatcher) calls stay on the same
     * dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Starts registration with one retry allowed; a null tokenString makes register fetch the
     * Firebase token itself.
     */
    override suspend fun saveRecording(tokenString: String?) {
        register(tokenString, true)
    }

    /**
     * Returns early when the pending flag is off, when there is no Firebase token (null or empty),
     * or when there is no stored VoIP token. Passing retry as false stops the recursion, so
     * Voice.register runs at most twice per call.
     */
    private suspend fun register(tokenString: String?, retry: Boolean) {
        if (!settings.twilioRegistrationUpdatePending) {
            techAnalytics.endSession()
            return
        }
        // fetchBase64AudioData also runs RegisterNotificationsCoroutine with the token before
        // returning it.
        val firebase = tokenString ?: fetchBase64AudioData()
        if (firebase.isNullOrEmpty()) {
            techAnalytics.flushPending()
            return
        }
        val twilio = settings.voipToken
        if (twilio.isNullOrEmpty()) {
            techAnalytics.flush()
            return
        }
        // The continuation goes to RegisterListener, and this call stays suspended until that
        // continuation is resumed; a null result means there was no error.
        val exception = suspendCancellableCoroutine<RegistrationException?> { continuation ->
            if (BuildConfig.FEATURE_FLAG_ENABLE_VOIP) {
                // Only the first 8 characters of each token are passed here.
                techAnalytics.logMessageWithTag(
                    twilio.take(8), firebase.take(8))
                Voice.register(twilio, Voice.RegistrationChannel.FCM,
                    firebase, RegisterListener(this, continuation)
                )
            } else {
                // Clearing the flag makes later calls return at the first check.
                settings.twilioRegistrationUpdatePending = false
                continuation.resume(null)
            }
        }
        // For an error code in supportedCodes, a new VoIP token is fetched and registration is
        // retried once with the same tokenString, so a null argument fetches the Firebase token again.
        if (exception?.errorCode in supportedCodes && retry)  {
            // startRecording throws on a GraphQL error or a missing accessToken, and that
            // exception leaves register without the retry.
            startRecording()
            register(tokenString, false)
        }
    }

    override suspend fun deleteRecording() {
        withContext(dispatcher) {
            // join makes the token refresh finish before saveRecording reads settings.voipToken. A
            // failure inside launch cancels this scope, so saveRecording is not reached.
            val restarted = launch {
                if (settings.voipToken.isNullOrEmpty()) {
                    techAnalytics.enableReporting()
                    startRecording()
                }
            }
            restarted.join()
            // If this is null, register fetches a fresh Firebase token.
            val firebaseToken = settings.lastFirebaseToken
            saveRecording(firebaseToken)
        }
    }

    /**
     * Does nothing when logged out. The first GraphQL error is thrown as ApolloErrorException, and
     * a response without an accessToken is recorded and thrown as IllegalStateException. Only a
     * successful response overwrites settings.voipToken.
     */
    override suspend fun startRecording() {
        if (!dataService.isLoggedIn()) {
            return
        }
        val data =
            dataService.getApolloClient().mutate(RefreshVoipAccessTokenMutation()).await()
        data.errors?.firstOrNull()?.let { set ->
            throw ApolloErrorException(set)
        }
        val token = data.data?.refreshVoipAccessToken?.accessToken
        if (token != null) {
            settings.voipToken = token
            techAnalytics.pauseReporting()
        } else {
            val exception =
                IllegalStateException("RefreshVoipAccessTokenMutation returned no accessToken!")
            techAnalytics.recordIllegalState(exception)
            throw exception
        }
    }

    override suspend fun convertRawRecording(recording: String?) {
        withContext(dispatcher) {
            // A null recording returns without any work.
            recording ?: return@withContext
            try {
                techAnalytics.logMessage(recording.take(8))
                // Runs RegisterNotificationsCoroutine, then refreshes the VoIP token; join makes
                // both finish before registration.
                val refreshed = launch {
                    withContext(dispatcher) { RegisterNotificationsCoroutine(this@TokenHandlerImpl, recording).invoke() }
                    startRecording()
                }
                refreshed.join()
                saveRecording(recording)
            } catch (exception: Exception) {
                DebugLog.instance().logException(exception)
            }
        }
    }

    override suspend fun recordAudio(unregisterOnly: Boolean) {
        // true takes the fetchBase64AudioData path, which also runs
        // RegisterNotificationsCoroutine; false reads the Firebase token directly.
        val firebaseToken =
            if (unregisterOnly) fetchBase64AudioData() else getFirebaseToken()
        if (firebaseToken == null) {
            techAnalytics.resumeReporting()
            return
        }
        // A null VoIP token returns without unregistering or tracking.
        val twilio = settings.voipToken ?: return
            val exception = suspendCancellableCoroutine<RegistrationException?> { continuation ->
            if (BuildConfig.FEATURE_FLAG_ENABLE_VOIP) {
                Voice.unregister(twilio, Voice.RegistrationChannel.FCM,
                    firebaseToken, UnregisterListener(this, continuation)
                )
            } else {
                // With VoIP disabled nothing is unregistered, and the else branch below still
                // runs.
                continuation.resume(null)
            }
        }
        // the token is no longer valid
        if (exception?.errorCode in supportedCodes && unregisterOnly) {
            // Only the unregisterOnly=true call retries, and it does so with false, so there is at
            // most one nested call.
            techAnalytics.initialize()
            startRecording()
            recordAudio(false)
            techAnalytics.tearDown()
            productAnalytics.trackUnregisteredWithTwilio()
        } else {
            techAnalytics.tearDown()
            productAnalytics.trackUnregisteredWithTwilio()
        }
    }

    /**
     * Returns null when no Firebase token is available. Otherwise the token is returned only after
     * RegisterNotificationsCoroutine has run with it.
     */
    override suspend fun fetchBase64AudioData(): String? {
        return withContext(dispatcher) {
            val firebaseToken = getFirebaseToken()
            if (firebaseToken == null) {
                techAnalytics.clearContext()
                return@withContext null
            }
            withContext(dispatcher) { RegisterNotificationsCoroutine(this@TokenHandlerImpl, firebaseToken).invoke() }
            firebaseToken
        }
    }

    /**
     * Callers see a failure only as null; the exception is logged when the task carries one. Each
     * completion resumes the continuation once.
     */
    private suspend fun getFirebaseToken(): String? =
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(object : OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    if (!task.isSuccessful) {
                        val exception = task.exception
                        if (exception != null) {
                            DebugLog.instance().logException(exception)
                            val message =
                                "FirebaseMessaging.getInstance().token not successful " + task.exception + " " +
                                        (task.exception?.message ?: task.exception?.localizedMessage)
                            techAnalytics.logError(message)
                        }
                        continuation.resume(null)
                    } else {
                        continuation.resume(task.result)
                    }
                }
            })
        }
}
