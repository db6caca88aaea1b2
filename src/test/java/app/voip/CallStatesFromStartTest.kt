/*
 * Follows calls from the app's start through VoipCallHandler's state and the calls listed in
 * Voice.activeCalls, with BackendServer's store seeded through SignInStandIn. callBack sets up an
 * owner with one missed call, can block that number on the server, opens the Calls tab and taps
 * the first row to call back. waitForState idles the main looper for 10 ms per pass until the
 * handler reaches a state. tap sends a down and up pair to the window, so touch dispatch rather
 * than performClick picks the view. The tests fail calls, go back to the banner, retry, and run
 * OnGoingCallNotificationService by hand with the intents the app started.
 */
package app.voip

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calls.AllCallsFragment
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.notifications.OnGoingCallNotificationService
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.CallsFragment
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import com.twilio.voice.Voice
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
import java.time.Duration

/** Call states from the app's start: a busy line and its retry, a forbidden call, the ongoing-call notification and the speaker. */
@RunWith(RobolectricTestRunner::class)
class CallStatesFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The handler is read from Koin on each use, so it is the one of the current app start.
     */
    private val handler get() = GlobalContext.get().get<VoipCallHandler>()

    /**
     * Returns null until the fragment has a view. That lets it serve both as a wait condition and
     * as a check that a screen is gone.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /**
     * Short idles keep each pass quick while letting posted call steps run between reads.
     */
    private fun waitForState(state: CallState) = standIn.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        handler.callStateReadOnly.value.takeIf { it == state }
    }

    /** A set-up owner with a missed call from [from] starts the app and calls it back from the Calls tab. */
    private fun callBack(from: String, block: Boolean = false): MainActivity {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveCall(number["id"] as String, from, "MISSED")
        // The block goes through the server's blockNumber resolver before the app starts, so the
        // call-back is made to an already-blocked number.
        if (block) {
            val store = BackendServer.store
            val owner = store.userByEmail("ann@example.com")!!
            store.resolve(owner, store.newSession(owner), true, "blockNumber", mapOf("input" to mapOf("phoneNumber" to from)))
        }
        val main = standIn.startMain()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.callsFragment
        val calls = standIn.waitFor { main.shown<CallsFragment>() }
        val list = standIn.waitFor {
            calls.childFragmentManager.fragments.filterIsInstance<AllCallsFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.lstCallActivities)
        }
        // The row is tapped only once it shows the caller's number, which starts the call-back.
        standIn.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { from in texts(it) } }.performClick()
        return main
    }

    /** A finger's tap where [view] shows (views that take no clicks hand it to those beneath). */
    private fun tap(main: MainActivity, view: View) {
        // The view's centre in window coordinates. Dispatching on the decor view lets hit testing
        // choose the receiver, as with a finger.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aBusyLineShowsAndTheBannerTriesAgain() {
        val main = callBack("+447700900666")
        waitForState(CallState.RINGING)
        // The newest active call is the one just placed. It fails with the busy code and reason.
        Voice.activeCalls.last().failed(31486, "Busy Here")
        val screen = standIn.waitFor { main.shown<InCallFullScreenFragment>() }.requireView()
        standIn.waitFor { texts(screen).takeIf { "Line busy" in it } }
        // The call screen then closes.
        standIn.waitFor { main.shown<CallsFragment>()?.takeIf { main.shown<InCallFullScreenFragment>() == null } }

        // Called again and left while it rings, the call shows in the banner over the tab; busy, it offers to try again.
        val list = main.shown<CallsFragment>()!!.childFragmentManager.fragments.filterIsInstance<AllCallsFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.lstCallActivities)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitForState(CallState.RINGING)
        standIn.waitFor { main.shown<InCallFullScreenFragment>() }
        // Going back while the call rings leaves the call screen, and the ongoing call moves to
        // the banner.
        main.onBackPressedDispatcher.onBackPressed()
        val banner = main.findViewById<View>(R.id.callBannerView)
        standIn.waitFor { banner.takeIf { it.visibility == View.VISIBLE && main.shown<InCallFullScreenFragment>() == null } }
        // The failed call is kept so the retry can be shown to be a different call.
        val busy = Voice.activeCalls.last().also { it.failed(31486, "Busy Here") }
        standIn.waitFor { banner.findViewById<TextView>(R.id.txtState).text.toString().takeIf { it == "Line busy" } }
        val retry = banner.findViewById<View>(R.id.btnRetry)
        assertEquals(View.VISIBLE, retry.visibility)
        // Pressed by touch so the tap reaches whatever view actually receives it at that point.
        tap(main, retry)
        waitForState(CallState.CONNECTED)
        // The retry made a new, active call to the same number.
        assertTrue(handler.call !== busy && handler.call in Voice.activeCalls)
        assertEquals("+447700900666", handler.call!!.to)
    }

    /** "Try again" after the server refused a number is a new request to the server, which refuses it again: nothing rings. */
    @Test
    fun aRefusedNumberIsRefusedAgainOnTryAgain() {
        // Each FAILURE the handler posts is counted, so a second refusal can be told from a call
        // that actually rang.
        val main = callBack("+12")
        val failures = mutableListOf<CallState>()
        handler.callStateReadOnly.observeForever { if (it == CallState.FAILURE) failures += it }
        val banner = main.findViewById<View>(R.id.callBannerView)
        // The first refusal shows "Call failed" and has been counted once before the retry.
        standIn.waitFor { banner.findViewById<TextView>(R.id.txtState).text.toString().takeIf { it == "Call failed" && failures.size == 1 } }
        tap(main, banner.findViewById(R.id.btnRetry))
        // The wait ends on either a second failure or a call to the number, so the assertions
        // below tell which one happened.
        standIn.waitFor { (failures.size == 2 || Voice.activeCalls.any { it.to == "+12" }).takeIf { it } }
        assertTrue(Voice.activeCalls.none { it.to == "+12" })
        assertEquals(2, failures.size)
    }

    @Test
    fun aCallToABlockedNumberIsForbidden() {
        val main = callBack("+447700900777", block = true)
        // The forbidden-call title is read from resources, so the check follows the app's own
        // text.
        val title = app.getString(R.string.error_call_forbidden_title)
        standIn.waitFor { main.shown<ErrorDialog>()?.requireView()?.let { texts(it) }?.takeIf { title in it } }
        // No call to the blocked number was ever placed.
        assertTrue(Voice.activeCalls.none { it.to == "+447700900777" })
    }

    @Test
    fun theOngoingCallHasItsNotificationAndSwitchesToTheSpeaker() {
        val main = callBack("+447700900666")
        waitForState(CallState.CONNECTED)

        // The call's own notification: the app started its service, which posts it with a hang-up action.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == OnGoingCallNotificationService::class.java.name }
        Robolectric.buildService(OnGoingCallNotificationService::class.java, started).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The ongoing-call notification is found by its channel id.
        val notification = standIn.waitFor { manager.allNotifications.firstOrNull { it.channelId == "notification-ongoing-call-channel-low-importance" } }
        assertEquals(Notification.CATEGORY_CALL, notification.category)

        // Without a headset, the audio button switches between the earpiece and the speaker.
        val screen = standIn.waitFor { main.shown<InCallFullScreenFragment>() }.requireView()
        screen.findViewById<View>(R.id.btnAudioDevice).performClick()
        standIn.waitFor { screen.findViewById<TextView>(R.id.txtAudioDevice).text.toString().takeIf { it == "Speaker" } }

        // The notification's hang-up ends the call.
        val hangUp = notification.extras.getParcelable(Notification.EXTRA_HANG_UP_INTENT, android.app.PendingIntent::class.java)!!
        // The notification's hang-up PendingIntent wraps an ACTION_HANG_UP intent. Delivering it
        // as a second start command must end the call.
        val intent = shadowOf(hangUp).savedIntent
        assertEquals("ACTION_HANG_UP", intent.action)
        Robolectric.buildService(OnGoingCallNotificationService::class.java, intent).create().startCommand(0, 2)
        waitForState(CallState.DISCONNECT)
    }

    /** A hang-up from the call's notification still ends the call once Do Not Disturb is on. */
    @Test
    fun theNotificationsHangUpEndsTheCallUnderDoNotDisturb() {
        callBack("+447700900666")
        waitForState(CallState.CONNECTED)
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == OnGoingCallNotificationService::class.java.name }
        Robolectric.buildService(OnGoingCallNotificationService::class.java, started).create().startCommand(0, 1)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = standIn.waitFor { shadowOf(manager).allNotifications.firstOrNull { it.channelId == "notification-ongoing-call-channel-low-importance" } }
        // Granting notification policy access lets setInterruptionFilter turn on priority-only Do
        // Not Disturb before the hang-up is sent.
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        val hangUp = notification.extras.getParcelable(Notification.EXTRA_HANG_UP_INTENT, android.app.PendingIntent::class.java)!!
        // The hang-up intent goes to a new instance of the service, as a later start would.
        Robolectric.buildService(OnGoingCallNotificationService::class.java, shadowOf(hangUp).savedIntent).create().startCommand(0, 2)
        waitForState(CallState.DISCONNECT)
    }
}
