package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.PhoneNumbersNavigator
import app.navigation2.VoicemailNavigator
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

/** Jobs 44-49 from the app's start: a number's voicemail settings (opened from the number's settings hub), and a voicemail in its chat. */
@RunWith(RobolectricTestRunner::class)
class VoicemailFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun openVoicemail(main: MainActivity, number: Map<String, Any?>): VoicemailFragment {
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        standIn.waitFor { main.findViewById<RecyclerView>(R.id.phoneNumbersRecyclerView)?.getChildAt(0) }.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.phoneNumberSettingsFragment } }
        GlobalContext.get().get<VoicemailNavigator>().navigateToGreetingEdit(main.navController, number["nodeId"] as String, number["id"] as String)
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

    /** Job 47: "Add custom greeting" opens the recorder; a recording (a WAV file) is saved with a name. */
    @Test
    fun aRecordedGreetingIsSavedWithAName() {
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        openVoicemail(main, number).binding!!.avatarImage.performClick()
        val dialog = standIn.waitFor { (current(main) as? CustomGreetingDialog)?.takeIf { it.binding != null } }
        val binding = dialog.binding!!
        assertEquals(View.GONE, binding.btnSave.visibility)

        binding.btnRecord.performClick()
        standIn.waitFor { binding.btnRecord.buttonTextViewText.takeIf { it == "Stop recording" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        binding.btnRecord.performClick()
        // Stopped: the recording can be played, recorded again or saved, and it was written as a WAV file.
        assertEquals(View.GONE, binding.btnRecord.visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(binding.btnPlayPause.visibility, binding.btnReRecord.visibility, binding.btnSave.visibility))
        val wav = standIn.waitFor { File(AudioRecorderUtils.lastRecordingPath).takeIf { it.length() >= 44 } }
        assertEquals("RIFF", String(wav.readBytes().copyOf(4)))

        binding.fieldVoicemailName.setText("Closed for lunch")
        binding.btnSave.performClick()
        @Suppress("UNCHECKED_CAST")
        standIn.waitFor { (number["_greetings"] as List<Map<String, Any?>>).firstOrNull { it["name"] == "Closed for lunch" } }
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voicemailFragment } }
    }
}
