/*
 * Turns the PDF renderer's three failure callbacks into an error dialog in the PDF viewer. In each
 * callback, the fragment's PDF view model shows a dialog through the fragment's navigation
 * controller, with content built from the exception. That work goes to a matching runnable posted
 * on the main looper's handler. Only when no main looper exists does the work run directly on the
 * calling thread. All three paths handle the exception the same way.
 */
package app.chat.viewer

import android.os.Handler
import android.os.Looper
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PdfViewerFragment
import androidx.navigation.fragment.NavHostFragment
import app.pdf.render.PdfErrorCallback
import java.io.IOException

class PdfErrorListener(val fragment: PdfViewerFragment) : PdfErrorCallback {
    override fun onError(e: Exception?) {
        when {
            // The runnable captures the fragment and exception now; the dialog is built later,
            // when the main thread reaches the posted message.
            Looper.getMainLooper() != null -> Handler(Looper.getMainLooper())
                .post(PdfExceptionRunnable(fragment, e))
            else -> {
                // This fallback runs synchronously on the calling thread.
                PdfViewerFragment.getPdfViewModel(fragment).showErrorDialog(
                    NavHostFragment.findNavController(fragment),
                    e,
                    ErrorDialogFactory.fromThrowable(e, null)
                )
            }
        }
    }

    override fun onIoError(e: IOException?) {
        when {
            Looper.getMainLooper() != null -> Handler(Looper.getMainLooper())
                .post(PdfIoErrorRunnable(fragment, e))
            else -> {
                PdfViewerFragment.getPdfViewModel(fragment).showErrorDialog(
                    NavHostFragment.findNavController(fragment),
                    e,
                    ErrorDialogFactory.fromThrowable(e, null)
                )
            }
        }
    }

    override fun onFailure(e: Exception?) {
        when {
            Looper.getMainLooper() != null -> Handler(Looper.getMainLooper())
                .post(PdfFailureRunnable(fragment, e))
            else -> {
                PdfViewerFragment.getPdfViewModel(fragment).showErrorDialog(
                    NavHostFragment.findNavController(fragment),
                    e,
                    ErrorDialogFactory.fromThrowable(e, null)
                )
            }
        }
    }

    /**
     * Main-thread carrier for onFailure. The nullable exception goes unchanged to both the view
     * model and the dialog factory.
     */
    class PdfFailureRunnable(
        val fragment: PdfViewerFragment,
        val e: Exception?
    ) : Runnable {
        override fun run() {
            PdfViewerFragment.getPdfViewModel(fragment).showErrorDialog(
                NavHostFragment.findNavController(fragment),
                e,
                ErrorDialogFactory.fromThrowable(e, null)
            )
        }
    }

    /**
     * Does the same work for onIoError, typed to IOException.
     */
    class PdfIoErrorRunnable(
        val fragment: PdfViewerFragment,
        val e: IOException?
    ) : Runnable {
        override fun run() {
            PdfViewerFragment.getPdfViewModel(fragment).showErrorDialog(
                NavHostFragment.findNavController(fragment),
                e,
                ErrorDialogFactory.fromThrowable(e, null)
            )
        }
    }

    /**
     * Does the same work for onError.
     */
    class PdfExceptionRunnable(
        val fragment: PdfViewerFragment,
        val e: Exception?
    ) : Runnable {
        override fun run() {
            PdfViewerFragment.getPdfViewModel(fragment).showErrorDialog(
                NavHostFragment.findNavController(fragment),
                e,
                ErrorDialogFactory.fromThrowable(e, null)
            )
        }
    }
}
