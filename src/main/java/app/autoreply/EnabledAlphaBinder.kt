/*
 * Enables the vibrate switch only for an observed true. False or null disables it and dims it to
 * half opacity.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import kotlin.jvm.internal.Lambda

class EnabledAlphaBinder(val binding: SettingsScrollBinding) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(enabledV: Any?) {
        val v = enabledV as Boolean?
        binding.vibrateSwitch.isEnabled = v == true
        binding.vibrateSwitch.alpha =  if (v == true) 1.0f else 0.5f
    }
}
