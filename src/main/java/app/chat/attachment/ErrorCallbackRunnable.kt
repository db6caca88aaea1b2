/*
 * Passes a failed download's IOException to the holder's error listener when posted.
 */
package app.chat.attachment

import java.io.IOException

class ErrorCallbackRunnable(
  val holder: MessageViewHolder,
  val error: IOException
) : Runnable {

  override fun run() {
    holder.callback.onError(error)
  }
}
