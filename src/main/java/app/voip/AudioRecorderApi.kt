/*
 * Declares suspending operations to start, capture, save, convert, delete and fetch Base64 audio
 * recordings.
 */
package app.voip

interface AudioRecorderApi {
    suspend fun startRecording()

    suspend fun recordAudio(recording: Boolean)

    suspend fun deleteRecording()

    suspend fun saveRecording(filePath: String?)

    suspend fun convertRawRecording(filePath: String?)

    suspend fun fetchBase64AudioData(): String?
}
