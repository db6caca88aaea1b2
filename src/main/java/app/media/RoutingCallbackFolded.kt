/* What R8 folded into RoutingCallback besides the activity-result callbacks of screens in the build: the other
 * supertypes and their members (library callbacks under obfuscated names that nothing in the build calls) and the
 * result branches of screens not in the build yet. A branch moves back into RoutingCallback.onActivityResult when its screen
 * compiles; this file stays on build/excluded.txt. */
package app.media

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import attachments.Attachment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.paymentsheet.n_2
import com.stripe.android.paymentsheet.p_2
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import databinding.FragmentUpdateProfileBinding
import eventstore.StoreCleaner
import files.FileUtils
import guard.SynchronizationGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mediautil.ListenerSet
import permissiongate.PermissionGateFragment
import permissions.Permissions
import playbackanalytics.AnalyticsListener
import providers.ValueProvider

/**
 * One instance per kind and target. The target is cast to the type each method needs, and kind is
 * read by onActivityResult and invoke.
 */
private class RoutingCallbackFolded(@JvmField val kind: Int, @JvmField val target: Any?) :
  ValueProvider<Any?>,
  ListenerSet.Event<Any?>,
  androidx.media3.exoplayer.source.l_2.a_2,
  SynchronizationGuard.CriticalSection<Any?>,
  Continuation<Any?, Any?>,
  FragmentResultListener,
  ActivityResultCallback<Any?> {
  // onActivityResult's other branches
  override fun onActivityResult(result: Any?) {
    // Only kinds 6, 8 and 10 have branches. Every other kind is handled as the profile photo pick,
    // with target taken as UpdateProfileFragment and result as an ActivityResult.
    when (kind) {
      6 -> {
        val viewModel = target as n_2
        val paymentResult = result as com.stripe.android.payments.paymentlauncher.h_2
        // The payment result goes into p_2 together with the view model, and the work runs in the
        // view model's own scope.
        viewModel.viewModelScope.launch(
          block = p_2(viewModel, paymentResult, null) as suspend CoroutineScope.() -> Unit
        )
      }
      8 -> {
        val activity = target as MainActivity
        val permissionsResult = result as Map<String, Boolean>
        // The checks run in order. If CALL is fully granted, the pending action runs (nothing
        // happens when it is null). Otherwise a missing audio permission shows its dialog first,
        // and bluetooth is checked only after audio passes. At most one dialog appears, and if
        // both of those are granted nothing is shown.
        if (activity.permissionHelper.areGranted(permissionsResult, *Permissions.CALL)) {
          activity.viewModel.pendingPermissionAction?.invoke()
        } else if (!activity.permissionHelper.areGranted(permissionsResult, *Permissions.RECORD_AUDIO)) {
          activity.dialogCoordinator.showPermissionDeniedDialog(
            activity.navController, activity, R.string.permission_denied_record_audio_title,
            R.string.permission_denied_record_audio_body
          )
        } else if (!activity.permissionHelper.areGranted(permissionsResult, *Permissions.BLUETOOTH)) {
          // The view model learns about the bluetooth denial before the dialog opens.
          activity.viewModel.onBluetoothPermissionDenied()
          activity.dialogCoordinator.showPermissionDeniedDialog(
            activity.navController, activity, R.string.permission_denied_bluetooth_title,
            R.string.permission_denied_bluetooth_body
          )
        }
      }
      10 -> {
        val fragment = target as PermissionGateFragment
        val permissionsResult = result as Map<String, Boolean>
        // On a grant, r() runs on the nav controller before the coordinator is told. A refusal
        // goes straight to onPermissionsDenied.
        if (fragment.permissionHelper.areGranted(permissionsResult, *Permissions.ONBOARDING)) {
          fragment.findNavController().r()
          fragment.coordinator.onPermissionsGranted(fragment.findNavController())
        } else {
          fragment.coordinator.onPermissionsDenied(fragment.findNavController())
        }
      }
      else -> {
        val fragment = target as UpdateProfileFragment
        val activityResult = result as ActivityResult
        // Only RESULT_OK (-1) is handled. A cancelled pick changes nothing and shows no dialog.
        if (activityResult.resultCode == -1) {
          val data = activityResult.data?.data
          if (data != null) {
            // The check is strict, so a file exactly at maxPhotoSize is rejected as too large.
            if (FileUtils.getFileSize(fragment.N0(), data) < fragment.maxPhotoSize) {
              val binding = fragment.binding as FragmentUpdateProfileBinding?
              if (binding != null) {
                val view: View = binding.avatarInitials
                view.visibility = View.GONE
                fragment.setAvatar(false, data)
                fragment.updateProfileViewModel.selectedPhotoUri = data
                val view1: View = binding.removePhotoButton
                view1.visibility = View.VISIBLE
                val view2: View = binding.layoutWarning.root
                view2.visibility = View.VISIBLE
              }
            } else {
              // The initials come back only when no photo was chosen before, so an earlier
              // accepted photo stays visible behind the size dialog.
              if (fragment.updateProfileViewModel.selectedPhotoUri == null) {
                val binding = fragment.binding as FragmentUpdateProfileBinding?
                val view: View? = binding?.avatarInitials
                view?.visibility = View.VISIBLE
              }
              val title = fragment.getString(R.string.problem_with_photo)
              val message = fragment.getString(R.string.problem_with_photo_size_limit)
              fragment.showDialog(null, Dialog.Alert(title, message))
            }
          } else {
            // A result without a uri gets the same treatment as an oversized file, but the dialog
            // gives the access message instead.
            if (fragment.updateProfileViewModel.selectedPhotoUri == null) {
              val binding = fragment.binding as FragmentUpdateProfileBinding?
              val view: View? = binding?.avatarInitials
              view?.visibility = View.VISIBLE
            }
            val title = fragment.getString(R.string.problem_with_photo)
            val message = fragment.getString(R.string.problem_with_photo_access)
            fragment.showDialog(null, Dialog.Alert(title, message))
          }
        }
      }
    }
  }
  override fun e(): Any? {
    // Returns whatever cleanUp returns.
    return (target as StoreCleaner).cleanUp()
  }
  @Suppress("UNCHECKED_CAST")
  override fun then(task: Task<Any?>): Any? {
    // Copies the task's outcome into the completion source: its result on success, its exception
    // otherwise. This method itself returns null.
    val completionSource = target as TaskCompletionSource<Any?>
    if (task.isSuccessful) {
      completionSource.setResult(task.result)
    } else {
      completionSource.setException(task.exception!!)
    }
    return null
  }
  override fun onFragmentResult(requestKey: String, result: Bundle) {
    val activity: Activity = target as PollingActivity
    // A status bar colour of 0 is fully transparent.
    activity.window.statusBarColor = 0
    // The fragment's result bundle goes back to the caller as the extras of a RESULT_OK intent.
    activity.setResult(-1, Intent().putExtras(result))
    activity.finish()
    // Called after finish so the closing screen slides down, with no animation for the screen
    // beneath it.
    activity.overridePendingTransition(0, com.raltafen.chalkboard.R.anim.slide_down)
  }
  override fun invoke(listener: Any?) {
    // Kind 1 passes the target list to c0. Every other kind tells the analytics listener that the
    // player was released.
    when (kind) {
      1 -> (listener as androidx.media3.common.p_2.c_2).c0(target as List<Nothing>)
      else -> (listener as AnalyticsListener).onPlayerReleased()
    }
  }
}
