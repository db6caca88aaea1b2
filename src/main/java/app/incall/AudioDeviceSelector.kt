/*
 * Selects the call audio device whose name equals the chosen string, doing nothing when it matches
 * the fragment's statusText or no device has that name.
 */
package app.incall

import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment

class AudioDeviceSelector(private val fragment: InCallFullScreenFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        with(fragment) {
            if (value != statusText) {
                callViewModel.audioSwitch?.availableAudioDevices?.firstOrNull { it.name == value }?.let { device ->
                    callViewModel.audioSwitch?.selectDevice(device)
                }
            }
        }
    }
}
