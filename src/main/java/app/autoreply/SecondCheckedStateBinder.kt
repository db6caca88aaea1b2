/*
 * Copies an observed Boolean onto the vibrate switch. Null leaves the switch alone, and the switch
 * is assigned only when the value differs from its current checked state.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import kotlin.jvm.internal.Lambda

class SecondCheckedStateBinder(val binding: SettingsScrollBinding) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(vibrateV: Any?) {
        val v = vibrateV as Boolean?
        v?.let { checkedState ->
            if (checkedState != binding.vibrateSwitch.isChecked) {
                binding.vibrateSwitch.isChecked = checkedState!!
            }
        }
    }
}
