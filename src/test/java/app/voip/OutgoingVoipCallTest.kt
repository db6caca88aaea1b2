package app.voip

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoAnalyticsTracker
import app.analytics.NoOpErrorLogger
import app.dialog.callbacks.ConfirmListener
import app.navigation2.CallNavigator
import app.preferences.SharedPreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.twilio.audioswitch.AudioDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissions.PermissionChecker
import testsupport.BackendSession
import testsupport.paidNumber
import java.time.Duration

/** Placing a call: the server's call request (the backend stand-in), then the voice connection (the Twilio stand-in). */
@RunWith(RobolectricTestRunner::class)
class OutgoingVoipCallTest {

    @get:Rule
    val backend = BackendSession()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val opened = mutableListOf<ShowInCallFullScreenReason>()

    /** Navigation belongs to the shell; here it only records that the in-call screen was asked for. */
    private val navigator = object : CallNavigator {
        override fun navigateToInCall(navController: NavController) {}
        override fun navigateToInCallFullScreen(navController: NavController, showIncall: ShowInCallFullScreenReason) { opened += showIncall }
        override fun navigateToAudioDevice(navController: NavController, preservedEntrySource: AudioDevice) {}
        override fun navigateToCustomerDetails(navController: NavController, customer: Customer?) {}
        override fun navigateToCallAction(navController: NavController, callAction: ConfirmListener?) {}
        override fun navigateBackFromCall(navController: NavController) {}
    }

    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)
    }

    @Test
    fun callIsRequestedThenConnectsAndABadNumberFails() {
        backend.paidNumber()
        val prefs = SharedPreferenceStore()
        val numbers = UserPhoneNumberRepositoryImpl(prefs, backend.authService).also { runBlocking { it.refreshPhoneNumbers() } }
        val handler = VoipCallHandler(
            backend.authService, TokenHandlerImpl(backend.authService, prefs, NoAnalyticsTracker(), NoOpErrorLogger()), prefs,
            CallSoundPlayer(context), navigator, PermissionChecker(context), numbers, NoOpErrorLogger(), NoAnalyticsTracker()
        )
        val states = mutableListOf<CallState>()
        handler.callState.observeForever { states += it }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        Navigation.setViewNavController(screen.requireView(), NavController(activity))

        fun runUntil(state: CallState) {
            val end = System.currentTimeMillis() + 10_000
            while (state !in states && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }
        handler.placeCall(screen, "+447700900555", "Ada Lovelace", "AL")
        runUntil(CallState.CONNECTED)
        assertEquals(listOf(ShowInCallFullScreenReason.OUTGOING), opened)
        assertEquals(listOf(CallState.CONNECTING, CallState.RINGING, CallState.CONNECTED), states.filter { it != CallState.NONE })
        assertEquals("+447700900555", handler.toNumber)

        handler.disconnect()
        handler.placeCall(screen, "12", "", "")
        runUntil(CallState.FAILURE)
        assertEquals(CallState.FAILURE, states.last())
    }
}
