// Stand-in for Firebase Crashlytics (crash reporting has no server here): it writes what the app
// logs and records to android.util.Log and keeps it in memory, so a run or a test can read it.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    /** The messages and exceptions recorded so far, oldest first. */
    val records: MutableList<Any> = java.util.Collections.synchronizedList(mutableListOf())

    fun log(message: String) {
        Log.d(TAG, message)
        records.add(message)
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
        records.add(throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
