package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.PhoneNumbersNavigator
import app.preferences.PreferenceStore
import app.voip.AppUtils
import app.voip.AudioRecorderUtils
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.FormField
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.SignInStandIn
import testsupport.texts
import java.io.File
import java.time.Duration

/** Jobs 44-49 from the app's start: a number's voicemail settings (the voicemail row of the number's settings hub), and a voicemail in its chat. */
@RunWith(RobolectricTestRunner::class)
class VoicemailFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun openVoicemail(main: MainActivity, number: Map<String, Any?>): VoicemailFragment {
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        standIn.waitFor { main.findViewById<RecyclerView>(R.id.phoneNumbersRecyclerView)?.getChildAt(0) }.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.phoneNumberSettingsFragment } }
        // The hub's voicemail row (it waits for the number's details, whose id the voicemail screen takes).
        standIn.waitFor { main.findViewById<View>(R.id.voicemailRow)?.takeIf { number["identityDisplay"] in texts(main.window.decorView) } }.performClick()
        return standIn.waitFor { current(main) as? VoicemailFragment }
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

    /** Jobs 44 and 45: the switches show the server's state, and each tap reaches the server. */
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
        binding.switchOne.tap()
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

    /** Job 46: a custom greeting's "Use this greeting" chooses it for missed calls. */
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
    }

    /** Job 48: a custom greeting's edit sheet renames it, then deletes it. */
    @Test
    fun aCustomGreetingIsRenamedThenDeleted() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        store.resolve(user, store.newSession(user), true, "createVoicemailGreeting",
            mapOf("input" to mapOf("name" to "Summer hours", "greetingBase64" to "AAAA", "phoneNumberId" to number["id"])))
        val main = standIn.startMain()
        val list = openVoicemail(main, number).binding!!.itemList
        fun edit(name: String): View {
            val row = standIn.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) } }
            row.findViewById<View>(R.id.editGreeting).performClick()
            return standIn.waitFor { current(main)?.takeIf { main.navController.currentDestination?.id == R.id.customGreetingEditDialog }?.view }
        }
        @Suppress("UNCHECKED_CAST")
        fun greetings() = number["_greetings"] as List<Map<String, Any?>>

        val sheet = edit("Summer hours")
        sheet.findViewById<FormField>(R.id.fieldVoicemailName).setText("Lunch")
        sheet.findViewById<View>(R.id.btnSave).performClick()
        standIn.waitFor { greetings().firstOrNull { it["name"] == "Lunch" } }
        // Back on the voicemail screen, which shows the new name.
        standIn.waitFor { (0 until list.childCount).firstOrNull { "Lunch" in texts(list.getChildAt(it)) } }

        edit("Lunch").findViewById<View>(R.id.btnDelete).performClick()
        standIn.waitFor { greetings().takeIf { it.map { g -> g["name"] } == listOf("Standard greeting") } }
    }

    /** Job 49: a voicemail left on the number shows in its chat, whose play button downloads and plays it. */
    @Test
    fun aVoicemailPlaysInItsChat() {
        val number = standIn.setUpOwner("ann@example.com")
        val audio = ByteArray(256) { it.toByte() }
        val message = BackendServer.store.receiveVoicemail(number["id"] as String, "+447700900555", audio, "Please call me back")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val main = standIn.startMain()
        val chats = main.findViewById<RecyclerView>(R.id.chats)
        standIn.waitFor { (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { texts(it).any { t -> "555" in t } } }.performClick()
        val thread = standIn.waitFor { current(main)?.takeIf { main.navController.currentDestination?.id == R.id.chatDetailsFragment } }
        val button = standIn.waitFor { thread.view?.findViewById<VoicemailPlaybackButton>(R.id.playbackButton) }
        // The tap lands on the button's icon frame.
        button.getChildAt(0).performClick()
        standIn.waitFor { button.player?.takeIf { it.isPlaying } }
        val downloaded = File(main.cacheDir, AppUtils.md5(message.obj("content")["url"] as String))
        assertArrayEquals(audio, downloaded.readBytes())
    }
}
