/*
 * Receives the button's state changes and any download or playback error.
 */
package com.raltafen.chalkboard.ui.custom.buttons

interface VoicemailPlaybackListener {

    fun onStateChanged(state: VoicemailPlaybackButton.VoicemailPlaybackButtonState)

    fun onError(error: Throwable)
}
