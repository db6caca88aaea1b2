/*
 * Calls fetchBase64AudioData and then deleteRecording on the view model's tokenHandler. If either
 * call throws, the rest is skipped, and the exception is posted to errorEvent, printed and
 * recorded with DebugLog.
 */
package app.main

import logging.DebugLog

class RegisterTokensCoroutine(private val viewModel: MainViewModel) {

    suspend fun invokeSuspend() {
        try {
            viewModel.tokenHandler.fetchBase64AudioData()
            viewModel.tokenHandler.deleteRecording()
        } catch (e: Exception) {
            viewModel.errorEvent.setValue(e)
            e.printStackTrace()
            DebugLog.getInstance().recordException(e)
        }
    }
}
