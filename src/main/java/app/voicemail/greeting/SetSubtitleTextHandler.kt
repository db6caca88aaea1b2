/*
 * Writes the given subtitle text, possibly null, into the dialog's footerText view; nothing
 * happens when the binding is gone.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class SetSubtitleTextHandler(private val dialog: CustomGreetingDialog) : (String?) -> Unit {
    override fun invoke(text: String?) {
        dialog.binding?.footerText?.text = text
    }
}
