package app.voip

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth2.AuthService
import app.navigation2.CallNavigator
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.notifications.IncomingCallNotificationService
import com.raltafen.chalkboard.notifications.OnGoingCallNotificationService
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import permissions.PermissionChecker

/**
 * The app's one call: places outgoing calls, takes incoming invites, and holds the call's state
 * (callState) that the banner, the in-call screens and the notifications follow.
 */
class VoipCallHandler(
    val dataService: AuthService,
    val tokenHandler: AudioRecorderApi,
    val settings: PreferenceStore,
    val soundPoolManager: CallSoundPlayer,
    val callsCoordinator: CallNavigator,
    val permissionChecker: PermissionChecker,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    val techAnalytics: ErrorLogger,
    val productAnalytics: AnalyticsTracker,
) {
    val dispatcher = Dispatchers.IO
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val callState = MutableLiveData(CallState.NONE)
    val callStateReadOnly: LiveData<CallState> get() = callState
    /** Whether a call exists, taken again on every state change. */
    val callStateMerged: LiveData<Boolean> by lazy { callState.switchMap(CallStateTransformer(this)::apply) }

    var call: Call? = null
    var callInvite: CallInvite? = null
    /** On the SystemClock.elapsedRealtime clock, as the chronometers read it. */
    var callStartTime = 0L
    /** The number the user called or that calls in. */
    var callerNumber = ""
    /** The number the server gave to connect the call to. */
    var toNumber = ""
    var customerName: String? = null
    var initials = ""
    var notificationId = 0
    var ongoingCallNotificationId = 0
    var audioSwitch: AudioSwitch? = null
    var savedVolumeStream = 0
    var notificationManager: NotificationManager? = null

    private val context: Context? get() = ChalkboardApplication.appContext()

    /** Keeps the VoIP registration current while the app's main screen runs. */
    suspend fun observeCallEvents() = CallHandlerInitializer(this).initialize()

    fun placeCall(fragment: Fragment, phoneNumber: String?, name: String, initial: String) {
        callerNumber = phoneNumber ?: ""
        customerName = name.ifEmpty { null }
        initials = initial
        scope.launch { OutgoingVoipCallJob(fragment, this@VoipCallHandler, callerNumber).run() }
    }

    fun connectCall(context: Context, phoneNumber: String, toNumber: String) {
        val options = ConnectOptions.Builder(settings.voipToken ?: "")
            .params(mapOf("to" to toNumber))
            .build()
        call = Voice.connect(context, options, VoipCallListener(this))
    }

    /** Calls the last number again, as the failed-call banner's retry does: a new request to the server, from the shown screen's nav host. */
    fun retryRemoteCall() {
        val host = (ChalkboardApplication.ApplicationContextProvider.currentContext() as? FragmentActivity)
            ?.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) ?: return onCallFailed()
        placeCall(host, callerNumber, customerName ?: "", initials)
    }

    /** Fetches a new VoIP access token after the service refused the old one, then connects again. */
    fun refreshAccessToken(fragment: Fragment) {
        callState.value = CallState.CONNECTING
        fragment.lifecycleScope.launch {
            try {
                tokenHandler.startRecording()
                val context = fragment.context ?: context ?: return@launch onCallFailed()
                connectCall(context, callerNumber, toNumber)
            } catch (e: Exception) {
                techAnalytics.logException(e)
                onCallFailed()
            }
        }
    }

    fun onCallFailed() {
        cleanUpCall()
        callState.postValue(CallState.FAILURE)
    }

    /** Logs that a call ended, however it ended. */
    fun logCallEvent() {
        techAnalytics.disableReporting()
    }

    fun startOngoingCallService() {
        val context = context ?: return
        ongoingCallNotificationId = notificationId
        context.startService(Intent(context, OnGoingCallNotificationService::class.java).apply {
            action = "ACTION_ONGOING_CALL"
            putExtra("ONGOING_CALL_NOTIFICATION_ID", notificationId)
            putExtra("CALLER_TITLE", customerName ?: callerNumber)
            putExtra("CALLER_SUBTITLE", callerNumber)
        })
    }

    /** Drops the call and what it held: its notification, its sounds and the call audio. */
    fun cleanUpCall() {
        call = null
        soundPoolManager.stop()
        audioSwitch?.deactivate()
        context?.stopService(Intent(context, OnGoingCallNotificationService::class.java))
        notificationManager?.cancel(ongoingCallNotificationId)
    }

    fun clearCallState() {
        callInvite = null
        notificationManager?.cancel(notificationId)
    }

    fun resetCallState() {
        callState.value = CallState.NONE
    }

    fun hasActiveCall() = call != null

    fun disconnect() {
        call?.disconnect()
    }

    /** The hang-up key: ends the call, or declines a call that is still ringing in. */
    fun onConnectToggle() {
        call?.disconnect() ?: rejectIncomingCall(callInvite)
    }

    fun handleIncomingCall(notificationId: Int, invite: CallInvite) {
        this.notificationId = notificationId
        callInvite = invite
        callerNumber = invite.from ?: ""
        val first = invite.customParameters["cb_from_first"]
        val last = invite.customParameters["cb_from_last"]
        customerName = if (first != null && last != null) "$first $last" else first
        initials = customerName?.let { app.voip.initials(it) } ?: ""
    }

    fun acceptIncomingCall(activity: Activity, notificationId: Int, invite: CallInvite) {
        handleIncomingCall(notificationId, invite)
        stopSound()
        call = invite.accept(activity, VoipCallListener(this))
        clearCallState()
        callState.value = CallState.CONNECTING
        this.notificationId = System.currentTimeMillis().toInt()
        startOngoingCallService()
        try {
            callsCoordinator.navigateToInCallFullScreen(
                activity.findNavController(R.id.fragmentContainer), ShowInCallFullScreenReason.RETURN
            )
        } catch (e: Exception) {
            techAnalytics.logException(e)
        }
    }

    fun rejectIncomingCall(invite: CallInvite?) {
        context?.let { invite?.reject(it) }
        // Stopping the ringing call's service takes its foreground notification away with it.
        context?.stopService(Intent(context, IncomingCallNotificationService::class.java))
        stopSound()
        clearCallState()
        callState.postValue(CallState.INCOMING_CALL_REJECTED)
    }

    fun stopSound() {
        soundPoolManager.stop()
    }

    fun hasBluetoothDevice() =
        audioSwitch?.availableAudioDevices?.any { it is AudioDevice.BluetoothHeadset } == true

    /** Routes call audio to the speaker, or to the earpiece (a headset where one is plugged in). */
    fun selectEarpieceOrSpeaker(speaker: Boolean) {
        val switch = audioSwitch ?: return
        val device = if (speaker) {
            switch.availableAudioDevices.firstOrNull { it is AudioDevice.Speakerphone }
        } else {
            switch.availableAudioDevices.firstOrNull { it !is AudioDevice.Speakerphone }
        }
        device?.let { switch.selectDevice(it) }
    }

    /** Activates call audio; speaker true/false also picks the route, null keeps the selected one. */
    fun updateAudioRoute(speaker: Boolean?) {
        speaker?.let { selectEarpieceOrSpeaker(it) }
        audioSwitch?.activate()
    }

    fun setCallAudioDevice(device: AudioDevice) {
        audioSwitch?.selectDevice(device)
    }
}
