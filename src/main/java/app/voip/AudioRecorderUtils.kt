/*
 * Records audio from a caller-supplied AudioRecord into a cache temp file, then copies it behind a
 * 44-byte WAV header for 44100 Hz mono 16-bit PCM. recordAudio sets the shared isRecording flag
 * and stores its target in lastRecordingPath; the flag must be cleared elsewhere to end the read
 * loop. deleteLastRecording and getBase64AudioData then use that stored path. Failures in
 * recordAudio reach onFailure through FailureCallbackRunnable, which is posted to the main thread
 * when one exists.
 */
package app.voip

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.raltafen.chalkboard.ChalkboardApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioRecorderUtils {
    private const val SAMPLE_RATE = 44100

    /**
     * Minimum AudioRecord buffer for these settings; the raw loop reads half of it per call, and
     * the WAV copy uses all of it per read.
     */
    val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)

    /**
     * Volatile so that a false written by another thread is seen by the loop in recordRawAudio.
     */
    @Volatile
    var isRecording = false

    /**
     * Set before any audio is read, so a failed recording still points at its target path.
     */
    var lastRecordingPath: String = ""

    /**
     * Suspends until isRecording turns false. Every exception, cancellation included, is caught
     * and handed to FailureCallbackRunnable rather than rethrown.
     */
    suspend fun recordAudio(record: AudioRecord, saveFilePath: String, onFailure: (Exception) -> Unit) {
        try {
            isRecording = true

            lastRecordingPath = saveFilePath

            val tempRecordingPath = recordRawAudio(record)

            // Runs only after recording ends; the temp file is removed after this copy succeeds,
            // not when an exception jumps to the catch.
            saveAudioData(tempRecordingPath, saveFilePath)

            // Delete the temporary file
            File(tempRecordingPath).delete()
        } catch (e: Exception) {
            // With no main Looper the callback runs at once on this thread; otherwise it is queued
            // to run later on the main thread.
            if (Looper.getMainLooper() == null) {
                FailureCallbackRunnable(e, onFailure).run()
            } else {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(FailureCallbackRunnable(e, onFailure))
            }
        }
    }

    /**
     * Removes the latest recordAudio target if it exists; errors go straight to onFailure, with no
     * special case for cancellation.
     */
    fun deleteLastRecording(onFailure: (Exception) -> Unit) {
        try {
            File(lastRecordingPath).run {
                if (exists()) {
                    delete()
                }
            }
        } catch (e: Exception) {
            if (Looper.getMainLooper() == null) {
                onFailure(e)
            } else {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    onFailure(e)
                }
            }
        }
    }

    /**
     * Reads the whole last recording into memory on the IO dispatcher and returns it as
     * single-line Base64. Throws if no path is stored or the file is gone.
     */
    suspend fun getBase64AudioData(): String {
        return withContext(Dispatchers.IO) {
            if (lastRecordingPath.isEmpty()) {
                throw Exception("Recording file does not exists!")
            }

            return@withContext Base64.encodeToString(File(lastRecordingPath).run {
                if (!exists()) {
                    throw Exception("Recording file does not exists!")
                }

                return@run readBytes()
            }, Base64.NO_WRAP)
        }
    }

    /**
     * Writes PCM to a new cache temp file until isRecording is false. The caller must have started
     * record, since nothing here starts or stops it.
     */
    private suspend fun recordRawAudio(record: AudioRecord): String {
        return withContext(Dispatchers.IO) {
            val audioFilePath =
                File.createTempFile("voicemail_temporary_recording_", null, ChalkboardApplication.appContext?.cacheDir).absolutePath
            val bufferSize = minBufferSize / 2 // Read half of the buffer size in each iteration

            val tempBuffer = ByteArray(bufferSize)

            FileOutputStream(audioFilePath).use { audioFileOutputStream ->
                while (isRecording) {
                    val bytesRead = record.read(tempBuffer, 0, bufferSize)

                    audioFileOutputStream.write(tempBuffer, 0, bytesRead)
                }
            }

            return@withContext audioFilePath
        }
    }

    private suspend fun saveAudioData(tempRecordingPath: String, audioFilePath: String) {
        return withContext(Dispatchers.IO) {
            val sampleRate = SAMPLE_RATE
            val channelCount = 1
            val bitsPerSample = 16
            // (16 * 1) / 8 = 2 bytes per frame, so avgBytesPerSec = 44100 * 2 = 88200.
            val frameSize = (bitsPerSample * channelCount) / 8
            val avgBytesPerSec = sampleRate * frameSize.toLong()

            val bufferSize = minBufferSize

            val tempBuffer = ByteArray(bufferSize)

            // Sizes come from the temp file's length before copying. For example, 1,000,000 bytes
            // gives a data size of 1,000,000 and a RIFF size of 1,000,036, each stored
            // little-endian.
            FileInputStream(tempRecordingPath).use { tempFileInputStream ->

                FileOutputStream(audioFilePath).use { audioFileOutputStream ->

                    // Calculate the total audio data size in bytes
                    val totalAudioDataSize = tempFileInputStream.channel.size()

                    // Build the wavHeader array with the correct totalAudioDataSize
                    val wavHeader = byteArrayOf(
                        'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(),
                        ((36 + totalAudioDataSize) and 0xff).toByte(),
                        (((36 + totalAudioDataSize) shr 8) and 0xff).toByte(),
                        (((36 + totalAudioDataSize) shr 16) and 0xff).toByte(),
                        (((36 + totalAudioDataSize) shr 24) and 0xff).toByte(),
                        'W'.code.toByte(), 'A'.code.toByte(),
                        'V'.code.toByte(), 'E'.code.toByte(), 'f'.code.toByte(), 'm'.code.toByte(),
                        't'.code.toByte(), ' '.code.toByte(), 16, 0, 0, 0, 1, 0, channelCount.toByte(),
                        0,
                        (sampleRate and 0xff).toByte(), ((sampleRate shr 8) and 0xff).toByte(),
                        ((sampleRate shr 16) and 0xff).toByte(), ((sampleRate shr 24) and 0xff).toByte(),
                        (avgBytesPerSec and 0xff).toByte(), ((avgBytesPerSec shr 8) and 0xff).toByte(),
                        ((avgBytesPerSec shr 16) and 0xff).toByte(),
                        ((avgBytesPerSec shr 24) and 0xff).toByte(),
                        frameSize.toByte(), 0, bitsPerSample.toByte(), 0,
                        'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(),
                        (totalAudioDataSize and 0xff).toByte(),
                        ((totalAudioDataSize shr 8) and 0xff).toByte(),
                        ((totalAudioDataSize shr 16) and 0xff).toByte(),
                        ((totalAudioDataSize shr 24) and 0xff).toByte()
                    )

                    // The 44 header bytes go first, so the PCM starts at offset 44, where WAV
                    // readers expect the data chunk.
                    audioFileOutputStream.write(wavHeader, 0, 44)

                    // Read from the temporary file and write data to the main recording file
                    var bytesRead = tempFileInputStream.read(tempBuffer)
                    while (bytesRead != -1) {
                        audioFileOutputStream.write(tempBuffer, 0, bytesRead)
                        bytesRead = tempFileInputStream.read(tempBuffer)
                    }

                    // Close files
                    tempFileInputStream.close()
                    audioFileOutputStream.close()
                }
            }
        }
    }
}
