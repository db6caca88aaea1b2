/*
 * Opens customer selection in contact-sharing mode from ChatDetailFragment when a contact
 * attachment option is signalled through a back stack entry's SavedStateHandle. On ON_RESUME the
 * key's presence alone triggers the action. Removing the key afterwards keeps later resumes from
 * reopening the selection.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import fragmentnavigation.requireController
import navigation.BackStackEntry

internal class ShareContactResultObserver(
    private val resultStore: BackStackEntry,
    private val fragment: ChatDetailFragment
) : LifecycleEventObserver {

    private val resultKey = "attachment_option_contact"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The ids passed as selectedUserIds are the attachmentTitle of every adapter item whose
        // type is CONTACT. So contacts already shown in the chat go to the selection screen.
        if (event == Lifecycle.Event.ON_RESUME && resultStore.savedStateHandle.contains(resultKey)) {
            // The option carries no payload; only the presence of the key matters.
            resultStore.savedStateHandle.get<Any>(resultKey) as Unit?

            fragment.contactLazy.value.showCustomerSelection(
                navController = fragment.requireController(),
                mode = CustomerSelectionMode.SHARE_CONTACT,
                selectedUserIds = fragment.getChatAdapter().items
                    .filter { it.type == AttachmentType.CONTACT }
                    .map { it.attachmentTitle }
            )

            resultStore.savedStateHandle.remove<Any>(resultKey)
        }
    }
}
