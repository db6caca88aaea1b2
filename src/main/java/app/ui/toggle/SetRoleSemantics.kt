/*
 * A semantics action that writes the given toggle state onto a receiver under the toggle-state
 * key.
 */
package app.ui.toggle

import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import state.ToggleState

class SetRoleSemantics(
    val role: ToggleState) : Function1<SemanticsReceiver, Unit> {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsKeys.toggleState.setValue(receiver, SemanticsKeys.properties[15], role)
    }
}
