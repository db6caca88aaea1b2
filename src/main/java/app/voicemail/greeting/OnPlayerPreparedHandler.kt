/*
 * Once a MediaPlayer is prepared, hands it to the dialog, stores its duration in milliseconds as
 * the view model's maximum, and starts playback.
 */
package app.voicemail.greeting

import android.media.MediaPlayer
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class OnPlayerPreparedHandler(private val dialog: CustomGreetingDialog) : (MediaPlayer) -> Unit {
    override fun invoke(player: MediaPlayer) {
        dialog.mediaPlayer = player
        dialog.viewModel.maxDurationMs = player.duration
        // Playback starts only after the player and maxDurationMs have been stored.
        dialog.playRecording()
    }
}
