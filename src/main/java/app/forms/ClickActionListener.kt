/*
 * Routes one click handler through many screens by an integer action code chosen at construction.
 * The owner and payload are cast to the types that code expects, so a wrong pairing throws
 * ClassCastException on the first click. The message codes 8 to 11 forward the message id to view
 * holder callbacks. Code 13 starts number unblocking and code 16 toggles greeting playback. Every
 * other code handles the working hours dialog.
 */
package app.forms

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.navigation2.WorkingHoursNavigator
import app.ui.binding2.CheckboxDialogBinding
import app.workinghours.NewWorkingHours
import app.workinghours.SetWorkingHoursDialogArgs
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog
import androidx.lifecycle.viewModelScope
import app.observers.unblockNumberContinuation
import com.raltafen.chalkboard.databinding.DialogNumberUnblockingBinding
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import kotlinx.coroutines.launch
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogCustomGreetingBinding
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import app.voip.MediaPlayerHelper
import app.voicemail.greeting.OnPlayerErrorHandler
import app.voicemail.greeting.OnPlayerPreparedHandler



/**
 * Holds its three values unchanged, so one instance always performs the same action on the same
 * objects.
 */
class ClickActionListener(
    val owner: Any,
    val action: Int,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 8, 9, 10, 11, 13 and 16 have their own branch, and any other value falls through to
        // else.
        when (action) {
            8 -> {
                val vh = owner as MessageViewHolder
                val message = payload as ConversationMessage
                vh.callback.onCancelAttachment(message.id)
            }
            9 -> {
                val vh = owner as MediaMessageViewHolder
                val message = payload as ConversationMessage
                vh.callback.onCopyText(message.id)
                vh.attachmentCallback.onDelete(message.id)
            }
            10 -> {
                val vh = owner as VideoMessageViewHolder
                val message = payload as ConversationMessage
                vh.callback.onCopyText(message.id)
                vh.attachmentStatusHelper.onDelete(message.id)
            }
            11 -> {
                val vh = owner as VoicemailMessageViewHolder
                val message = payload as ConversationMessage
                vh.callback.onOpenAttachment(message.id)
                vh.attachmentCallback.onRetry(message.id)
            }
            13 -> {
                val ff = owner as DialogNumberUnblockingBinding
                val dialog = payload as UnblockingDialog
                // The button shows its loading state before the request starts, so it is already
                // busy while the coroutine runs.
                ff.btnUnblock.showLoadingWithText()
                val vm = dialog.viewModel
                // Launch the unblocking request in the view model's scope (on the main thread: the
                // continuation sets its live data directly)
                val scope = vm.viewModelScope
                scope.launch { vm.unblockNumberContinuation() }
            }
            16 -> {
                val ff = owner as DialogCustomGreetingBinding
                val dialog = payload as CustomGreetingDialog
                val label = ff.btnPlayPause.buttonTextViewText
                // The visible button text picks the branch: it is compared with the localized play
                // and pause strings, and any other text makes the click do nothing.
                when (label) {
                    dialog.getString(R.string.play) -> {
                        val player = dialog.mediaPlayer
                        // An existing player is resumed directly, while a missing one is first
                        // prepared from the temporary voicemail file.
                        if (player != null) {
                            player.start()
                            dialog.playRecording()
                        } else {
                            // The button shows loading while the helper prepares the player, and
                            // the prepared and error handlers report back to the same dialog.
                            dialog.binding?.btnPlayPause?.showLoadingWithText()
                            val mp = dialog.mediaPlayer
                            MediaPlayerHelper.play(
                                mp,
                                dialog.viewModel.temporaryVoicemailFileName,
                                OnPlayerPreparedHandler(dialog),
                                OnPlayerErrorHandler(dialog),
                                null
                            )
                        }
                    }
                    dialog.getString(R.string.pause) -> {
                        dialog.pausePlayback()
                    }
                }
            }
            else -> {
                // This branch is the fallback for every unlisted code, such as 12, 14 or 15, so
                // the objects passed in for those codes must be this binding and dialog.
                val ff = owner as CheckboxDialogBinding
                val dialog = payload as SetWorkingHoursDialog
                // The hours are taken as the raw button labels, without parsing.
                val startHour = ff.leftButton.text.toString()
                val endHour = ff.rightButton.text.toString()
                val selectedDay = (dialog.args.value as SetWorkingHoursDialogArgs).getSelectedDay()
                val applyAll = ff.checkBox.isChecked
                val newHours = NewWorkingHours(selectedDay, startHour, endHour, applyAll)
                val nav = dialog.preferences.value as WorkingHoursNavigator
                // The result goes to the navigator before the dialog is popped off the back stack.
                nav.returnWorkingHours(findNavController(dialog), newHours)
                findNavController(dialog).popBackStack()
            }
        }
    }
}
