/*
 * Plays an audio URL on the caller's MediaPlayer or on a new one, then reports the outcome.
 * Success and failure callbacks are posted to the main thread when a main looper exists, and run
 * inline otherwise.
 */
package app.voip

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

object MediaPlayerHelper {

    fun play(
        existingMediaPlayer: MediaPlayer?,
        audioUrl: String,
        mediaPlayerSuccessCallback: (mediaPlayer: MediaPlayer)-> Unit,
        mediaPlayerFailureCallback: ((exception: Exception) -> Unit),
        mediaPlayerConcludeCallback: (() -> Unit)? = null
    ) {
        (existingMediaPlayer?: run { MediaPlayer() }).let { mediaPlayer ->
            try {

                mediaPlayer.setDataSource(audioUrl)
                // prepare() blocks the calling thread until the source is ready, so play returns
                // only after playback has started or failed.
                mediaPlayer.prepare()
                mediaPlayer.start()
                Looper.getMainLooper()?.let { _ ->

                    Handler(Looper.getMainLooper()).post {
                        mediaPlayerSuccessCallback?.invoke(mediaPlayer)
                    }
                }?:run{
                    mediaPlayerSuccessCallback?.invoke(mediaPlayer)
                }

                // The completion listener is attached after start(), and it receives the optional
                // conclude callback.
                mediaPlayer.setOnCompletionListener(PlayerCompletionListener(mediaPlayerConcludeCallback))

            } catch (exception: Exception) {

                // Only a player created inside this method is released. A player passed in by the
                // caller stays with the caller.
                if (existingMediaPlayer == null) {
                    mediaPlayer.release()
                }

                Looper.getMainLooper()?.let {
                    Handler(Looper.getMainLooper()).post{
                        mediaPlayerFailureCallback?.invoke(exception)
                    }
                }?:run{
                    mediaPlayerFailureCallback?.invoke(exception)
                }

            } }
    }

    class CallbackRunnable(var callback: (() -> Unit)?) : Runnable {
        override fun run() {
            callback?.invoke()
        }
    }
}
