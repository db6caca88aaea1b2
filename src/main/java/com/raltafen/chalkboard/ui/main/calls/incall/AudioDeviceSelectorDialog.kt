/*
 * Shows the audio devices reported by the injected call handler's audio switch as one row each in
 * a bottom sheet, and routes the call to the device the user taps. When the view is created, the
 * back button is wired to dismiss, the list container is cleared, and a row binding is inflated
 * for each device. The row whose device name matches the selected device's name is flagged. The
 * sheet's root binding comes from BindingInflater.
 */
package com.raltafen.chalkboard.ui.main.calls.incall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import app.ui.binding2.AudioRouteBinding
import app.ui.binding2.ToolbarBinding
import app.navigation2.CallNavigator
import org.koin.android.ext.android.inject
import app.voip.VoipCallHandler

class AudioDeviceSelectorDialog : BindingBottomSheet<ToolbarBinding>() {

    private val audioSwitchHolder: VoipCallHandler by inject()

    private val serviceHolder: CallNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            backButton.setOnClickListener {
                dismiss()
            }
        }

        val audioSwitch = audioSwitchHolder
        // When the audio switch or its device list is null, the sheet shows only what the layout
        // inflated, with no device rows.
        audioSwitch.audioSwitch?.availableAudioDevices?.let { audioDevices ->
            binding?.tabBar?.removeAllViews()
            audioDevices.forEach { audioDevice ->
                val deviceBinding = AudioRouteBinding.inflate(layoutInflater)
                deviceBinding.audioDevice = audioDevice
                // Marks the entry of the device that is currently routed
                deviceBinding.speakerOn = audioDevice.name == audioSwitch.audioSwitch?.selectedAudioDevice?.name

                deviceBinding.root.setOnClickListener {
                    // The handler does the routing, and the sheet closes once that call returns.
                    audioSwitchHolder.setCallAudioDevice(audioDevice)
                    dismiss()
                }

                binding?.tabBar?.addView(deviceBinding.root)
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ToolbarBinding = BindingInflater
}
