// Stand-in for Firebase Cloud Messaging's service base class (no push server can be reached here).
// The app's own subclass receives what a test or a run hands to deliver(); onNewToken is called when
// FirebaseMessaging makes a token.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    /** Hands one push to this service, as the messaging SDK does when a message arrives. */
    fun deliver(message: RemoteMessage) = onMessageReceived(message)
}
