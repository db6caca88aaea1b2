/*
 * Drives voice recording, greeting and voicemail flows from a started MainActivity under
 * Robolectric, with the BackendServer store acting as the server. A @Before hook gives the shadow
 * AudioRecord a source that sleeps on each read and counts the bytes in heard. Recordings
 * therefore take real time, and the tests can wait for audio before they tap Stop. openVoicemail
 * reaches the voicemail screen through the numbers list and a number's hub. recordGreeting builds
 * on it to leave a finished take in the recorder dialog. current() returns the nav host's top
 * fragment only once it has a view, so each screen wait casts it and polls. Results are read back
 * from the store's greetings, messages and files, or from the shadow media player.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.PhoneNumbersNavigator
import app.voip.AppUtils
import app.voip.AudioRecorderUtils
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogConfirmationBinding
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.custom.FormField
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatComposerOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.SignInStandIn
import testsupport.texts
import java.io.File
import java.time.Duration

/** A voice note recorded and sent in a chat, a recorded greeting played, saved with a name, or dropped on close, a greeting renamed, then deleted, and a voicemail played in its chat, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class GreetingsFromStartTest {

    /**
     * Annotation on the getter so JUnit sees the rule; it supplies setUpOwner, startMain and
     * waitFor.
     */
    @get:Rule
    val standIn = SignInStandIn()

    /** Bytes the microphone has handed to the recorder (on a busy machine its reading thread starts late). */
    @Volatile private var heard = 0L

    /** A microphone's pace (44.1 kHz, 16-bit mono: 88 bytes a millisecond); Robolectric's AudioRecord answers at once. */
    @Before
    fun pacedMicrophone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        // Sleeps sizeInBytes / 88 ms with integer division, e.g. a 4096-byte read takes 46 ms. It
        // reports every byte as read and leaves audioData as it was.
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInBytes / 88L)
            heard += sizeInBytes
            return sizeInBytes
        }
    })

    /** Numbers -> the number -> the hub's voicemail row. */
    private fun openVoicemail(main: MainActivity, number: Obj): RecyclerView {
        // The numbers list is reached through the Koin-provided navigator rather than by taps.
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        // Taps the first row of the numbers list.
        standIn.waitFor { main.findViewById<RecyclerView>(R.id.phoneNumbersRecyclerView)?.getChildAt(0) }.performClick()
        // The hub's header shows the number once its details have loaded (the voicemail row hands on their id).
        val hub = standIn.waitFor { (current(main) as? PhoneNumberSettingsFragment)?.takeIf { f -> f.headerBinding?.root?.let { number["identityDisplay"] in texts(it) } == true } }
        // The voicemail row is tapped only after the header check, so it carries the loaded
        // details' id.
        hub.requireView().findViewById<View>(R.id.voicemailRow).performClick()
        val list = standIn.waitFor { (current(main) as? VoicemailFragment)?.binding?.itemList }
        // The greetings have loaded (the standard one is always there).
        standIn.waitFor { list.takeIf { it.childCount > 0 } }
        // Returned list holds only attached rows; callers search it with row().
        return list
    }

    /**
     * The cast throws if the container is not a NavHostFragment. takeIf yields null for a top
     * fragment whose view does not exist yet, so waits continue until the screen is drawn.
     */
    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()?.takeIf { it.view != null }

    /**
     * Searches attached rows only; null when no shown row contains the text.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }.firstOrNull { name in texts(it) }

    /**
     * Reads greeting names from the store in its own order, so tests can compare the whole list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun greetings(number: Obj) = (number["_greetings"] as List<Obj>).map { it["name"] }

    /** In a chat, the attachment sheet's voice note opens the recorder; the recording is attached and sent. */
    @Test
    fun aRecordedVoiceNoteIsSentInItsChat() {
        // The seeded number's id is where the incoming text and later voicemail are delivered.
        val number = standIn.setUpOwner("ann@example.com")
        // receiveMessage seeds an incoming "Hello?" from an outside number; its _conv is the
        // conversation the sent voice note must land in.
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Obj
        val main = standIn.startMain()
        // The chat list row is found by the message preview text.
        standIn.waitFor { main.findViewById<RecyclerView>(R.id.chats).row("Hello?") }.performClick()
        val thread = standIn.waitFor { current(main) as? ChatDetailFragment }
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        // Composer options, then attachments, then voice note: each step waits for its dialog's
        // binding before tapping.
        thread.requireView().findViewById<View>(R.id.composerOptionsButton).performClick()
        standIn.waitFor { (current(main) as? ChatComposerOptionsDialog)?.binding }.attachmentOption.performClick()
        standIn.waitFor { (current(main) as? AttachmentSelectionDialog)?.binding }.voiceNoteOption.performClick()
        val binding = standIn.waitFor { (current(main) as? CustomGreetingDialog)?.binding }
        binding.btnRecord.performClick()
        // The record button's label turning to "Stop recording" marks that recording has started.
        standIn.waitFor { binding.btnRecord.buttonTextViewText.takeIf { it == "Stop recording" } }
        // Advances the main looper 300 ms so the recorder's timed work runs under Robolectric's
        // paused looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Waits for the paced source to hand over audio, so stopping does not end an empty
        // recording.
        standIn.waitFor { heard.takeIf { it > 0 } }
        binding.btnRecord.performClick()
        // Save shows only once the recording has stopped.
        standIn.waitFor { binding.btnSave.takeIf { it.visibility == View.VISIBLE } }
        // The recorder has written its WAV file (the recording that is sent).
        standIn.waitFor { File(AudioRecorderUtils.lastRecordingPath).takeIf { it.length() > 44 } }
        binding.btnSave.performClick()
        val grid = thread.requireView().findViewById<RecyclerView>(R.id.attachments)
        // The recorded note must appear as the single attachment before sending.
        standIn.waitFor { grid.adapter?.itemCount?.takeIf { it == 1 } }
        // The file's bytes are read before sending so they can be compared with what the server
        // stored.
        val wav = File(AudioRecorderUtils.lastRecordingPath).readBytes()
        thread.requireView().findViewById<View>(R.id.sendButton).performClick()
        @Suppress("UNCHECKED_CAST")
        val sent = standIn.waitFor { (conversation["_messages"] as List<Obj>).firstOrNull { (it["content"] as Obj)["type"] == "VOICE_NOTE" } }
        // The store's files map is keyed by the url's part from "/storage/" on, e.g.
        // "x/storage/a.wav" becomes "/storage/a.wav".
        val url = (sent["content"] as Obj)["url"] as String
        assertArrayEquals(wav, BackendServer.store.files["/storage/" + url.substringAfter("/storage/")])
    }

    /** The voicemail screen's "Add custom greeting" opens the recorder, which records a take (its WAV file). */
    private fun recordGreeting(main: MainActivity, number: Obj): Pair<RecyclerView, CustomGreetingDialog> {
        // The recorder is opened from the voicemail screen's avatar image.
        val list = openVoicemail(main, number)
        (current(main) as VoicemailFragment).binding!!.avatarImage.performClick()
        val dialog = standIn.waitFor { current(main) as? CustomGreetingDialog }
        val binding = dialog.binding!!
        binding.btnRecord.performClick()
        standIn.waitFor { binding.btnRecord.buttonTextViewText.takeIf { it == "Stop recording" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        standIn.waitFor { heard.takeIf { it > 0 } }
        binding.btnRecord.performClick()
        standIn.waitFor { binding.btnSave.takeIf { it.visibility == View.VISIBLE } }
        // A file longer than a canonical 44-byte WAV header holds some audio samples.
        standIn.waitFor { File(AudioRecorderUtils.lastRecordingPath).takeIf { it.length() > 44 } }
        // Returns the greetings list for later row checks, and the dialog for its binding and
        // player.
        return list to dialog
    }

    /** "Add custom greeting" opens the recorder; Play plays the take, which is saved under the name typed and listed at once. */
    @Test
    fun aRecordedGreetingIsSavedWithAName() {
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val (list, dialog) = recordGreeting(main, number)
        val binding = dialog.binding!!
        // The take's path is wrapped as the data source the shadow player will be asked to play.
        val take = DataSource.toDataSource(AudioRecorderUtils.lastRecordingPath)
        // Registers a 30 000 ms duration with no preparation delay for this exact source, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(take, ShadowMediaPlayer.MediaInfo(30_000, 0))
        binding.btnPlayPause.performClick()
        val player = standIn.waitFor { dialog.mediaPlayer?.takeIf { it.isPlaying } }
        // The dialog's player must be playing this very take, not some other source.
        assertEquals(take, shadowOf(player).dataSource)
        standIn.waitFor { binding.btnPlayPause.buttonTextViewText.takeIf { it == "Pause" } }
        binding.fieldVoicemailName.setText("Closed for lunch")
        binding.btnSave.performClick()
        // Saving must reach the store under the typed name before the UI checks.
        standIn.waitFor { greetings(number).takeIf { "Closed for lunch" in it } }
        // The dialog closes back to the voicemail screen, whose list must show the new name.
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voicemailFragment } }
        standIn.waitFor { list.row("Closed for lunch") }
    }

    /** A take played, paused, then saved: the recorder's progress timer ends with the dialog. */
    @Test
    fun theProgressTimerEndsWithTheRecorder() {
        // Threads that already exist are excluded later, so only a timer started in this test can
        // fail the check.
        val earlier = Thread.getAllStackTraces().keys
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val binding = recordGreeting(main, number).second.binding!!
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioRecorderUtils.lastRecordingPath), ShadowMediaPlayer.MediaInfo(30_000, 0))
        binding.btnPlayPause.performClick()
        standIn.waitFor { binding.btnPlayPause.buttonTextViewText.takeIf { it == "Pause" } }
        // A second tap pauses, which the label confirms by going back to "Play".
        binding.btnPlayPause.performClick()
        standIn.waitFor { binding.btnPlayPause.buttonTextViewText.takeIf { it == "Play" } }
        binding.fieldVoicemailName.setText("Closed for lunch")
        binding.btnSave.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voicemailFragment } }
        // takeIf { it } turns false into null, so waitFor keeps polling until no new
        // progress_update_timer thread is alive.
        standIn.waitFor { Thread.getAllStackTraces().keys.none { it.name == "progress_update_timer" && it !in earlier }.takeIf { it } }
    }

    /** Closing the recorder with a take asks first: "Keep editing" keeps it, "Continue" drops the take and the name. */
    @Test
    fun closingTheRecorderAsksBeforeDroppingTheTake() {
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val binding = recordGreeting(main, number).second.binding!!
        // The take's file is kept to check later whether closing deleted it.
        val take = File(AudioRecorderUtils.lastRecordingPath)
        binding.fieldVoicemailName.setText("Closed for lunch")
        // Each call taps Close and waits for the confirmation dialog's binding.
        fun prompt(): DialogConfirmationBinding {
            binding.btnClose.performClick()
            return standIn.waitFor { (current(main) as? ConfirmationDialog)?.binding }
        }
        // The cancel button must be labelled "Keep editing"; tapping it keeps the recorder open.
        prompt().also { assertEquals("Keep editing", it.cancelButton.buttonTextViewText) }.cancelButton.performClick()
        standIn.waitFor { current(main) as? CustomGreetingDialog }
        // Still on the recorder destination, with the take file on disk.
        assertEquals(R.id.customGreetingDialog, main.navController.currentDestination?.id)
        assertTrue(take.exists())
        // Confirming closes the recorder, deletes the take's file and saves nothing.
        prompt().confirmButton.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voicemailFragment } }
        assertFalse(take.exists())
        // Only the standard greeting remains, so the typed name was never saved.
        assertEquals(listOf("Standard greeting"), greetings(number))
    }

    /** A custom greeting's Edit opens the editor: Save renames it, Delete removes it. */
    @Test
    fun aCustomGreetingIsRenamedThenDeleted() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        // Seeds a custom greeting through the store's createVoicemailGreeting mutation, resolved
        // as the owner in a fresh session.
        store.resolve(user, store.newSession(user), true, "createVoicemailGreeting",
            mapOf("input" to mapOf("name" to "Summer hours", "greetingBase64" to "AAAA", "phoneNumberId" to number["id"])))
        val main = standIn.startMain()
        val list = openVoicemail(main, number)
        // Taps the named row's edit icon and waits until the editor destination is current,
        // returning its view.
        fun edit(name: String): View {
            standIn.waitFor { list.row(name) }.findViewById<View>(R.id.editGreeting).performClick()
            return standIn.waitFor { current(main)?.takeIf { main.navController.currentDestination?.id == R.id.customGreetingEditDialog }?.view }
        }

        val sheet = edit("Summer hours")
        // Renames through the editor's FormField, then saves.
        sheet.findViewById<FormField>(R.id.fieldVoicemailName).setText("Lunch")
        sheet.findViewById<View>(R.id.btnSave).performClick()
        // Waits for the store to hold the new name.
        standIn.waitFor { greetings(number).takeIf { "Lunch" in it } }
        // Back on the voicemail screen, which refetched the greetings.
        edit("Lunch").findViewById<View>(R.id.btnDelete).performClick()
        // After delete, only the standard greeting remains in the store.
        standIn.waitFor { greetings(number).takeIf { it == listOf("Standard greeting") } }
    }

    /** A voicemail left on the number shows in its chat, whose play button downloads and plays it. */
    @Test
    fun aVoicemailPlaysInItsChat() {
        val number = standIn.setUpOwner("ann@example.com")
        // Bytes 0..255 as signed values; toByte wraps above 127, so index 200 becomes -56.
        val audio = ByteArray(256) { it.toByte() }
        // Seeds a voicemail with this audio from the same outside number; its content url is what
        // the app downloads.
        val message = BackendServer.store.receiveVoicemail(number["id"] as String, "+447700900555", audio, "Please call me back")
        // Every data source gets a 3000 ms duration, so the downloaded file can play whatever its
        // path.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val main = standIn.startMain()
        val chats = main.findViewById<RecyclerView>(R.id.chats)
        // The chat row is found by any text containing "555" from the caller's number.
        standIn.waitFor { (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { texts(it).any { t -> "555" in t } } }.performClick()
        // Waits until the chat details destination is current and its fragment is on top.
        val thread = standIn.waitFor { current(main)?.takeIf { main.navController.currentDestination?.id == R.id.chatDetailsFragment } }
        val button = standIn.waitFor { thread.view?.findViewById<VoicemailPlaybackButton>(R.id.playbackButton) }
        // The tap lands on the button's icon frame.
        button.getChildAt(0).performClick()
        // Polls the button's player until it reports playing.
        standIn.waitFor { button.player?.takeIf { it.isPlaying } }
        @Suppress("UNCHECKED_CAST")
        val url = (message["content"] as Obj)["url"] as String
        // The download is cached in cacheDir under a name from AppUtils.md5 of the url, and must
        // hold exactly the seeded bytes.
        assertArrayEquals(audio, File(main.cacheDir, AppUtils.md5(url)).readBytes())
    }
}
