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
 * Shared implementation of several single-method callbacks; [kind] selects the behaviour of
 * [onActivityResult] and [target] is the object every callback acts on.
 */
class DispatchingCallback :
  ListenerSet.Event<Any?>,
  Consumer<Any?>,
  MediaCodecUtil.e_2<Any?>,
  BinarySearchSeeker.TimestampConverter,
  EventDispatcher.Listener,
  EventStore.Function<Cursor, Any?>,
  AnalyticsEventListener,
  Continuation<Any?, Any?>,
  ActivityResultCallback<Any?> {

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
    // Only this method reads kind; the other overrides act on target alone.
    when (kind) {
      9 -> {
        val activity = target as FinancialConnectionsSheetActivity
        val viewModel = activity.J()
        viewModel.b_4.launch(
          block = com.stripe.android.financialconnections.g_2(viewModel, null) as suspend CoroutineScope.() -> Unit
        )
      }
      10 -> {
        val activity = target as PaymentMethodsActivity
        when (val addResult = result as com.stripe.android.view.b_2) {
          is com.stripe.android.view.b_2.c_2 -> {
            val paymentMethod = addResult.y
            // A reusable method stays on this screen and may show a confirmation; any other method
            // is passed to J with -1 straight away.
            if (paymentMethod.type?.isReusable == true) {
              activity.I()
              val viewModel = activity.N()
              val card = paymentMethod.card
              val message: String? = if (card != null) {
                viewModel.E.getString(com.raltafen.chalkboard.R.string.added, viewModel.F.a(card))
              } else {
                null
              }
              // The message is null when the payment method has no card, and then nothing is
              // posted.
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
        if (!activity.permissionHelper.areGranted(permissionsResult, *Permissions.POST_NOTIFICATIONS)) {
          activity.dialogCoordinator.showPermissionDeniedDialog(
            activity.navController, activity, R.string.permission_denied_post_notifications_title,
            R.string.permission_denied_post_notifications_body
          )
        }
      }
      else -> {
        val fragment = target as ChatDetailFragment
        val activityResult = result as ActivityResult
        // -1 is Activity.RESULT_OK; a cancelled pick does nothing.
        if (activityResult.resultCode == -1) {
          val uri = activityResult.data?.data
          if (uri != null) {
            // The duplicate check runs first, so an already attached uri shows the duplicate
            // dialog without the size being read. The size limit is inclusive.
            if (fragment.attachmentsViewModel.hasAttachment(uri)) {
              fragment.showDuplicateAttachmentDialog()
            } else if (FileUtils.getFileSize(fragment.w(), uri) <= fragment.maxFileSize) {
              // The extension is the text after the last dot, lowercased: "Clip.MP4" gives "mp4".
              // A name with no dot gives the whole name, so "README" gives "readme".
              val extension = FileUtils.getFileName(fragment.w(), uri).split(".").last().lowercase(Locale.ROOT)
              val retriever = MediaMetadataRetriever()
              retriever.setDataSource(fragment.N0(), uri)
              // The thumbnail can be null when no frame can be retrieved; the attachment is still
              // added.
              val frameAtTime = retriever.frameAtTime
              val type = AttachmentType.VIDEO
              fragment.addAttachment(Attachment(uri = uri, thumbnail = frameAtTime, type = type, extension = extension))
            } else {
              fragment.showFileTooLargeDialog()
            }
          } else {
            fragment.showFileErrorDialog()
          }
        }
      }
    }
  }

  override fun accept(listener: Any?) {
    (listener as androidx.media3.exoplayer.drm.b_2.a_2).e(target as Exception)
  }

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
    // Converts microseconds to a sample index: 1,500,000 us at 44,100 Hz gives 66,150. Clamping
    // keeps the result between 0 and totalSamples - 1 for negative or past-end times.
    return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
  }

  override fun onEvent(bundle: Bundle?) {
    (target as EventForwarder).listener.onEvent(bundle)
  }

  override fun d(o: Any?): Int {
    val format = target as androidx.media3.common.i_2
    val codecInfo = o as androidx.media3.exoplayer.mediacodec.d_2
    // The score stays -1 when the capability query throws. Otherwise it is 1 when the codec
    // supports the format and 0 when it does not.
    var score = -1
    try {
      score = if (codecInfo.c(format)) 1 else 0
    } catch (e: MediaCodecUtil.DecoderQueryException) {
    }
    return score
  }

  override fun then(task: Task<Any?>): Any? {
    val enqueued: Boolean
    // Returns true only when the report was enqueued. The report file is deleted only after that,
    // and a failed delete is logged without changing the result.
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

  override fun invoke(listener: Any?) {
    (listener as androidx.media3.common.p_2.c_2).n(target as androidx.media3.common.m_2)
  }
}
