package app.media

import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOptionsDialog

/**
 * The attachment options' answer to the camera permission request (AttachmentOptionsDialog
 * registers it with kind 13 for the photo and kind 9 for the video):
 * once granted, the capture goes on as the option's tap does when the permission is held; refused,
 * the sheet stays open.
 */
class CameraPermissionCallback(val kind: Int, val target: Any?) : ActivityResultCallback<Map<String, Boolean>> {
  override fun onActivityResult(result: Map<String, Boolean>) {
    val dialog = target as AttachmentOptionsDialog
    if (result.isEmpty() || !result.values.all { it }) return
    val navController = NavHostFragment.findNavController(dialog)
    if (kind == 13) {
      dialog.attachmentsViewModel.openHistory(navController)
    } else {
      dialog.attachmentsViewModel.openPreferences(navController)
    }
  }
}
