/*
 * Clears titleField's error on every text change, ignoring the text itself, even when the Editable
 * is null.
 */
package app.workspace

import android.text.Editable
import app.ui.binding2.LongFormBinding

class ErrorClearingWatcher(private val binding: LongFormBinding) : (Editable?) -> Unit {
  override fun invoke(text: Editable?) {
    binding.run {
      titleField.clearError()
    }
  }
}
