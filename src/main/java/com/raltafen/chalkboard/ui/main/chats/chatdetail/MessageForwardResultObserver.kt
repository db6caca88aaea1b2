/*
 * Shows a success snackbar in ChatDetailFragment once per message-forward result stored in a back
 * stack entry's SavedStateHandle. On each ON_RESUME it checks for the key, reacts to the value,
 * then deletes the key.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.R
import androidx.navigation.NavBackStackEntry
import app.ui.toggle.SnackbarHelper

internal class MessageForwardResultObserver(
    private val resultStore: NavBackStackEntry,
    private val fragment: ChatDetailFragment
) : LifecycleEventObserver {

    private val resultKey = "message_forward"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && resultStore.savedStateHandle.contains(resultKey)) {
            // Only an explicit true shows the green check snackbar; false or a null value is
            // consumed without showing anything.
            val shouldShowSuccessDialog: Boolean? = resultStore.savedStateHandle.get<Any>(resultKey) as Boolean?

            if (shouldShowSuccessDialog == true) {
                SnackbarHelper.show(
                    fragment.context,
                    fragment.getString(R.string.file_shared_successfully),
                    color = R.color.lightGreen,
                    icon = R.drawable.ic_check
                )
            }

            // The key is removed in both cases, so later resumes skip this entry.
            resultStore.savedStateHandle.remove<Any>(resultKey)
        }
    }
}
