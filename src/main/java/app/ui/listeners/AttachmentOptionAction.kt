package app.ui.listeners

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOption

/**
 * Opens the attachment options sheet (take or pick a photo / video) for one option.
 */
data class AttachmentOptionAction(val option: AttachmentOption) : NavDirections {
    override val actionId: Int get() = R.id.attachmentOptionsDialog
    override val arguments: Bundle get() = bundleOf("option" to option)
}
