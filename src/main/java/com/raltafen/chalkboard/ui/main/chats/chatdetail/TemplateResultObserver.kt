/*
 * Inserts a chosen MessageTemplate into ChatDetailFragment's message input when the template
 * result key appears in a back stack entry's SavedStateHandle. On ON_RESUME an empty input is
 * filled directly. Existing text instead opens a drawer confirmation whose
 * TemplateConfirmationCallback receives the template. The key is removed afterwards.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chatdetail.TemplateConfirmationCallback
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavBackStackEntry

internal class TemplateResultObserver(
    private val resultStore: NavBackStackEntry,
    private val fragment: ChatDetailFragment
) : LifecycleEventObserver {

    private val resultKey = "template_option_insert_template"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && resultStore.savedStateHandle.contains(resultKey)) {
            val messageTemplate: MessageTemplate? = resultStore.savedStateHandle.get<Any>(resultKey) as MessageTemplate?

            if (fragment.binding?.messageInput?.text?.isNotEmpty() == true) {
                // Non-empty text goes through confirmation so typed input is not replaced without
                // asking. A null binding or input counts as empty and takes the else branch.
                fragment.mediaLazy.value.showDrawerConfirmation(
                    navController = fragment.findNavController(),
                    model = ConfirmationDialogViewModel(
                        title = fragment.getString(R.string.overwrite_message_title),
                        message = fragment.getString(R.string.overwrite_message_description),
                        cancelText = fragment.getString(R.string.cancel),
                        confirmText = fragment.getString(R.string.replace_message),
                        callback = TemplateConfirmationCallback(
                            fragment = fragment,
                            template = messageTemplate
                        )
                    )
                )
            } else {
                // A null template leaves the input unchanged.
                messageTemplate?.let { fragment.binding?.messageInput?.setText(it.content) }
            }

            // The key is removed right after the dialog is shown, not after the user answers it.
            resultStore.savedStateHandle.remove<Any>(resultKey)
        }
    }
}
