package com.raltafen.chalkboard.ui.custom.buttons

import android.os.Handler
import android.os.Looper
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState.ERROR
import dg.f_2
import es.c0_2
import es.r_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import sr.d0_2
import sr.e_2

/**
 * This runs off the main thread. Button updates are posted to the main looper when one exists.
 */
class VoicemailDownloadCallback(private val button: VoicemailPlaybackButton, private val file: File) : e_2 {

    override fun b(call: wr.e_2, e: IOException) {
        // Without a main looper the button is updated directly on this thread
        if (Looper.getMainLooper() == null) {
            button.listener?.onError(e)
            button.stopAndRelease()
        } else {
            Handler(Looper.getMainLooper()).post {
                button.listener?.onError(e)
                // stopAndRelease leaves the button in NOT_PLAYING, ready to be clicked again.
                button.stopAndRelease()
            }
        }
    }

    override fun a(call: wr.e_2, response: d0_2) {
        try {
            // A non-success response is handled like any other failure in the catch below.
            if (!response.e()) throw IOException("Unexpected code $response")

            response.E!!.g().use { source ->
                val sink = f_2.g(r_2(FileOutputStream(file, false), c0_2()))
                sink.G(source)
                sink.close()
            }

            if (Looper.getMainLooper() == null) {
                button.playFromFile(file.absolutePath)
            } else {
                Handler(Looper.getMainLooper()).post {
                    button.playFromFile(file.absolutePath)
                }
            }

        } catch (e: Exception) {
            if (Looper.getMainLooper() == null) {
                button.stopAndRelease()
                // ERROR comes after stopAndRelease, whose reset would otherwise replace it with
                // NOT_PLAYING.
                VoicemailPlaybackButton.applyState(button, ERROR)
                button.listener?.onError(e)
            } else {
                Handler(Looper.getMainLooper()).post {
                    button.stopAndRelease()
                    VoicemailPlaybackButton.applyState(button, ERROR)
                    button.listener?.onError(e)
                }
            }
        }
    }
}
