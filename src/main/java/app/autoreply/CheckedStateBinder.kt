/*
 * Copies an observed Boolean onto the sound switch. Null is ignored, and the switch is assigned
 * only when the value differs from its current checked state.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import kotlin.jvm.internal.Lambda

class CheckedStateBinder(val binding: SettingsScrollBinding) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(soundV: Any?) {
        val s = soundV as Boolean?
        s?.let { checkedState ->
            if (checkedState != binding.soundSwitch.isChecked) {
                binding.soundSwitch.isChecked = checkedState!!
            }
        }
    }
}
