/*
 * Handles SoundPool load completions for CallSoundPlayer. Every completion marks the pool ready,
 * whatever its status. A pending incoming or outgoing tone starts only when its own sample
 * finishes loading.
 */
package app.voip

import android.media.SoundPool

class SoundLoadListener(private val player: CallSoundPlayer) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        player.soundPoolReady = true
        if (player.pendingIncoming && sampleId == player.incomingSoundId) {
            player.playIncoming()
            player.pendingIncoming = false
        } else if (player.pendingOutgoing && sampleId == player.outgoingSoundId) {
            player.playOutgoing()
            player.pendingOutgoing = false
        }
    }
}
