/*
 * Implements VoicemailNavigator by turning each call into an action on the NavController it is
 * given. Most methods navigate to a fixed destination or action id, with arguments packed into a
 * Bundle or a generated Args object. One method only pops the back stack, and two hand off to the
 * injected auto-reply and working-hours navigators. The class keeps no state between calls, so the
 * caller must pass a controller whose graph holds these ids. Two methods first check the current
 * destination and skip navigating when a given dialog is already showing.
 */
package com.raltafen.chalkboard.routing

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting
import app.navigation2.AutoReplyNavigator
import app.navigation2.NavigationOptions
import app.navigation2.VoicemailNavigator
import app.navigation2.WorkingHoursNavigator
import nav.voicemail.CustomGreetingEditDialogArgs
import nav.voicemail.VoicemailToSetGreetingDialogArgs

class PhoneNumberRouter(
    private val autoReplyCoordinator: AutoReplyNavigator,
    private val workingHoursCoordinator: WorkingHoursNavigator
) : VoicemailNavigator {

    /**
     * Opens phone_number_settings with the node id under the key "phoneNumberNodeId", using the
     * shared standard navigation options.
     */
    override fun navigateToGreetingName(navController: NavController, phoneNumberNodeId: String) {
        navController.navigate(
            R.id.phone_number_settings,
            bundleOf(Pair("phoneNumberNodeId", phoneNumberNodeId)),
            NavigationOptions.standardOptions
        )
    }

    /**
     * Navigates to no_service with no arguments and no navigation options.
     */
    override fun navigateToGreetingList(navController: NavController) {
        navController.navigate(
            R.id.no_service
        )
    }

    /**
     * Only pops the top back-stack entry and opens nothing.
     */
    override fun navigateToGreetingRecorder(navController: NavController) {
        navController.popBackStack()
    }

    override fun navigateToGreetingEdit(
        navController: NavController,
        phoneNumberNodeId: String?,
        phoneNumberId: String?
    ) {
        // putString accepts null, so a null id is stored as null rather than left out, and the
        // target must handle either key being null.
        val bundle = Bundle()
        bundle.putString("phoneNumberNodeId", phoneNumberNodeId)
        bundle.putString("phoneNumberId", phoneNumberId)

        navController.navigate(
            R.id.action_phoneNumberSettingsFragment_to_voicemailFragment,
            bundle,
            NavigationOptions.standardOptions
        )
    }

    override fun navigateToGreetingPlayback(navController: NavController, phoneNumberId: String?) {
        // Delegates to the auto-reply navigator and always asks for the AutoReplyOn mode for the
        // given number.
        autoReplyCoordinator.navigateToAutoReplyMode(
            navController = navController,
            autoReplyMode = AutoReplyMode.AutoReplyOn,
            phoneNumberId = phoneNumberId,
        )
    }

    override fun navigateToGreetingDetails(navController: NavController, nodeId: String?) {
        val bundle = Bundle()
        // Uses the key "nodeId" here, unlike the "phoneNumberNodeId" key used by the other methods
        // in this class.
        bundle.putString("nodeId", nodeId)

        navController.navigate(
            R.id.action_phoneNumberSettingsFragment_to_phoneNumberUsersFragment,
            bundle,
            NavigationOptions.standardOptions
        )
    }

    override fun navigateToGreetingUpload(navController: NavController, phoneNumberId: String) {
        // Pop-up view could only open once
        if (navController.currentDestination?.id == R.id.customGreetingDialog) {
            // Returning here skips navigation while customGreetingDialog is the current
            // destination; any other destination, or none, falls through.
            return
        }

        // Navigates without navigation options, unlike most methods in this class.
        navController.navigate(
            R.id.create_voice_message,
            bundleOf(Pair("phoneNumberId", phoneNumberId)),
        )
    }

    override fun navigateToGreetingEditor(
        navController: NavController,
        voiceMail: VoicemailGreeting,
        phoneNumberId: String
    ) {
        // Navigates with a CustomGreetingEditDialogArgs built from the greeting and phone number
        // id instead of an id plus a Bundle.
        navController.navigate(
            CustomGreetingEditDialogArgs(
                voiceMail,
                phoneNumberId
            )
        )
    }

    override fun navigateToGreetingRename(navController: NavController, phoneNumberId: String?) {
        val bundle = Bundle()
        bundle.putString("phoneNumberId", phoneNumberId)

        navController.navigate(
            R.id.action_phoneNumberSettingsFragment_to_templatesFragment,
            bundle
        )
    }

    override fun navigateToGreetingPicker(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String
    ) {
        // Delegates to the working-hours navigator and passes both ids through unchanged.
        workingHoursCoordinator.openWorkingHours(
            navController = navController,
            phoneNumberNodeId = phoneNumberNodeId,
            phoneNumberId = phoneNumberId,
        )
    }

    override fun navigateToGreetingDelete(
        navController: NavController,
        phoneNumberNodeId: String?
    ) {
        // Goes straight to phoneNumberDetailsFragment by destination id, and the node id it passes
        // may be null.
        navController.navigate(
            R.id.phoneNumberDetailsFragment,
            bundleOf(Pair("phoneNumberNodeId", phoneNumberNodeId)),
            NavigationOptions.standardOptions
        )
    }

    override fun navigateToGreetingSelection(
        navController: NavController,
        greeting: SelectableGreeting?,
        missedCallButtonVisible: Boolean,
        outOfHoursButtonVisible: Boolean,
        phoneNumberId: String
    ) {
        // Pop-up view could only open once
        if (navController.currentDestination?.id == R.id.setVoicemailGreetingDialog) {
            // Leaves navigation untouched while setVoicemailGreetingDialog is already the current
            // destination.
            return
        }

        // The Args carry the greeting, which may be null, and the two button-visibility flags.
        navController.navigate(
            VoicemailToSetGreetingDialogArgs(
                greeting,
                missedCallButtonVisible,
                outOfHoursButtonVisible
            )
        )
    }

    override fun navigateToGreetingResult(
        navController: NavController,
        bodyString: Int,
        phoneNumberId: String
    ) {
        // bodyString is stored with putInt, so the receiving dialog must read it as an Int.
        val bundle = Bundle()
        bundle.putInt("bodyString", bodyString)
        bundle.putString("phoneNumberId", phoneNumberId)

        navController.navigate(
            R.id.action_voicemailFragment_to_voicemailHeadsUpDialog,
            bundle
        )
    }
}
