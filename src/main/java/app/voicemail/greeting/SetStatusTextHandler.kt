/*
 * Writes the given status text, possibly null, into the dialog's bodyText view; nothing happens
 * when the binding is gone.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class SetStatusTextHandler(private val dialog: CustomGreetingDialog) : (String?) -> Unit {
    override fun invoke(text: String?) {
        dialog.binding?.bodyText?.text = text
    }
}
