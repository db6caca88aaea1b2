/*
 * Handles the OkHttp result of the contact download that MessageViewHolder.bind enqueues. On
 * success the body is read as a string and passed to ChatDetailViewModel.sendMessage with a
 * CustomerAssignCallback. HTTP errors and IOExceptions go to holder.callback.onError. Each path
 * runs inline when getMainLooper() is null and is otherwise posted to the main thread.
 */
package app.chat.attachment

import android.os.Handler
import android.os.Looper
import app.chatdetail.ChatDetailViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class MessageCallback(val holder: MessageViewHolder) : Callback {

  override fun onResponse(call: Call, response: Response) {
    if (Looper.getMainLooper() == null) {
      if (!response.isSuccessful) {
        holder.callback.onError(Exception(response.message))
        response.close()
        return
      }
      // A null body, or a footer model that is not a ChatDetailViewModel, ends here without
      // reporting an error.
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
    } else {
      // Run on Main Looper
      Handler(Looper.getMainLooper()).post(
        ResponseRunnable(
          response,
          holder
        )
      )
    }
  }

  override fun onFailure(call: Call, e: IOException) {
    if (Looper.getMainLooper() == null) {
      holder.callback.onError(e)
    } else {
      Handler(Looper.getMainLooper()).post(
        ErrorCallbackRunnable(
          holder,
          e
        )
      )
    }
  }
}
