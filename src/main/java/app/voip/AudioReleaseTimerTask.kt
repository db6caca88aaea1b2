/*
 * Runs on the Timer's thread. When a main looper exists, it posts AudioReleaseRunnable so the
 * sound stops and the audio switch deactivates on the main thread. Otherwise it does those same
 * steps inline.
 */
package app.voip

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

class AudioReleaseTimerTask(var handler: VoipCallHandler) : TimerTask() {

    override fun run() {
        Looper.getMainLooper()?.let {
            Handler(Looper.getMainLooper()).post(
                AudioReleaseRunnable(
                    handler
                )
            )
        } ?: run {
            val soundHandler = handler.soundPoolManager
            if (soundHandler.isPlaying) {
                soundHandler.stop()
                soundHandler.isPlaying = false
            }

            handler.audioSwitch?.deactivate()
        }
    }
}
