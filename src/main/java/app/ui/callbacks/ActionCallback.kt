/*
 * Receives an activity result and, when kind is 15, turns a successfully recorded camera video in
 * a ChatDetailFragment into a video attachment with a thumbnail, or shows a size or unknown error.
 * Any other kind does nothing, and for kind 15 target must be that fragment.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.business.model.Attachment
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import phonebook.helpers.getFileSizeMb
import permissions.PermissionConstants
import java.util.Arrays

/**
 * Shared callback object; [kind] selects which body runs and [target] is the object it acts on.
 */
class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        val requiredPermissions: Array<String> = PermissionConstants.recordAudio
        when (kind) {
            15 -> {
                val chatDetailFragment: ChatDetailFragment = target as ChatDetailFragment
                // The cast requires a non-null Boolean result; false ends handling silently.
                val isSuccess: Boolean = o as Boolean
                if (isSuccess) {
                    val uri: Uri? = chatDetailFragment.cameraVideoUri
                    if (uri != null) {
                        // The comparison is inclusive: if getFileSizeMb reports 30 and
                        // scrollThreshold is 25, the file size error is shown, while exactly 25 is
                        // accepted.
                        if (getFileSizeMb(
                                chatDetailFragment.context,
                                uri
                            ) <= chatDetailFragment.scrollThreshold
                        ) {
                            val uri2: Uri? = chatDetailFragment.cameraVideoUri
                            val mediaMetadataRetriever: MediaMetadataRetriever =
                                MediaMetadataRetriever()
                            mediaMetadataRetriever.setDataSource(
                                chatDetailFragment.requireContext(),
                                chatDetailFragment.cameraVideoUri
                            )
                            // frameAtTime with no time argument returns a representative frame, or
                            // null if none can be extracted. The retriever is released right after
                            // so its resources are freed before the attachment is built.
                            val frameAtTime: Bitmap? = mediaMetadataRetriever.frameAtTime
                            mediaMetadataRetriever.release()
                            val videoAttachmentType: AttachmentType = AttachmentType.VIDEO
                            chatDetailFragment.appendMessage(
                                Attachment(
                                    fileUri = uri2,
                                    thumbnailBitmap = frameAtTime,
                                    type = videoAttachmentType
                                )
                            )
                        } else {
                            chatDetailFragment.showFileSizeError()
                        }
                    } else {
                        // A missing cameraVideoUri after a successful capture is reported as an
                        // unknown error.
                        chatDetailFragment.showUnknownError()
                    }
                }
            }

        }
    }
}
