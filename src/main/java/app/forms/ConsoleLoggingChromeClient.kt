/*
 * Web chrome client that passes the text of each page console message to the logger's b method. It
 * shows JavaScript confirm prompts as native alert dialogs whose OK and Cancel buttons settle the
 * pending JsResult.
 */
package app.forms

import android.app.Activity
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import rh.c_2

class ConsoleLoggingChromeClient(
    val activity: Activity,
    val logger: c_2
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Logging is skipped when the message or its text is null.
        consoleMessage?.message()?.let {
            logger.b(it)
        }
        // Returning the superclass result leaves it to the default handling to decide whether the
        // message counts as consumed.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        val alertBuilder = AlertDialog.Builder(activity, oh.h0_2.AlertDialogStyle).apply {
            setMessage(message)
            setPositiveButton(android.R.string.ok, JsResultPositiveListener(result))
            setNegativeButton(android.R.string.cancel, JsResultNegativeListener(result))
        }
        alertBuilder.create().show()
        // Returning true tells the WebView that the app shows the prompt itself, so the page waits
        // until a button settles the result.
        return true
    }
}
