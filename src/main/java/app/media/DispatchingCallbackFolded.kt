/* What R8 folded into DispatchingCallback besides the activity-result callbacks of screens in the build: the other
 * supertypes and their members (library callbacks under obfuscated names that nothing in the build calls) and the
 * result branches of screens not in the build yet. A branch moves back into DispatchingCallback.onActivityResult when its screen
 * compiles; this file stays on build/excluded.txt. */
package app.media

import analytics.AnalyticsEventListener
import analyticsbridge.EventForwarder
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import attachments.Attachment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.view.PaymentMethodsActivity
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import crashlytics.ReportResult
import eventlog.DroppedEvent
import eventstore.EventStore
import extractor.BinarySearchSeeker
import extractor.StreamMetadata
import files.FileUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import mediautil.Consumer
import mediautil.ListenerSet
import mediautil.Util
import permissions.Permissions
import playback.EventDispatcher

/**
 * One instance serves every interface listed here, and each method casts the same target to the
 * type that method needs. Only onActivityResult reads kind, so the other methods act the same
 * whatever kind the instance was built with.
 */
private class DispatchingCallbackFolded(@JvmField val kind: Int, @JvmField val target: Any?) :
  ListenerSet.Event<Any?>,
  Consumer<Any?>,
  MediaCodecUtil.e_2<Any?>,
  BinarySearchSeeker.TimestampConverter,
  EventDispatcher.Listener,
  EventStore.Function<Cursor, Any?>,
  AnalyticsEventListener,
  Continuation<Any?, Any?>,
  ActivityResultCallback<Any?>
{
  // onActivityResult's other branches
  override fun onActivityResult(result: Any?) {
    // The kind picks the branch, and the result is cast to match it: a map of permission grants
    // for 11, the add-payment result for 10, and nothing read for 9. Any other kind does nothing.
    when (kind) {
      9 -> {
        val activity = target as FinancialConnectionsSheetActivity
        // The result is ignored here. The branch only starts the view model's coroutine in its own
        // scope.
        val viewModel = activity.J()
        viewModel.b_4.launch(
          block = com.stripe.android.financialconnections.g_2(viewModel, null) as suspend CoroutineScope.() -> Unit
        )
      }
      10 -> {
        val activity = target as PaymentMethodsActivity
        // Only the c_2 outcome does anything; a b_3 outcome leaves the screen as it is.
        when (val addResult = result as com.stripe.android.view.b_2) {
          is com.stripe.android.view.b_2.c_2 -> {
            val paymentMethod = addResult.y
            // A reusable payment type runs I() and, when the method has a card, posts an "added"
            // message built from that card. A reusable method without a card posts no message. A
            // non-reusable one is handed to J along with -1 instead.
            if (paymentMethod.type?.isReusable == true) {
              activity.I()
              val viewModel = activity.N()
              val card = paymentMethod.card
              val message: String? = if (card != null) {
                viewModel.E.getString(com.raltafen.chalkboard.R.string.added, viewModel.F.a(card))
              } else {
                null
              }
              if (message != null) {
                val snackbarData = viewModel.H
                snackbarData.l(message)
                snackbarData.l(null)
              }
            } else {
              activity.J(paymentMethod, -1)
            }
          }
          is com.stripe.android.view.b_2.b_3 -> {}
        }
      }
      11 -> {
        val activity = target as MainActivity
        val permissionsResult = result as Map<String, Boolean>
        // The denial dialog opens only when areGranted rejects the notification permissions in
        // this result. A full grant does nothing more.
        if (!activity.permissionHelper.areGranted(permissionsResult, *Permissions.POST_NOTIFICATIONS)) {
          activity.dialogCoordinator.showPermissionDeniedDialog(
            activity.navController, activity, R.string.permission_denied_post_notifications_title,
            R.string.permission_denied_post_notifications_body
          )
        }
      }
    }
  }
  /**
   * Hands the target, cast to an Exception, to each listener's e.
   */
  override fun accept(listener: Any?) {
    (listener as androidx.media3.exoplayer.drm.b_2.a_2).e(target as Exception)
  }
  /**
   * Each cursor row gives a count (column 0) and a log source (column 1), and is recorded as
   * dropped for MAX_RETRIES_REACHED. An empty cursor records nothing, and the method always
   * returns null.
   */
  override fun apply(cursor: Cursor): Any? {
    val store = target as EventStore
    while (cursor.moveToNext()) {
      val count = cursor.getInt(0)
      val logSource = cursor.getString(1)
      store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource)
    }
    return null
  }
  override fun timeUsToTargetTime(timeUs: Long): Long {
    val metadata = target as StreamMetadata
    // Turns microseconds into a sample index, clamped to the last sample. For example, 2,000,000
    // µs at 44,100 Hz gives 88,200, which becomes 49,999 if totalSamples is 50,000. Negative times
    // clamp to 0.
    return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
  }
  override fun onEvent(bundle: Bundle?) {
    (target as EventForwarder).listener.onEvent(bundle)
  }
  /**
   * The score is 1 if the codec supports the format and 0 if it doesn't. It stays -1 when the
   * support query throws DecoderQueryException, so the failure ranks below an outright "no".
   */
  override fun d(o: Any?): Int {
    val format = target as androidx.media3.common.i_2
    val codecInfo = o as androidx.media3.exoplayer.mediacodec.d_2
    var score = -1
    try {
      score = if (codecInfo.c(format)) 1 else 0
    } catch (e: MediaCodecUtil.DecoderQueryException) {
    }
    return score
  }
  /**
   * Returns true whenever the task succeeded, even if the report file could not be deleted; that
   * case only logs a warning. A failed task logs its exception and returns false.
   */
  override fun then(task: Task<Any?>): Any? {
    val enqueued: Boolean
    if (task.isSuccessful) {
      val report = task.result as ReportResult
      val logger = Logger.DEFAULT
      logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
      val file: File = report.reportFile
      if (file.delete()) {
        logger.debug("Deleted report file: " + file.path)
      } else {
        logger.warn("Crashlytics could not delete report file: " + file.path, null)
      }
      enqueued = true
    } else {
      Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
      enqueued = false
    }
    return enqueued
  }
  /**
   * Passes the target to each listener's n.
   */
  override fun invoke(listener: Any?) {
    (listener as androidx.media3.common.p_2.c_2).n(target as androidx.media3.common.m_2)
  }
}
