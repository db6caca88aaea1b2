/*
 * Runs on the main thread after MessageCallback posts it. A failed HTTP status is reported and the
 * response closed. Otherwise the body string goes to ChatDetailViewModel.sendMessage.
 */
package app.chat.attachment

import app.chatdetail.ChatDetailViewModel
import okhttp3.Response

class ResponseRunnable(val response: Response, val holder: MessageViewHolder) :
  Runnable {

  override fun run() {
    if (!response.isSuccessful) {
      holder.callback.onError(Exception(response.message))
      response.close()
      return
    }
    response.body?.string()?.let { data ->
      val viewModel = when (val model = holder.footerViewModel) {
        is ChatDetailViewModel -> model
        else -> null
      }
      viewModel?.let {
        it.sendMessage(
          data,
          CustomerAssignCallback(holder)
        )
      }
    }
  }
}
