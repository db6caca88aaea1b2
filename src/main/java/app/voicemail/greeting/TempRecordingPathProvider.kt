/*
 * Creates a new, uniquely named empty .wav file in the app cache directory on each call and
 * returns its absolute path.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ChalkboardApplication
import java.io.File

internal object TempRecordingPathProvider : () -> String {
    override fun invoke(): String {
        // If appContext is null the directory argument is null, so File.createTempFile falls back
        // to the system temp directory.
        return File.createTempFile(
            "voicemail_temporary_recording_",
            ".wav",
            ChalkboardApplication.appContext?.cacheDir
        ).absolutePath
    }
}
