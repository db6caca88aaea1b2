/*
 * Routes the auto-reply screens through a NavController and keeps no state between calls. Forward
 * moves use one of three paths: a destination ID with a Bundle, a generated action object, or a
 * deep link built from the dialog mode. Leaving settings and confirming both pop the back stack
 * instead of navigating.
 */
package com.raltafen.chalkboard.routing

import android.os.Bundle
import androidx.core.os.bundleOf
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import app.autoreply.ActionAutoReplyToTextDialog
import androidx.navigation.NavController
import app.navigation2.AutoReplyNavigator
import app.navigation2.DeepLinkDestinations
import app.navigation2.NavigationOptions

class AutoReplyRouter : AutoReplyNavigator {
    /**
     * The mode and phone-number ID go under "auto_reply_mode" and "phoneNumberNodeId". A null ID
     * is still put into the Bundle as a null entry rather than left out.
     */
    override fun navigateToAutoReplyMode(navController: NavController, autoReplyMode: AutoReplyMode.AutoReplyOn, phoneNumberId: String?) {
        navController.navigate(R.id.auto_reply, bundleOf(
            "auto_reply_mode" to autoReplyMode,
            "phoneNumberNodeId" to phoneNumberId
        ), NavigationOptions.DEFAULT, null)
    }

    override fun navigateToAutoReplySettings(navController: NavController) {
        navController.popBackStack()
    }

    override fun navigateToAutoReplyTextDialog(navController: NavController, openedFrom: AutoReplyTextDialogMode, autoReplyType: AutoReplyType, phoneNumberNodeId: String) {
        val action = ActionAutoReplyToTextDialog(openedFrom, phoneNumberNodeId).apply {
            // The type is added under "autoReplyType" on top of the two values passed to the
            // action's constructor, before navigating.
            arguments.put("autoReplyType", autoReplyType)
        }
        navController.navigate(action)
    }

    override fun navigateToAutoReplyConfirmation(navController: NavController, popToChatDetails: Boolean, autoReplayMode: AutoReplyMode) {
        // Only AutoReplyOff with popToChatDetails pops back to chatDetailsFragment, keeping that
        // screen because inclusive is false. Every other case pops one entry. For example,
        // AutoReplyOff with popToChatDetails=false, or any AutoReplyOn, just leaves the current
        // screen.
        if (autoReplayMode is AutoReplyMode.AutoReplyOff) {
            if (popToChatDetails) {
                navController.popBackStack(R.id.chatDetailsFragment, false)
            } else {
                navController.popBackStack()
            }
        } else {
            navController.popBackStack()
        }
    }

    override fun navigateToAutoReplyTextEdit(navController: NavController, openedFrom: AutoReplyTextDialogMode) {
        // This navigates by a deep link derived from openedFrom rather than by a destination ID.
        navController.navigate(DeepLinkDestinations.autoReplyTextEditLink(openedFrom), NavigationOptions.DEFAULT, null)
    }

    override fun navigateToAutoReplyPreview(navController: NavController, phoneNumberNodeId: String) {
        // An action ID is resolved from the current destination, so this call depends on the
        // current screen offering that action.
        navController.navigate(R.id.action_auto_reply_fragment_to_working_hours2, Bundle().apply {
            putString("phoneNumberNodeId", phoneNumberNodeId)
        }, NavigationOptions.DEFAULT, null)
    }
}
