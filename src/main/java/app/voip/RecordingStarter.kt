/*
 * Records audio into a file and passes any recording failure to onError, but only while the given
 * scope is still active.
 */
package app.voip

import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RecordingStarter(
    private val record: AudioRecord,
    private val filePath: String,
    private val onError: (Throwable) -> Unit,
) {
    suspend fun start(scope: CoroutineScope) {
        return AudioRecorderUtils.recordAudio(record, filePath) { it ->
            if (scope.isActive) {
                // If a main looper exists, onError is posted to it; otherwise onError runs on the
                // reporting thread.
                Looper.getMainLooper()?.let { looper ->
                    Handler(looper).post(FailureCallbackRunnable(it, onError))
                }
                    ?: onError(it)
            }
        }
    }
}
