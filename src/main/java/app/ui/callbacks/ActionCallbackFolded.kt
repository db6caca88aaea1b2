/* What R8 folded into ActionCallback besides the activity-result callbacks of screens in the build: the other
 * supertypes and their members (library callbacks under obfuscated names that nothing in the build calls) and the
 * result branches of screens not in the build yet. A branch moves back into ActionCallback.onActivityResult when its
 * screen compiles; this file stays on build/excluded.txt. */
package app.ui.callbacks

import android.content.ClipData
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.p_2
import androidx.media3.common.y_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.business.model.Attachment
import app.calls.AllCallsFragment
import calls.refetchAllCalls
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.e0_2
import com.stripe.android.payments.StripeBrowserLauncherActivity
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import consumers.ResultConsumer
import deferred.DeferredValue
import deferred.PendingHandler
import deferred.ProviderHandler
import files.downloadFile
import files.getFileSizeMb
import handlers.ResultHandler
import helpers.DialogPresenter
import helpers.ErrorToastHandler
import listeners.ListenerRegistry
import media.MediaHolder
import navigation.NavigationHelper
import permissions.PermissionChecker
import permissions.PermissionConstants
import proxies.DeferredProxy
import resourceresults.ResourceCallback
import resourceresults.ResourceResult
import results.ResultSource
import taskcallbacks.SuccessListener
import app.voip.AppUtils
import viewcontent.ContentPayload
import viewcontent.ViewSupport
import voip.VoipCallHandler2
import java.util.Arrays

/**
 * One object implements many callback interfaces: kind picks the branch inside the methods that
 * switch on it (onActivityResult and invoke), and target is the object each branch casts and acts
 * on. The methods that don't switch on kind cast target directly, so an instance works only for
 * the interface its target matches; any other call throws ClassCastException.
 */
private class ActionCallbackFolded(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ContentCommitListener, ListenerRegistry.Event, ResultSource.Listener, VoipCallHandler2.DatabaseFunction,
    ResultConsumer, ProviderHandler, SuccessListener, ActivityResultCallback<Any?>, ResultHandler.Listener,
    SwipeRefreshLayout.OnRefreshListener {
    // onActivityResult's other branches
    override fun onActivityResult(o: Any?) {
        // Read once for the two record-audio branches (13 and the else); each passes
        // Arrays.copyOf(..., 1) to the checker, so only the first permission of the array is
        // checked.
        val requiredPermissions: Array<String> = PermissionConstants.recordAudio
        when (kind) {
            // Kind 9 hands the result straight to the callback; o must already be a ResourceResult
            // or the cast throws.
            9 -> {
                val resourceCallback: ResourceCallback = target as ResourceCallback
                val resourceResult: ResourceResult = o as ResourceResult
                resourceCallback.onResult(resourceResult)
            }

            // Kind 10 ignores o entirely and just finishes the Stripe browser-launcher activity.
            10 -> {
                val stripeBrowserLauncherActivity: StripeBrowserLauncherActivity =
                    target as StripeBrowserLauncherActivity
                stripeBrowserLauncherActivity.finish()
            }

            // Kind 13: o is cast to a Map and checked for the record-audio permission; on a pass
            // the call manager's waiting action runs, otherwise a snackbar reports the denial on
            // the main nav controller.
            13 -> {
                val mainActivity: MainActivity = target as MainActivity
                val map: Map<*, *> = o as Map<*, *>
                if (mainActivity.permissionChecker.check(
                        map,
                        *Arrays.copyOf(
                            requiredPermissions,
                            1
                        )
                    )
                ) {
                    val onPermissionGranted = mainActivity.callManager.onPermissionGranted
                    // The waiting action is nullable: a grant with nothing waiting does nothing.
                    if (onPermissionGranted != null) {
                        onPermissionGranted.invoke()
                    }
                } else {
                    mainActivity.errorHandler.showSnackbar(
                        mainActivity.navController,
                        mainActivity,
                        R.string.permission_denied_record_audio_title,
                        R.string.permission_denied_record_audio_body
                    )
                }
            }

            // Kind 16 checks the write-external permission for the viewer's download; the dialog's
            // routing and exportState values must hold a PermissionChecker and a DialogPresenter,
            // or the casts throw.
            16 -> {
                val viewerOptionsDialog: ViewerOptionsDialog = target as ViewerOptionsDialog
                val map2: Map<*, *> = o as Map<*, *>
                if ((viewerOptionsDialog.routing.value as PermissionChecker).check(
                        map2,
                        *Arrays.copyOf(
                            PermissionConstants.writeExternal,
                            1
                        )
                    )
                ) {
                    val viewerViewModel = viewerOptionsDialog.viewModel
                    val fileUrl: String? = viewerViewModel.fileUrl
                    if (fileUrl != null) {
                        var fileNameWithExtension: String? = viewerViewModel.fileNameWithExtension()
                        // Without a name from the view model, the file is saved as the md5 of the
                        // URL, an underscore and the current millis, with no extension.
                        if (fileNameWithExtension == null) {
                            fileNameWithExtension =
                                AppUtils.md5(fileUrl) + "_" + System.currentTimeMillis()
                        }
                        // Nothing is downloaded when fileUrl is null or the dialog has no
                        // activity; neither case skips the close below.
                        val activity = viewerOptionsDialog.activity
                        if (activity != null) {
                            downloadFile(activity, fileNameWithExtension, fileUrl)
                        }
                    }
                } else {
                    // A denial shows its snackbar only while the dialog still has a context.
                    val context: Context? = viewerOptionsDialog.context
                    if (context != null) {
                        (viewerOptionsDialog.exportState.value as DialogPresenter).showSnackbar(
                            NavigationHelper.navController(viewerOptionsDialog),
                            context,
                            R.string.permission_denied_write_external_title,
                            R.string.permission_denied_write_external_body
                        )
                    }
                }
                // Reached on grant and denial alike, so the options dialog closes after every
                // permission result.
                viewerOptionsDialog.closeDialog()
            }

            else -> {
                // Fallback for every other kind: the custom greeting dialog starts recording on a
                // grant.
                val customGreetingDialog: CustomGreetingDialog = target as CustomGreetingDialog
                val map3: Map<*, *> = o as Map<*, *>
                if ((customGreetingDialog.permissionChecker.value as PermissionChecker).check(
                        map3,
                        *Arrays.copyOf(
                            requiredPermissions,
                            1
                        )
                    )
                ) {
                    customGreetingDialog.startRecording()
                } else {
                    // Denial does not record: updateUi runs first, then navigation goes through
                    // the errorToastHandler value, which must be an ErrorToastHandler.
                    customGreetingDialog.updateUi()
                    (customGreetingDialog.errorToastHandler.value as ErrorToastHandler).openVoicemailGreetings(
                        NavigationHelper.navController(customGreetingDialog)
                    )
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 pass o listener state from a MediaHolder, its own for kind 1 and its owner's
     * pending state for an Inner in kind 2; every other kind passes target itself, cast to y_2. o
     * must be a p_2.c_2 in all three.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> {
                val mediaHolder: MediaHolder = target as MediaHolder
                (o as p_2.c_2).k0(mediaHolder.listenerState)
            }

            2 -> {
                val inner: MediaHolder.Inner = target as MediaHolder.Inner
                (o as p_2.c_2).X(inner.owner.pendingListenerState)
            }

            else -> {
                val value: y_2 = target as y_2
                (o as p_2.c_2).b(value)
            }
        }
    }

    /**
     * Takes the database and returns null: every row of log_event_dropped is deleted, then
     * last_metrics_upload_ms is set on every row of global_log_event_state, as the UPDATE has no
     * WHERE, to the handler's clock time; a time of 1500 gives SET last_metrics_upload_ms=1500.
     */
    override fun apply(o: Any?): Any? {
        val voipCallHandler: VoipCallHandler2 = target as VoipCallHandler2
        val sQLiteDatabase: SQLiteDatabase = o as SQLiteDatabase
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        sQLiteDatabase.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + voipCallHandler.clock.getTime()
                .toLong()
        ).execute()
        return null
    }


    override fun onCommitContent(
        inputContent: InputContent, i: Int,
        bundle: Bundle?
    ): Boolean {
        val onCommitContentListener: View = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras: Bundle? = bundle
        // Below API 25 the flags are ignored and the caller's extras pass through unchanged.
        if (sdkInt >= 25) {
            // Read permission is requested only when the flags ask for it; if the request throws,
            // the content is refused by returning false.
            if ((i and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContent.impl.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    return false
                }
                val inputContentInfo = inputContent.impl.unwrap() as InputContentInfo?
                if (extras == null) {
                    // The caller's bundle is never modified: the info goes into a new bundle or a
                    // copy of the given one.
                    extras = Bundle()
                } else {
                    extras = Bundle(extras)
                }
                extras.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfo
                )
            }
        }
        val impl = inputContent.impl
        val clipData = ClipData(
            impl.description(),
            ClipData.Item(impl.contentUri())
        )
        // 2 marks the content as coming from the input method
        val builder: ContentPayload.Builder = if (sdkInt >= 31) {
            // API 31 and up build through the platform builder, older releases through the compat
            // one.
            ContentPayload.PlatformBuilder(clipData, 2)
        } else {
            ContentPayload.CompatBuilder(clipData, 2)
        }
        builder.setLinkUri(impl.linkUri())
        builder.setExtras(extras)
        val contentInfo = ViewSupport.performReceiveContent(
            onCommitContentListener,
            builder.build()
        )
        // performReceiveContent returns what the view didn't consume; true means nothing was left
        // over, so the commit counts as handled.
        return contentInfo == null
    }


    override fun handle(value: DeferredValue) {
        val deferredProxy: DeferredProxy = target as DeferredProxy
        // Both steps run under the proxy's lock; while the handler is still a PendingHandler the
        // value is also added to queuedValues, and in every case the current handler receives it.
        synchronized(deferredProxy) {
            if (deferredProxy.handler is PendingHandler) {
                deferredProxy.queuedValues.add(value)
            }
            deferredProxy.handler.handle(value)
        }
    }


    /**
     * Swipe-to-refresh on the all-calls screen refetches every call through the fragment's calls
     * view model.
     */
    override fun onRefresh() {
        val allCallsFragment: AllCallsFragment = target as AllCallsFragment
        refetchAllCalls(allCallsFragment.getCallsViewModel())
    }


    override fun onSuccess(o: Any?) {
        val firebaseMessaging: FirebaseMessaging = target as FirebaseMessaging
        val subscriber: e0_2 = o as e0_2
        val autoInit = firebaseMessaging.g
        // Under a lock on autoInit, explicitValue is used when non-null, else the fallback read
        // through autoInit.`this$0` decides enabled.
        val enabled: Boolean = synchronized(autoInit) {
            autoInit.a()
            val explicitValue: Boolean? = autoInit.c
            explicitValue ?: autoInit.`this$0`.a.g()
        }
        // f(0L) is called only when enabled is true, subscriber.h.a() is non-null and running,
        // read under the subscriber's own lock, is false.
        if (enabled && subscriber.h.a() != null) {
            val running: Boolean = synchronized(subscriber) {
                subscriber.g
            }
            if (!running) {
                subscriber.f(0L)
            }
        }
    }
}
