/*
 * Calls the conversation helper's setNotificationsEnabled when a voice-note option key appears in
 * a back stack entry's SavedStateHandle on ON_RESUME. It then removes the key so the call runs
 * once.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavBackStackEntry

internal class VoiceNoteResultObserver(
    private val resultStore: NavBackStackEntry,
    private val fragment: ChatDetailFragment
) : LifecycleEventObserver {

    private val resultKey = "attachment_option_voice_note"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // isComposerEmpty is true only when the adapter holds no items and the input text exists
        // and is empty. For example, zero items with a null binding gives false.
        if (event == Lifecycle.Event.ON_RESUME && resultStore.savedStateHandle.contains(resultKey)) {
            // The option carries no payload; only the presence of the key matters.
            resultStore.savedStateHandle.get<Any>(resultKey) as Unit?

            fragment.getConversationHelper().setNotificationsEnabled(
                navController = fragment.findNavController(),
                isComposerEmpty = fragment.getChatAdapter().items.isEmpty() && fragment.binding?.messageInput?.text?.isEmpty() == true
            )

            resultStore.savedStateHandle.remove<Any>(resultKey)
        }
    }
}
