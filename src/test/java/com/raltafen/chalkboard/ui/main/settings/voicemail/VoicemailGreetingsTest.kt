package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Looper
import app.preferences.SharedPreferenceStore
import app.voicemail.greeting.createVoicemail
import app.voicemail.greeting.deleteVoicemail
import app.voicemail.greeting.renameVoicemail
import app.voip.AudioRecorderUtils
import backend.BackendServer
import com.raltafen.chalkboard.type.VoicemailStatus
import nav.voicemail.fetchVoicemailState
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession
import testsupport.paidNumber
import java.io.File

/**
 * A number's voicemail greetings through VoicemailViewModel and CustomGreetingViewModel against the
 * backend stand-in: the number's voicemail switches, and its greetings: record a custom greeting and save it with a name, choose it for missed calls,
 * rename it, delete it.
 */
@RunWith(RobolectricTestRunner::class)
class VoicemailGreetingsTest {

    @get:Rule
    val backend = BackendSession()

    private val settings = VoicemailViewModel(SharedPreferenceStore(), backend.authService)

    private fun greetings(): List<SelectableGreeting> {
        settings.greetings.value = null
        settings.fetchCustomGreetings()
        val end = System.currentTimeMillis() + 10_000
        while (settings.greetings.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return settings.greetings.value!!
    }

    private var numberId = ""

    private fun custom(greeting: VoicemailGreeting?) =
        CustomGreetingViewModel(greeting, backend.authService).apply { phoneNumberId = numberId }

    @Test
    fun recordChooseRenameAndDeleteACustomGreeting() {
        numberId = backend.paidNumber()
        settings.ownerIdentifier = numberId
        assertEquals(listOf("Standard greeting" to true), greetings().map { it.voicemailGreeting.name to it.selectedForMissedCalls })

        // What the recorder left: a short WAV file.
        val recording = File.createTempFile("greeting", ".wav").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        AudioRecorderUtils.lastRecordingPath = recording.path
        runBlocking { custom(null).createVoicemail("Closed for lunch") }
        val created = greetings().single { it.voicemailGreeting.name == "Closed for lunch" }
        assertEquals(VoicemailViewModel.GreetingType.CUSTOM, created.type)

        runBlocking { SetMissedCallGreetingCoroutine(created, settings).execute() }
        assertEquals(listOf("Standard greeting" to false, "Closed for lunch" to true),
            greetings().map { it.voicemailGreeting.name to it.selectedForMissedCalls })

        runBlocking { custom(created.voicemailGreeting).renameVoicemail("Lunch") }
        val renamed = greetings().single { it.type == VoicemailViewModel.GreetingType.CUSTOM }
        assertEquals("Lunch", renamed.voicemailGreeting.name)

        runBlocking { custom(renamed.voicemailGreeting).deleteVoicemail() }
        assertEquals(listOf("Standard greeting"), greetings().map { it.voicemailGreeting.name })
    }

    @Test
    fun missedCallVoicemailReadAndTurnedOff() {
        numberId = backend.paidNumber()
        settings.phoneNumberNodeId = BackendServer.store.node(numberId)!!["nodeId"] as String
        runBlocking { settings.fetchVoicemailState() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(numberId, settings.ownerIdentifier)
        assertEquals(true to false, settings.missedCallEnabled.value to settings.outOfHoursEnabled.value)

        runBlocking { settings.missedCallSwitchChanged(VoicemailStatus.DISABLED) }
        runBlocking { settings.fetchVoicemailState() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, settings.missedCallEnabled.value)
    }
}
