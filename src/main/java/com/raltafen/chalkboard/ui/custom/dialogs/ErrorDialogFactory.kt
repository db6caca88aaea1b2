/*
 * Builds ErrorDialogViewModel instances for error dialogs, either from explicit fields or from an
 * API error or a thrown exception. The two error paths read strings from the application context
 * and label the button by whether a retry listener is given; that listener also becomes the dialog
 * callback. Offline failures, recognised from the wrapped cause, get offline wording and an
 * analytics call through a tracker that is built lazily.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import app.analytics.AnalyticsTracker
import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.apollographql.apollo.api.Error as ResponseError
import java.net.UnknownHostException

class ErrorDialogFactory {
    companion object ErrorDialogBuilder {
        /**
         * Passes the fields through unchanged, except that a null rightButtonText becomes an empty
         * string.
         */
        fun create(
            callback: ConfirmListener?,
            iconRes: Int?,
            title: String?,
            message: String?,
            rightButtonText: String?,
            details : String?
        ) : ErrorDialogViewModel  = ErrorDialogViewModel (
            callback = callback,
            iconRes = iconRes,
            title = title,
            message = message,
            rightButtonText = rightButtonText ?: "",
            details = details
        )

        /**
         * The title is always the generic one; only the message varies, so a null error or one
         * without a message shows please_try_again.
         */
        fun fromApiError(
            error: ResponseError?,
            tryAgainAction: ConfirmListener?
        ): ErrorDialogViewModel {
            // The !! throws a NullPointerException if the application context is not yet
            // available.
            val context = ChalkboardApplication.getContext()!!
            // With no retry listener the button reads close, otherwise try_again.
            val rightButtonText = if(tryAgainAction == null) context.getString(R.string.close)
            else context.getString(R.string.try_again)
            return ErrorDialogViewModel (
                callback = tryAgainAction,
                title = context.getString(R.string.something_went_wrong),
                message = error?.message ?: context.getString(R.string.please_try_again),
                rightButtonText = rightButtonText
            )
        }

        /**
         * Only the nested cause is checked, so a bare UnknownHostException with no wrapper takes
         * the else branch.
         */
        fun fromThrowable(
            cause: Throwable?,
            tryAgainAction: ConfirmListener?
        ): ErrorDialogViewModel = when (cause?.cause) {
            is UnknownHostException -> {
                // The first offline error creates the tracker here.
                analytics.trackOfflineViewModelFactory()
                val context = ChalkboardApplication.getContext()!!
                val rightButtonText = if(tryAgainAction == null) context.getString(R.string.close)
                else context.getString(R.string.try_again)
                ErrorDialogViewModel (
                    callback = tryAgainAction,
                    title = context.getString(R.string.offline_title),
                    message = context.getString(R.string.offline_body),
                    rightButtonText = rightButtonText
                )
            }
            else -> {
                val context = ChalkboardApplication.getContext()!!
                val rightButtonText = if(tryAgainAction == null) context.getString(R.string.close)
                else context.getString(R.string.try_again)
                ErrorDialogViewModel (
                    callback = tryAgainAction,
                    title = context.getString(R.string.something_went_wrong),
                    message = cause?.message ?: context.getString(R.string.default_error_message),
                    rightButtonText = rightButtonText)
            }
        }

        /**
         * Built on first use and then reused for every later offline error.
         */
        private val analytics: AnalyticsTracker by lazy { AnalyticsComponent().tracker }
    }
}
