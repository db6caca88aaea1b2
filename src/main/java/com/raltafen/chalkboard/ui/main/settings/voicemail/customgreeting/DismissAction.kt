/*
 * A Function0 that calls stopRecording on its dialog when invoked.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

class DismissAction(private val dialog: CustomGreetingDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.stopRecording()
    }
}
