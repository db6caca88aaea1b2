/*
 * Reusable semantics lambda that sets a single fixed content description on the node it decorates.
 */
package app.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object CompletedIconSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "CompletedIcon"
  }
}
