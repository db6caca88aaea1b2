/*
 * Tests VoipCallHandler's call states on their own, outside any screen. The handler is built
 * directly from real collaborators around one preference store, with a signed-out AuthService and
 * a CallNavigator that does nothing. Every callState value is recorded in `states`, and the main
 * looper is idled so that posted work runs. Failure codes passed to the call's failed callback are
 * checked against the states they lead to. A second test checks that AudioReleaseRunnable stops
 * the looping sound by its stream id, through a SoundPool shadow that records stop calls.
 */
package app.voip

import android.content.Context
import android.media.SoundPool
import android.os.Looper
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoAnalyticsTracker
import app.analytics.NoOpErrorLogger
import app.auth2.AuthService
import app.dialog.callbacks.ConfirmListener
import app.navigation2.CallNavigator
import app.preferences.SharedPreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import com.apollographql.apollo.ApolloClient
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.models.CallState.*
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.twilio.audioswitch.AudioDevice
import com.twilio.voice.CallInvite
import com.twilio.voice.Voice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSoundPool
import java.time.Duration
import permissions.PermissionChecker

/** The call state machine (VoipCallListener driving VoipCallHandler) through the Twilio stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoipCallStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var handler: VoipCallHandler
    /**
     * Every callState value in order, filled by the observer registered in setUp.
     */
    private val states = mutableListOf<CallState>()

    /** Sign-in and navigation belong to other parts; the handler only needs them to exist here. */
    private val signedOut = object : AuthService {
        // Any attempt to reach the server throws, so these tests run without one.
        override fun getApolloClient(): ApolloClient = throw IllegalStateException("signed out")
        override suspend fun exchangeAuthCode(context: Context, authRequest: net.openid.appauth.AuthorizationResponse) {}
        override suspend fun identify(businessId: String?, userId: String?) {}
        override suspend fun fetchAuthConfig(authType: com.raltafen.chalkboard.network.AuthType): net.openid.appauth.AuthorizationRequest = throw IllegalStateException()
        override fun isLoggedIn() = false
        override suspend fun logout() {}
        override fun clearSession() {}
    }
    /**
     * Every navigation call is a no-op, so state changes move no screens here.
     */
    private val navigator = object : CallNavigator {
        override fun navigateToInCall(navController: NavController) {}
        override fun navigateToInCallFullScreen(navController: NavController, showIncall: ShowInCallFullScreenReason) {}
        override fun navigateToAudioDevice(navController: NavController, preservedEntrySource: AudioDevice) {}
        override fun navigateToCustomerDetails(navController: NavController, customer: Customer?) {}
        override fun navigateToCallAction(navController: NavController, callAction: ConfirmListener?) {}
        override fun navigateBackFromCall(navController: NavController) {}
    }

    @Before
    fun setUp() {
        // The one preference store is shared by the handler, the token handler and the phone
        // number repository.
        val prefs = SharedPreferenceStore()
        handler = VoipCallHandler(
            signedOut, TokenHandlerImpl(signedOut, prefs, NoAnalyticsTracker(), NoOpErrorLogger()), prefs,
            CallSoundPlayer(context), navigator, PermissionChecker(context),
            UserPhoneNumberRepositoryImpl(prefs, signedOut), NoOpErrorLogger(), NoAnalyticsTracker()
        )
        // observeForever needs no lifecycle owner, so the handler's LiveData delivers every change
        // here.
        handler.callState.observeForever { states.add(it) }
        // Cleared so that any value delivered on registration is dropped and `states` holds only
        // this test's transitions.
        states.clear()
    }

    /**
     * Runs the main looper's tasks that are due within millis; with the default 0, only what is
     * due now runs.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun failuresMapToTheirStates() {
        // 31486: the line is busy; the call stays until its audio is released.
        handler.connectCall(context, "+15550100", "+15550100")
        // The first call is idled before failing, so its connection work has run; the later calls
        // fail right after connectCall.
        idle()
        handler.call!!.failed(31486, "Busy Here")
        idle()
        // Only the last state is checked; earlier transitions are ignored.
        assertEquals(FAILURE_LINE_BUSY, states.last())

        // 31603 and 31600: declined, the call is dropped.
        for (code in listOf(31603, 31600)) {
            handler.connectCall(context, "+15550100", "+15550100")
            handler.call!!.failed(code, "Declined")
            idle()
            assertEquals(FAILURE_DECLINED, states.last())
            // For a declined call, the handler also drops its reference to the call.
            assertNull(handler.call)
        }

        // A token that the service refuses asks for a new one.
        handler.connectCall(context, "+15550100", "+15550100")
        handler.call!!.failed(20104, "Access token expired")
        idle()
        // The token case has a state of its own, distinct from plain FAILURE.
        assertEquals(FAILURE_REFRESH_TOKEN, states.last())
        assertNull(handler.call)

        // Anything else fails the call.
        handler.connectCall(context, "+15550100", "+15550100")
        handler.call!!.failed(31005, "Connection error")
        idle()
        assertEquals(FAILURE, states.last())
        assertNull(handler.call)
    }

    @Test
    @Config(shadows = [StopRecordingSoundPool::class])
    fun audioReleaseStopsTheLoopingSoundByItsStream() {
        val sounds = handler.soundPoolManager
        // The ready flag is set by hand here rather than by the pool's loading.
        sounds.soundPoolReady = true
        // Robolectric's SoundPool loads the samples as 1 to 4 and hands out stream 1 for every play.
        sounds.playOutgoing()
        // The runnable is run synchronously on the test thread, not posted.
        AudioReleaseRunnable(handler).run()
        // Exactly one stop, for stream 1, the stream the outgoing sound was played on.
        assertEquals(listOf(1), Shadow.extract<StopRecordingSoundPool>(sounds.soundPool).stopped)
    }

    /** Robolectric's SoundPool, which also keeps the streams it was asked to stop. */
    @Implements(SoundPool::class)
    class StopRecordingSoundPool : ShadowSoundPool() {
        /**
         * The stream ids passed to stop, in call order.
         */
        val stopped = mutableListOf<Int>()

        /**
         * Replaces SoundPool.stop while this shadow is active; it only records the id.
         */
        @Implementation
        fun stop(streamID: Int) {
            stopped.add(streamID)
        }
    }

}
