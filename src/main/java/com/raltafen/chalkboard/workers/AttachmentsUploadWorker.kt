/*
 * Uploads one pending attachment to the URL given as upload_url. doWork finds the attachment by
 * the uuid in the work input, searching PendingAttachmentStore, and copies its content into a temp
 * file. It then sends the copy through S3Uploader with the shared default headers plus a
 * Content-Type from mimeTypeFor. Afterwards it deletes the copy and the source path. Contact
 * attachments count as success with nothing sent; a missing copy, a failed response or any
 * exception ends as failure.
 */
package com.raltafen.chalkboard.workers

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chatdetail.PendingAttachmentStore
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.models.AttachmentType
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.storage.S3Uploader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AttachmentsUploadWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params), KoinComponent {

    private val uploadService: Lazy<S3Uploader> = inject()

    override suspend fun doWork(): Result {
        // A missing or unparsable value becomes the text "null", since toString is called on the
        // nullable result.
        val url = inputData.getString("upload_url")?.toHttpUrlOrNull().toString()
        val uuid: String = inputData.getString("uuid").orEmpty()
        // Searches the attachments of every pending group and takes the first with this uuid; with
        // no match, currentAttachment is null.
        val pendingAttachmentsById = PendingAttachmentStore.pendingAttachmentsById
        val currentAttachment = pendingAttachmentsById.values
            .flatMap { it.attachments }
            .firstOrNull { it.uuid == uuid }
        // With no match the URI is Uri.EMPTY and the type is null; a null type maps to
        // application/octet-stream.
        val fileUri: Uri = currentAttachment?.attachment?.fileUri ?: Uri.EMPTY
        val attachmentType: AttachmentType? = currentAttachment?.attachment?.type
        // Contacts return success at once, with no upload and no deletion.
        if(attachmentType == AttachmentType.CONTACT) return Result.success()

        try {
            // Returns null when no content resolver or stream is available; the temp file's name
            // parts come from the uuid.
            val fileToUpload = copyToTempFile(fileUri, uuid)

            return fileToUpload?.takeIf { it.exists() }
                ?.let { file ->
                    val fileExtension =
                        mimeTypeFor(attachmentType, uuid.split(".").lastOrNull())
                    // Content-Type goes into a copy of the shared default headers, which is then
                    // passed to the upload.
                    val uploadHeaders = with(S3Uploader) {
                        this.defaultHeaders.toMutableMap().apply { this["Content-Type"] = fileExtension }
                    }
                    val response = uploadService.value.upload(
                        headers = uploadHeaders,
                        url = url,
                        body = file.asRequestBody(fileExtension.toMediaTypeOrNull())
                    )
                    // The copy and the source path are both deleted whether or not the upload
                    // succeeded, before the result is chosen.
                    deleteUploadedFile(fileUri, file)
                    if (response.isSuccessful) Result.success() else Result.failure()
                } ?: run {
                deleteUploadedFile(fileUri, fileToUpload)
                Result.failure()
            }
        } catch (e: Exception) {
            // Any exception, such as an IOException while copying or an error from the upload
            // call, ends as failure, so WorkManager does not retry this work.
            return Result.failure()
        }
    }

    companion object {
        /**
         * PICTURE, VIDEO and ZIP build the subtype from the lowercased extension, so VIDEO with
         * "MP4" gives "video/mp4". A null type or an unlisted one falls to
         * application/octet-stream.
         */
        private fun mimeTypeFor(attachmentType: AttachmentType?, endsWith: String?): String {
            return when (attachmentType) {
                AttachmentType.PICTURE -> "image/${endsWith?.lowercase()}"
                AttachmentType.VIDEO -> "video/${endsWith?.lowercase()}"
                AttachmentType.PDF -> "application/pdf"
                AttachmentType.CSV -> "application/csv"
                AttachmentType.EXCEL -> "application/vnd.ms-excel"
                AttachmentType.WORD -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                AttachmentType.POWERPOINT -> "application/vnd.ms-powerpoint"
                AttachmentType.ZIP -> "application/${endsWith?.lowercase()}"
                AttachmentType.EXECUTABLE -> "application/x-msdos-program"
                AttachmentType.OTHER_DOCUMENT -> "text/*"
                AttachmentType.VOICE_NOTE -> "audio/x-wav"
                else -> "application/octet-stream"
            }
        }

        @Throws(IOException::class)
        fun copyToTempFile(uri: Uri, fileName: String): File? {
            val contentResolver = ChalkboardApplication.appContext()?.contentResolver
            val inputStream = contentResolver?.openInputStream(uri) ?: return null
            val file = File.createTempFile(fileName.split(".").getOrNull(0).orEmpty(),
                "." + fileName.split(".").getOrNull(1).orEmpty(),
                ChalkboardApplication.appContext()
                    ?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            )
            // use closes both streams even when the copy throws.
            inputStream.use { input ->
                FileOutputStream(file).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            return file
        }

        private fun deleteUploadedFile(fileUri: Uri?, uploadedFile: File?) {
            // The copy is deleted at once. The source file is removed only if its URI path names
            // an existing file.
            uploadedFile?.delete()
            val fileToDelete = fileUri?.path?.let { path ->
                File(path)
            }
            if (fileToDelete == null) return

            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }
        }
    }

}
