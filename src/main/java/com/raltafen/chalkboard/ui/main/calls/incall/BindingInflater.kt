/*
 * Builds the ToolbarBinding for the audio device selector layout by inflating it and looking up
 * the close button and the device list by id. If either view is missing, it throws with that id's
 * resource name.
 */
package com.raltafen.chalkboard.ui.main.calls.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ToolbarBinding
import com.raltafen.chalkboard.R

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ToolbarBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ToolbarBinding {
        // Inflating without attaching means the view is added only by the explicit addView below.
        // When attach is true, container must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.dialog_audio_device_selector, container, false)
        if (attach) container!!.addView(view)
        // Id of the first required child that could not be found
        var missingId = R.id.btnClose
        val closeButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnClose)
        if (closeButton != null) {
            // This is updated only after the close button is found, so a failed list lookup
            // reports the list's id.
            missingId = R.id.lstAvailableAudioDevices
            val deviceList = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lstAvailableAudioDevices)
            if (deviceList != null) {
                // The layout root must be a ConstraintLayout; otherwise this cast throws.
                return ToolbarBinding(view as ConstraintLayout, closeButton, deviceList)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
