/*
 * Tests an incoming voice call from the moment the app starts. A call push from the messaging
 * service makes the incoming-call notification service post a call notification. That
 * notification's full-screen intent opens MainActivity on InCallFullScreenFragment, whose buttons
 * answer, decline, mute, send tones and hang up. Each call test first sets up an owner with
 * standIn and starts the main screen, and only then pushes the call. The tests read
 * VoipCallHandler from Koin's global container and wait on its call state rather than on the UI.
 * The last test covers a new push token instead.
 */
package app.voip

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.notifications.IncomingCallNotificationService
import com.raltafen.chalkboard.notifications.NotificationsMessagingService
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog
import com.twilio.voice.CallInvite
import app.preferences.PreferenceStore
import backend.Obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/** From the app's start: a call pushed to a set-up owner, answered and run on the in-call screen. */
@RunWith(RobolectricTestRunner::class)
class CallsFromStartTest {

    /**
     * The SignInStandIn rule supplies setUpOwner, startMain, open, waitFor and screenshot. As a
     * JUnit rule it wraps every test. Its waitFor polls a block until the block returns non-null,
     * then hands that value back.
     */
    @get:Rule
    val standIn = SignInStandIn()

    /**
     * Robolectric's application; its shadow records the services started through it, which is how
     * pushCall finds the service the push launched.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Looks only among the NavHostFragment's child fragments in R.id.fragmentContainer and returns
     * the first of type T, or null. Callers poll it through waitFor because navigation settles
     * later; the cast throws if the container holds anything other than a NavHostFragment.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The push a call to [number] carries, handed to the app's messaging service; the notification it posts. */
    private fun pushCall(number: Map<String, Any?>): android.app.Notification {
        // The service is built through Robolectric's controller and created, then
        // onMessageReceived is called directly, as a delivered push would call it.
        val push = Robolectric.buildService(NotificationsMessagingService::class.java).create().get()
        // The call sid "CA42" is what later tests compare with the answered call. twi_params
        // carries the caller's first and last name, which become the notification's person, and
        // the owner's phone number id from setUpOwner, which ties the call to that number.
        push.onMessageReceived(RemoteMessage(bundleOf(
            "twi_message_type" to "twilio.voice.call", "twi_call_sid" to "CA42", "twi_from" to "+447700900555",
            "twi_to" to "client:ann", "twi_params" to "cb_from_first=Ada&cb_from_last=Lovelace&cb_to_phone_number_id=${number["id"]}"
        )))
        // nextStartedService takes the next start request the application recorded; the class
        // check proves the push was handed to IncomingCallNotificationService.
        val started = shadowOf(app).nextStartedService
        assertEquals(IncomingCallNotificationService::class.java.name, started.component?.className)
        // The service is built with that exact intent so its extras reach onStartCommand (flags 0,
        // start id 1).
        Robolectric.buildService(IncomingCallNotificationService::class.java, started).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is posted asynchronously, so the first one the notification manager
        // holds is polled for and returned.
        return standIn.waitFor { manager.allNotifications.firstOrNull() }
    }

    @Test
    fun pushedCallRingsAndIsAnsweredOnTheCallScreen() {
        // setUpOwner returns the owner's phone number record; pushCall uses its "id".
        val number = standIn.setUpOwner("ann@example.com")
        standIn.startMain()
        val notification = pushCall(number)
        // EXTRA_CALL_PERSON comes from a call-style notification; its name joins the push's first
        // and last name parameters with a space.
        assertEquals("Ada Lovelace", notification.extras.getParcelable(android.app.Notification.EXTRA_CALL_PERSON, android.app.Person::class.java)?.name)

        // The notification's tap opens the main screen on the ringing call.
        val tap: Intent = shadowOf(notification.fullScreenIntent).savedIntent
        // The PendingIntent's saved intent is launched as a new MainActivity, just as tapping the
        // full-screen notification would launch it.
        val main = standIn.open(MainActivity::class.java, tap)
        // Navigation to the call screen finishes after the activity starts, so the wait lasts
        // until the fragment exists and has its view.
        val screen = standIn.waitFor { main.shown<InCallFullScreenFragment>()?.takeIf { it.view != null } }
        val view = screen.requireView()
        assertTrue("Ada Lovelace" in texts(view))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnAnswer).visibility)

        // Answering goes through the handler, whose state moves to CONNECTED asynchronously;
        // visibility is only checked after that.
        view.findViewById<View>(R.id.btnAnswer).performClick()
        val handler = GlobalContext.get().get<VoipCallHandler>()
        standIn.waitFor { handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED } }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnHangup).visibility)
        // The sid of the answered call is the "twi_call_sid" from the push.
        assertEquals("CA42", handler.call!!.sid)
        standIn.screenshot(main.window.decorView, "in-call")
    }

    @Test
    fun activeCallMutesSendsTonesAndHangsUp() {
        val number = standIn.setUpOwner("ann@example.com")
        standIn.startMain()
        val notification = pushCall(number)
        val main = standIn.open(MainActivity::class.java, shadowOf(notification.fullScreenIntent).savedIntent)
        val screen = standIn.waitFor { main.shown<InCallFullScreenFragment>()?.takeIf { it.view != null } }
        screen.requireView().findViewById<View>(R.id.btnAnswer).performClick()
        val handler = GlobalContext.get().get<VoipCallHandler>()
        standIn.waitFor { handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED } }
        // The call is kept here because the handler clears its reference on disconnect, and the
        // final assertion still needs the call object.
        val call = handler.call!!

        val mute = screen.requireView().findViewById<View>(R.id.btnMute)
        mute.performClick()
        // Muting must reach both the call and the button's selected state.
        assertTrue(call.isMuted && mute.isSelected)

        screen.requireView().findViewById<View>(R.id.btnKeyPad).performClick()
        // The keypad opens as a KeypadDialog inside the nav host, so the same lookup finds it; the
        // wait ends once its view exists.
        val keypad = standIn.waitFor { main.shown<KeypadDialog>()?.view }
        keypad.findViewById<View>(R.id.btn1).performClick()
        keypad.findViewById<View>(R.id.btnSharp).performClick()
        // sentDigits builds up the tones in the order they were pressed: 1, then #.
        assertEquals("1#", call.sentDigits.toString())

        // The hang-up here is the keypad's own button, not the call screen's.
        keypad.findViewById<View>(R.id.btnHangup).performClick()
        standIn.waitFor { handler.callStateReadOnly.value.takeIf { it == CallState.DISCONNECT } }
        // Both the handler's reference and the Twilio call's own state must show the call has
        // ended.
        assertTrue(handler.call == null && call.state == com.twilio.voice.Call.State.DISCONNECTED)
    }

    @Test
    fun declinedPushRejectsTheInvite() {
        val number = standIn.setUpOwner("ann@example.com")
        standIn.startMain()
        val notification = pushCall(number)
        val main = standIn.open(MainActivity::class.java, shadowOf(notification.fullScreenIntent).savedIntent)
        val screen = standIn.waitFor { main.shown<InCallFullScreenFragment>()?.takeIf { it.view != null } }
        screen.requireView().findViewById<View>(R.id.btnDecline).performClick()
        val handler = GlobalContext.get().get<VoipCallHandler>()
        // Declining moves the handler to INCOMING_CALL_REJECTED rather than to a disconnect.
        standIn.waitFor { handler.callStateReadOnly.value.takeIf { it == CallState.INCOMING_CALL_REJECTED } }
        // CallInvite.rejected holds the sids of rejected invites, so it must hold the pushed one.
        assertTrue("CA42" in CallInvite.rejected)
    }

    /** The call notification's decline rejects the invite and takes the ringing notification away. */
    @Test
    fun declineFromTheNotificationRemovesIt() {
        val number = standIn.setUpOwner("ann@example.com")
        standIn.startMain()
        // This repeats pushCall inline with sid "CA43" and only a first name. That way the test
        // keeps the service controller and can send it the decline intent later.
        val push = Robolectric.buildService(NotificationsMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(bundleOf(
            "twi_message_type" to "twilio.voice.call", "twi_call_sid" to "CA43", "twi_from" to "+447700900555",
            "twi_to" to "client:ann", "twi_params" to "cb_from_first=Ada&cb_to_phone_number_id=${number["id"]}"
        )))
        // startCommand returns the same controller, so `service` can deliver more intents to that
        // same service instance.
        val service = Robolectric.buildService(IncomingCallNotificationService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = standIn.waitFor { manager.allNotifications.firstOrNull() }
        // Do Not Disturb turned on while it rings keeps out new invites, not the decline.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Setting the interruption filter needs the notification policy access granted just
        // before.
        app.getSystemService(NotificationManager::class.java).setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        // The call-style notification carries its decline action as EXTRA_DECLINE_INTENT; `!!`
        // fails the test if it is missing.
        val decline = notification.extras.getParcelable(android.app.Notification.EXTRA_DECLINE_INTENT, android.app.PendingIntent::class.java)!!
        // The decline intent goes to the running service as a second command (start id 2), just as
        // the notification's action would send it.
        service.withIntent(shadowOf(decline).savedIntent).startCommand(0, 2)
        val handler = GlobalContext.get().get<VoipCallHandler>()
        standIn.waitFor { handler.callStateReadOnly.value.takeIf { it == CallState.INCOMING_CALL_REJECTED } }
        // After the decline, the manager must hold no notifications at all.
        assertEquals(emptyList<android.app.Notification>(), manager.allNotifications)
    }

    @Test
    fun newPushTokenIsSentAndTheVoipTokenRefreshed() {
        // The owner is the single user of the set-up business; single() throws if the business has
        // none or more than one.
        @Suppress("UNCHECKED_CAST")
        val owner = ((standIn.setUpOwner("ann@example.com")["_biz"] as Obj)["_users"] as List<Obj>).single()
        standIn.startMain()
        val push = Robolectric.buildService(NotificationsMessagingService::class.java).create().get()
        // onNewToken is called directly, as a token rotation would call it.
        push.onNewToken("fcm-token-2")
        // The wait lasts until the server-side user record carries the new token.
        standIn.waitFor { owner["_firebaseToken"]?.takeIf { it == "fcm-token-2" } }
        // The wait lasts until the VoIP token in PreferenceStore is non-null; it is refreshed
        // after the push token is sent.
        val voipToken = standIn.waitFor { GlobalContext.get().get<PreferenceStore>().voipToken }
        // The refreshed VoIP token must start with "voip-", then the owner's voipClientId, then a
        // dash.
        assertTrue(voipToken.startsWith("voip-${owner["voipClientId"]}-"))
    }
}
