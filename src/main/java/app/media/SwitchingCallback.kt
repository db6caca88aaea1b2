/*
 * Implements five unrelated callback interfaces in one class: kind picks the branch inside a
 * method, and target is the object that branch casts and acts on. The same kind number can mean
 * different things in different methods, so each kind must be paired with the target type the
 * receiving method expects, or the cast fails with a ClassCastException. The apply and then
 * methods ignore kind entirely.
 */
package app.media

import android.database.Cursor
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOptionsDialog
import com.raltafen.chalkboard.ui.onboarding.permissions.OnboardingPermissionsFragment
import eventlog.DroppedEvent
import eventstore.EventStore
import java.util.concurrent.CountDownLatch
import mediautil.ListenerSet
import paymentflow.PaymentResultHandler
import paymentsheet.ResultCallback
import permissiongate.PermissionGateFragment
import permissions.Permissions
import text.CueGroup

/**
 * Shared implementation of several single-method callbacks; [kind] selects the behaviour and
 * [target] is the object it acts on.
 */
class SwitchingCallback :
  ListenerSet.Event<Any?>,
  EventStore.Function<Cursor, Any?>,
  Continuation<Any?, Any?>,
  ActivityResultCallback<Any?>,
  SwipeRefreshLayout.OnRefreshListener {

  @JvmField
  val kind: Int
  @JvmField
  val target: Any?

  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  @Suppress("UNCHECKED_CAST")
  override fun onActivityResult(result: Any?) {
    when (kind) {
      5 -> {
        val callback = target as (com.stripe.android.link.v_2) -> Unit
        callback.invoke(result as com.stripe.android.link.v_2)
      }
      6 -> {
        val handler = target as PaymentResultHandler
        val paymentResult = result as com.stripe.android.payments.paymentlauncher.h_2
        // Wraps the payment result in a successful Result. If the handler has no resultCallback
        // set, the result is dropped.
        handler.resultCallback?.invoke(Result.success(paymentResult))
      }
      7 -> {
        val callback = target as ResultCallback
        callback.onResult(result as com.stripe.android.paymentsheet.k_2)
      }
      9 -> {
        val dialog = target as AttachmentOptionsDialog
        val permissionsResult = result as Map<String, Boolean>
        // Checks the grant map from the permission request against the attachment permission set,
        // and the outcome picks which coordinator route to navigate to.
        if (dialog.permissionHelper.areGranted(permissionsResult, *Permissions.ATTACHMENT)) {
          dialog.coordinator.onAttachmentPermissionGranted(dialog.findNavController())
        } else {
          dialog.coordinator.onAttachmentPermissionDenied(dialog.findNavController())
        }
      }
      else -> {
        val fragment = target as OnboardingPermissionsFragment
        // Any kind not listed lands here and ignores result, checking the onboarding permissions
        // again through the fragment instead.
        if (fragment.permissionHelper.hasPermissions(fragment.t(), *Permissions.ONBOARDING)) {
          fragment.coordinator.onPermissionsGranted(fragment.findNavController())
        } else {
          fragment.onPermissionsDenied()
        }
      }
    }
  }

  override fun apply(cursor: Cursor): Any? {
    val store = target as EventStore
    // The cursor starts before its first row, so each moveToNext visits one row, and an empty
    // cursor records nothing. Column 0 of each row is read as the dropped count and column 1 as
    // the log source.
    while (cursor.moveToNext()) {
      val count = cursor.getInt(0)
      val logSource = cursor.getString(1)
      store.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource)
    }
    return null
  }

  override fun onRefresh() {
    when (kind) {
      // Kind 8 refreshes the chats list; every other kind assumes the target is a permission gate
      // fragment.
      8 -> (target as ChatsFragment).viewModel.refresh()
      else -> (target as PermissionGateFragment).viewModel.refresh()
    }
  }

  override fun then(task: Task<Any?>): Any? {
    (target as CountDownLatch).countDown()
    return null
  }

  override fun invoke(listener: Any?) {
    when (kind) {
      0 -> {
        // Kind 0 makes two calls on each listener, the second carrying isLoading from this
        // PlaybackInfo, so the target must be a PlaybackInfo here.
        val playbackInfo = target as PlaybackInfo
        val playerListener = listener as androidx.media3.common.p_2.c_2
        playerListener.m()
        playerListener.G(playbackInfo.isLoading)
      }
      1 -> (listener as androidx.media3.common.p_2.c_2).Z(target as androidx.media3.common.w_2)
      else -> (listener as androidx.media3.common.p_2.c_2).h(target as CueGroup)
    }
  }
}
