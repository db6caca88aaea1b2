/*
 * When run, passes the possibly null AudioRecord to the callback.
 */
package app.voip

import android.media.AudioRecord

internal class AudioRecordRunnable(
        private val callback: (AudioRecord?) -> Unit,
        private val record: AudioRecord?
) : Runnable {
  override fun run() {
    callback(record)
  }
}
