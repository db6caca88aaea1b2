/*
 * Routes clicks from two unrelated screens through one listener, picking the branch by index and
 * casting the three untyped constructor arguments to the types that branch expects. Index 1
 * handles a tap on an image attachment in a chat thread. Any other index opens a time picker for
 * the working-hours dialog, seeded from the time shown on its left button.
 */
package app.dialog.callbacks

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import app.ui.binding2.CheckboxDialogBinding
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog
import app.chat.attachment.MediaMessageViewHolder
import app.ui.binding2.AttachmentImageThreadBinding
import com.raltafen.chalkboard.models.ConversationMessage

/**
 * The types that first, second and third must have depend on index, and a mismatch only shows up
 * as a ClassCastException when the view is clicked.
 */
class ClickDispatcher(private val index: Int, private val first: Any?, private val second: Any?, private val third: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            1 -> {
                val holder = first as MediaMessageViewHolder
                val item = second as ConversationMessage
                val bindingDocument = third as AttachmentImageThreadBinding
                // A message that can still be retried (its upload pending or failed) opens no preview.
                if (!holder.attachmentCallback.canRetry(item.id)) {
                    val url = item.mediaUrl
                    if (url != null) {
                        val navController = holder.navController
                        holder.viewersCoordinator.showAttachmentPreview(
                            navController,
                            item.id,
                            url,
                            item.documentName ?: "",
                            item.documentTypeStr ?: "",
                            !item.isSender
                        )
                    } else {
                        // A message with no media URL is reported through the holder's error
                        // callback and opens no preview.
                        holder.callback.onError(Exception("No image url!"))
                    }
                }
            }
            else -> {
                val binding = first as CheckboxDialogBinding
                val dialog = second as SetWorkingHoursDialog
                val timeFromListener = third as TimePickerDialog.OnTimeSetListener
                val time = binding.leftButton.text.toString()
                // The picker falls back to the parts it cannot parse, so a label that yields
                // neither part opens it at 8:00.
                val hour = SetWorkingHoursDialog.parseHour(time) ?: 8
                val minute = SetWorkingHoursDialog.parseMinute(time) ?: 0
                // The chosen time is delivered to timeFromListener, and the clock style follows
                // the device's 24-hour setting.
                TimePickerDialog(
                    dialog.requireContext(),
                    timeFromListener,
                    hour,
                    minute,
                    DateFormat.is24HourFormat(dialog.requireContext())
                ).show()
            }
        }
    }
}
