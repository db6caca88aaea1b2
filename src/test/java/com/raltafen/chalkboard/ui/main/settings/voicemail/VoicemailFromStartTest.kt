package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.PhoneNumbersNavigator
import app.preferences.PreferenceStore
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/** From the app's start: a number's voicemail settings (the voicemail row of the number's settings hub). */
@RunWith(RobolectricTestRunner::class)
class VoicemailFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun openVoicemail(main: MainActivity, number: Map<String, Any?>): VoicemailFragment {
        openHub(main, number).requireView().findViewById<View>(R.id.voicemailRow).performClick()
        return standIn.waitFor { current(main) as? VoicemailFragment }
    }

    private fun openHub(main: MainActivity, number: Map<String, Any?>): PhoneNumberSettingsFragment {
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        standIn.waitFor { main.findViewById<RecyclerView>(R.id.phoneNumbersRecyclerView)?.getChildAt(0) }.performClick()
        // The hub's header shows the number once its details have loaded (the voicemail row hands on their id).
        return standIn.waitFor { (current(main) as? PhoneNumberSettingsFragment)?.takeIf { f -> f.headerBinding?.root?.let { number["identityDisplay"] in texts(it) } == true } }
    }

    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()?.takeIf { it.view != null }

    /** A user's tap: SensibleSwitch passes on only the changes made while it is pressed. */
    private fun SensibleSwitch.tap() {
        isPressed = true
        performClick()
        isPressed = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.obj(key: String) = this[key] as MutableMap<String, Any?>

    /** The switches show the server's state, and each tap reaches the server. */
    @Test
    fun theVoicemailSwitchesReachTheServer() {
        val number = standIn.setUpOwner("ann@example.com")
        number.obj("workingHours")["status"] = "ENABLED"
        val main = standIn.startMain()
        val screen = openVoicemail(main, number)
        val binding = screen.binding!!
        val voicemail = number.obj("voicemail")

        // The server's state: voicemail on missed calls, transcription off; the transcript switch is live.
        standIn.waitFor { binding.switchThree.takeIf { binding.switchOne.isChecked && it.isEnabled && !it.isChecked } }
        binding.switchThree.tap()
        standIn.waitFor { voicemail["voicemailTranscriptionStatus"].takeIf { it == "ENABLED" } }
        // The app has taken in the server's answer before the next tap, so the two updates don't overlap.
        val settings = GlobalContext.get().get<PreferenceStore>()
        standIn.waitFor { binding.switchOne.takeIf { settings.transcriptEnabled && settings.voicemailEnabled && it.isChecked } }.tap()
        standIn.waitFor { voicemail["voicemailStatus"].takeIf { it == "DISABLED" } }

        // Out of hours voicemail needs working hours: "Manage working hours" opens them, and back on the
        // voicemail screen its switch is live; turning it on shows the heads-up once.
        standIn.waitFor { binding.resetButton.takeIf { !binding.switchTwo.isEnabled } }.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.workingHoursFragment } }
        // The working hours screen has loaded the server's state (on) into the app's settings.
        standIn.waitFor { GlobalContext.get().get<PreferenceStore>().workingHoursEnabled.takeIf { it } }
        main.onBackPressedDispatcher.onBackPressed()
        val back = standIn.waitFor { (current(main) as? VoicemailFragment)?.binding?.takeIf { it.switchTwo.isEnabled } }
        assertEquals(listOf("Manage working hours"), texts(back.resetButton))
        back.switchTwo.tap()
        standIn.waitFor { number.obj("workingHours").obj("settings")["outOfHoursVoicemailStatus"].takeIf { it == "ENABLED" } }
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voicemailHeadsUpDialog } }
    }

    /** While the greetings load (the stand-in's answers held back), the list's loading row shows; the greetings take its place. */
    @Test
    fun theGreetingsListShowsItsLoadingRowWhileTheGreetingsLoad() {
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val hub = openHub(main, number)
        val list = synchronized(BackendServer) {
            hub.requireView().findViewById<View>(R.id.voicemailRow).performClick()
            val list = standIn.waitFor { current(main) as? VoicemailFragment }.binding!!.itemList
            standIn.waitFor { list.takeIf { it.isLaidOut } }
            // The fetch is still in flight a while later: the row stays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(View.VISIBLE, list.findViewById<View>(R.id.loadingIndicator)?.visibility)
            list
        }
        standIn.waitFor { list.takeIf { it.findViewById<View>(R.id.loadingIndicator) == null && it.childCount == 1 } }
    }

    /** A custom greeting's "Use this greeting" chooses it for missed calls. */
    @Test
    fun aGreetingIsChosenForMissedCalls() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val created = (store.resolve(user, store.newSession(user), true, "createVoicemailGreeting",
            mapOf("input" to mapOf("name" to "Summer hours", "greetingBase64" to "AAAA", "phoneNumberId" to number["id"]))) as Map<String, Any?>).obj("voicemailGreeting")
        val main = standIn.startMain()
        val screen = openVoicemail(main, number)
        val list = screen.binding!!.itemList
        val row = standIn.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Summer hours" in texts(it) } }
        row.findViewById<View>(R.id.setGreeting).performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.setVoicemailGreetingDialog } }
        standIn.waitFor { current(main)?.view?.findViewById<View>(R.id.missedCallButton) }.performClick()
        standIn.waitFor { number["_missedGreeting"].takeIf { it == created["id"] } }
        // The list shows the choice: the custom greeting carries the missed-calls badge.
        standIn.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Summer hours" in texts(it) }
            ?.findViewById<View>(R.id.missedCallBadge)?.takeIf { it.visibility == View.VISIBLE } }
        standIn.screenshot(main.window.decorView, "voicemail-settings")
    }
}
