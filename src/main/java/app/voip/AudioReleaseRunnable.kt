package app.voip

/**
 * Stops the looping call sound only if it is playing, then deactivates audio routing.
 */
class AudioReleaseRunnable(var handler: VoipCallHandler) : Runnable
{
    override fun run() {
        val soundHandler = handler.soundPoolManager
        if (soundHandler.isPlaying) {
            soundHandler.stop()
            soundHandler.isPlaying = false
        }

        handler.audioSwitch?.deactivate()
    }
}
