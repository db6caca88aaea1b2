/*
 * Builds a toggleable modifier from a checked flag: it maps the flag to an on or off toggle state
 * and reports the inverted value on each toggle. The remembered interaction source is kept across
 * recompositions. The current indication, which may be null, is read from its composition local
 * and passed along with the enabled flag and the role.
 */
package app.ui.toggle

import androidx.compose.ui.platform.r1_2
import composing.beginComposed
import indication.Indication
import indication.IndicationLocals
import interaction.InteractionSource
import interaction.MutableInteractionSource
import modifier.Modifier
import runtime.Composer
import semantics.Role
import state.ToggleState
import toggling.stateToggleable

class ToggleableComposed(
    val checked: Boolean,
    val enabled: Boolean,
    val role: Role?,
    val onCheckedChange: (Boolean) -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        beginComposed(changed, modifier, "\$this\$composed", composer, 290332169)
        val root = Modifier.Root
        composer.startReplaceableGroup(-492369756)
        var remembered = composer.rememberedValue()
        // The interaction source is created only on the first composition at this position. After
        // that, the remembered instance is reused, so interaction state survives recomposition.
        if (remembered === Composer.Companion.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()

        val indication = composer.consume(IndicationLocals.local) as Indication?

        val enabled1 = enabled
        val role1 = role
        val onCheckedChange1 = onCheckedChange

        val inter = remembered as InteractionSource
        val value = checked
        // true maps to On and false to Off. No indeterminate state is produced here.
        val state = if(value) ToggleState.On else ToggleState.Off

        val result = r1_2.a(root, stateToggleable(state, inter, indication, enabled1, role1) {
            // The callback receives the opposite of the captured checked value. For example, when
            // checked is true, a toggle calls onCheckedChange(false).
            onCheckedChange1(!value)
        })
        composer.endReplaceableGroup()
        return result
    }
}
