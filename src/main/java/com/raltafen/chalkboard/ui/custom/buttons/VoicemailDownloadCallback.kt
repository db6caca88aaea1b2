/*
 * Finishes an OkHttp download for a VoicemailPlaybackButton by writing the response body over the
 * cache file and then asking the button to play it. Each outcome updates the button through a
 * Handler posted to the main thread, or on the calling thread when there is no main looper. A
 * failed call releases the player and reports the exception. A bad status or a write error also
 * leaves the button in ERROR.
 */
package com.raltafen.chalkboard.ui.custom.buttons

import android.os.Handler
import android.os.Looper
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState.ERROR
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class VoicemailDownloadCallback(private val button: VoicemailPlaybackButton, private val file: File) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Without a main looper the button is updated directly on this thread
        if (Looper.getMainLooper() == null) {
            button.listener?.onError(e)
            button.stopAndRelease()
        } else {
            Handler(Looper.getMainLooper()).post {
                button.listener?.onError(e)
                button.stopAndRelease()
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (!response.isSuccessful) {
                response.close()
                // A non-2xx status such as 404 is turned into an exception, so it takes the same
                // catch path as a failed write and ends in ERROR.
                throw IOException("Unexpected code $response")
            }

            // Append is off, so an earlier partial file is overwritten, and use closes both source
            // and sink even when writeAll throws.
            response.body!!.source().use { source ->
                FileOutputStream(file, false).sink().buffer().use { sink ->
                    sink.writeAll(source)
                }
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
                // stopAndRelease reports NOT_PLAYING, so ERROR is applied after it to be the last
                // state the listener sees.
                button.stopAndRelease()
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
