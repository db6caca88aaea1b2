package audio

import android.content.Context
import com.raltafen.chalkboard.R
import com.twilio.audioswitch.AudioDevice

/** The audio-device button's icon: the speaker one for the speakerphone, the handset one for the rest. */
fun AudioDevice.getIconRes(active: Boolean): Int =
    if (this is AudioDevice.Speakerphone && active) R.drawable.ic_audio_device_speaker_2 else R.drawable.ic_audio_device_speaker_1

/** The name shown under the audio-device button. */
fun AudioDevice.getDisplayName(context: Context?): String =
    if (this is AudioDevice.Speakerphone) context?.getString(R.string.speaker) ?: name else name
