/*
 * Routes breadcrumb messages and caught throwables to Firebase Crashlytics through one shared
 * instance; each throwable overload ends in recordException, so they differ only by name.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's log of screen events and caught exceptions, kept by crash reporting.
 */
class DebugLog private constructor() {

    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)

    /**
     * Unlike log(String), a throwable is recorded as a non-fatal exception rather than as a
     * message.
     */
    fun log(throwable: Throwable) = recordException(throwable)

    fun recordException(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)

    fun record(throwable: Throwable) = recordException(throwable)

    fun report(throwable: Throwable) = recordException(throwable)

    fun logException(throwable: Throwable) = recordException(throwable)

    fun logError(throwable: Throwable) = recordException(throwable)

    companion object {
        // Made once; every accessor below returns this object.
        private val shared = DebugLog()

        @JvmStatic
        fun get(): DebugLog = shared

        @JvmStatic
        fun getInstance(): DebugLog = shared

        val instance: DebugLog
            @JvmName("instanceProperty") get() = shared

        fun instance(): DebugLog = shared
    }
}
