package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.VoicemailNavigator
import app.voip.AudioRecorderUtils
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import java.io.File
import java.time.Duration

/** Job 47 from the app's start: the greeting recorder, opened by the app's voicemail navigator, records a greeting. */
@RunWith(RobolectricTestRunner::class)
class GreetingRecorderFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun recordAGreeting() {
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        GlobalContext.get().get<VoicemailNavigator>().navigateToGreetingUpload(main.navController, number["id"] as String)
        val dialog = standIn.waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<CustomGreetingDialog>().firstOrNull()?.takeIf { it.binding != null }
        }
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
    }
}
