/*
 * Plays looping call tones through a SoundPool. The constructor loads four raw samples and
 * registers a SoundLoadListener. playIncoming and playOutgoing start a loop only when the pool is
 * ready and nothing is playing. Otherwise they set a pending flag, which the listener checks to
 * start the tone once its sample has loaded. stop halts the current stream, and release also drops
 * the pool. uriFactory builds an android.resource URI for a separate raw sound.
 */
package app.voip

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.net.Uri
import com.raltafen.chalkboard.R

class CallSoundPlayer(context: Context) {
    var soundPool: SoundPool?
    var soundPoolReady = false
    var isPlaying = false
    var pendingOutgoing = false
    var pendingIncoming = false
    /**
     * Id of the stream returned by the last play, kept so that stop can halt that exact loop.
     */
    private var streamId = 0
    val incomingSoundId: Int
    val outgoingSoundId: Int
    val lineBusySoundId: Int
    private val disconnectSoundId: Int
    val volume: Float

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Current music-stream level as a fraction of its maximum. For example, level 5 of 15
        // gives about 0.33, which is used for both channels.
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        // With one stream allowed, only a single tone can sound at a time.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundPool?.setOnLoadCompleteListener(SoundLoadListener(this))
        incomingSoundId = soundPool?.load(context, R.raw.incoming, 1) ?: -1
        outgoingSoundId = soundPool?.load(context, R.raw.outgoing, 1) ?: -1
        lineBusySoundId = soundPool?.load(context, R.raw.line_busy, 1) ?: -1
        disconnectSoundId = soundPool?.load(context, R.raw.disconnect, 1) ?: -1
    }

    fun playIncoming() {
        if (soundPool != null && soundPoolReady && !isPlaying && incomingSoundId != -1) {
            // A loop count of -1 repeats the sample until stop is called.
            streamId = soundPool!!.play(incomingSoundId, volume, volume, 1, -1, 1f)  // LOOP CONTINUOUS
            isPlaying = true
        } else {
            pendingIncoming = true
        }
    }

    fun playOutgoing() {
        if (soundPool != null && soundPoolReady && !isPlaying) {
            streamId = soundPool!!.play(outgoingSoundId, volume, volume, 1, -1, 1f) // LOOP CONTINUOUS
            isPlaying = true
        } else {
            pendingOutgoing = true
        }
    }

    fun stop() {
        if (isPlaying) {
            soundPool?.stop(streamId)
            isPlaying = false
        }
    }

    /** Frees the pool and its samples; nothing plays after this. */
    fun release() {
        stop()
        soundPool?.release()
        soundPool = null
    }

    private object RingtoneUriFactory : (Context) -> Uri {
        override fun invoke(context: Context): Uri {
            val resource = R.raw.already_on_phone_call
            return Uri.parse("android.resource://${context.applicationContext.packageName}/$resource")
        }
    }

    companion object {
        val uriFactory = RingtoneUriFactory as (Context) -> Uri
    }
}
