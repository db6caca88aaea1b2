/*
 * Stateless semantics block that stamps one fixed content description on whatever node it is
 * applied to.
 */
package app.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object CircularProgressSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "CircularProgressIndicator"
  }
}
