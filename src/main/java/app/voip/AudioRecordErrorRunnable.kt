/*
 * When run, reports an exception carrying the recorder's current state to the callback.
 */
package app.voip

import android.media.AudioRecord

internal class AudioRecordErrorRunnable(
        private val callback: (Exception) -> Unit,
        private val record: AudioRecord
) : Runnable {
  override fun run() {
    val exception = Exception("error ${record.state}")
    callback(exception)
  }
}
