package app.workspace

import app.ui.binding2.LongFormBinding

/**
 * Posted by the save handler when the title field is empty.
 */
class ResetScrollRunnable(private val binding: LongFormBinding) : Runnable {
  // Scroll the form back to the top
  override fun run() = binding.run { scrollContainer.t(0 - scrollContainer.scrollX, 0 - scrollContainer.scrollY, false) }
}
