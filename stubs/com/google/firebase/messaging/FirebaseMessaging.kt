// Stand-in for Firebase Cloud Messaging's entry point: the registration token is made on this
// machine once per process (no push server), and handed out through a completed Task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val token: String by lazy { UUID.randomUUID().toString() }

    fun getToken(): Task<String> = Task.forResult(token)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
