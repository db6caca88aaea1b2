// Stand-in for the Twilio Voice SDK's listeners, options and exceptions (see Voice.kt).
package com.twilio.voice

interface RegistrationListener {
    fun onRegistered(accessToken: String, fcmToken: String)
    fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String)
}

interface UnregistrationListener {
    fun onUnregistered(accessToken: String?, fcmToken: String?)
    fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String)
}

interface MessageListener {
    fun onCallInvite(callInvite: CallInvite)
    fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?)
}

open class VoiceException(val errorCode: Int, message: String) : Exception(message)

class CallException(errorCode: Int, message: String) : VoiceException(errorCode, message)

class RegistrationException(errorCode: Int, message: String) : VoiceException(errorCode, message)

class ConnectOptions private constructor(val accessToken: String, val params: Map<String, String>) {
    /**
     * Takes only params; the real builder also sets audio codecs, ICE options and more.
     */
    class Builder(private val accessToken: String) {
        private var params: Map<String, String> = emptyMap()
        fun params(params: Map<String, String>) = apply { this.params = params }
        fun build() = ConnectOptions(accessToken, params)
    }
}
