/*
 * Sets the help button's text from an observed string resource id, resolved through the fragment.
 * A null id leaves the current text unchanged.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import kotlin.jvm.internal.Lambda

class StringResourceBinder(
    val binding: SettingsScrollBinding,
    val fragment : AutoReplyFragment
) : Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(screenHeaderV: Any?) {
        val hid = screenHeaderV as Int?
        hid?.let { headerResId ->
            binding.helpButton.setText(fragment.getString(headerResId))
        }
    }
}
