/*
 * Launches the camera from ChatDetailFragment when a take-photo option key appears in a back stack
 * entry's SavedStateHandle on ON_RESUME. It then removes the key so the launch happens once.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class TakePhotoResultObserver(
    private val resultStore: NavBackStackEntry,
    private val fragment: ChatDetailFragment
) : LifecycleEventObserver {

    private val resultKey = "attachment_option_take_photo"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && resultStore.savedStateHandle.contains(resultKey)) {
            // The option carries no payload; only the presence of the key matters.
            resultStore.savedStateHandle.get<Any>(resultKey) as Unit?

            fragment.cameraImageUri = fragment.createTempMediaUri(false)
            // A fresh temp media URI is stored on the fragment first, and that same URI is passed
            // to the launcher.
            fragment.takePhotoLauncher.launch(fragment.cameraImageUri)

            resultStore.savedStateHandle.remove<Any>(resultKey)
        }
    }
}
