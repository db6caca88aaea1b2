package app.media

import android.media.AudioManager
import android.util.Log

/**
 * Forwards an audio focus change reported to the [AudioFocusManager.Listener] onto its
 * [AudioFocusManager].
 */
class AudioFocusChangeTask(owner: AudioFocusManager.Listener, focusChange: Int) : Runnable {

  @JvmField
  val owner: AudioFocusManager.Listener
  @JvmField
  val focusChange: Int

  init {
    this.owner = owner
    this.focusChange = focusChange
  }

  override fun run() {
    val manager = owner.manager
    when (focusChange) {
      AudioManager.AUDIOFOCUS_GAIN -> {
        manager.setFocusGain(1)
        manager.setSystemFocusGain(1)
      }
      AudioManager.AUDIOFOCUS_LOSS -> {
        manager.setSystemFocusGain(-1)
        manager.abandonSystemFocus()
      }
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
        // Only the duck-permitted variant reaches this check; a plain transient loss skips it and
        // always sets system focus 0 and focus gain 2.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
          // A loss that allows ducking is only treated like a transient loss for content type 1
          val attributes: androidx.media3.common.b_2? = manager.audioAttributes
          // A null attribute set counts as not content type 1, so only focus gain 3 is recorded
          // and the system focus state is left unchanged.
          if (attributes == null || attributes.y != 1) {
            manager.setFocusGain(3)
            return
          }
        }
        manager.setSystemFocusGain(0)
        manager.setFocusGain(2)
      }
      else -> Log.w("AudioFocusManager", "Unknown focus change type: $focusChange")
    }
  }
}
