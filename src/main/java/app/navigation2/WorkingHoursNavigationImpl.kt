/*
 * Handles working-hours navigation on a NavController. It opens the set-hours dialog through an
 * action object holding the day and hours, and opens voicemail, auto-reply, no-service, workspace
 * details and working hours destinations, passing phone number ids where needed. Edited hours go
 * back to the previous screen's saved state under "set_working_hours", not through navigation
 * arguments. Most destinations use NavigationOptions.DEFAULT, while openNoService and the
 * action-based dialog pass no options.
 */
package app.navigation2

import androidx.core.os.bundleOf
import android.os.Bundle
import com.raltafen.chalkboard.R
import androidx.navigation.NavController
import app.workinghours.ActionWorkingHoursFragmentToSetWorkingHoursDialog
import app.workinghours.NewWorkingHours

/**
 * Navigation implementation of [WorkingHoursNavigator].
 */
class WorkingHoursNavigationImpl : WorkingHoursNavigator {

    override fun setWorkingHours(
        navController: NavController,
        selectedDay: String,
        fromHours: String,
        toHours: String,
    ) {
        // The action object carries the selected day and the from and to hours as dialog
        // arguments.
        navController.navigate(
            ActionWorkingHoursFragmentToSetWorkingHoursDialog(
                selectedDay, fromHours, toHours,
            ),
        )
    }

    override fun returnWorkingHours(
        navController: NavController,
        newWorkingHours: NewWorkingHours?,
    ) {
        val key = "set_working_hours"
        // If there is no previous entry, the safe calls skip the write and the hours are dropped.
        // A null value is stored as null.
        navController.previousBackStackEntry?.savedStateHandle?.set(key, newWorkingHours)
    }

    override fun openNoService(navController: NavController) {
        // Passes no arguments, options or extras.
        navController.navigate(R.id.no_service, null, null, null)
    }

    override fun openVoicemail(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    ) {
        val args = HashMap<String, String>().apply {
            put("phoneNumberNodeId", phoneNumberNodeId)
            put("phoneNumberId", phoneNumberId)
        }
        val bundle = Bundle()
        // The map is filled just above, so both containsKey checks always pass and the bundle
        // always holds both ids as strings.
        if (args.containsKey("phoneNumberNodeId")) {
            bundle.putString("phoneNumberNodeId", args["phoneNumberNodeId"])
        }
        if (args.containsKey("phoneNumberId")) {
            bundle.putString("phoneNumberId", args["phoneNumberId"])
        }
        navController.navigate(
            R.id.action_workingHoursFragment_to_voicemailFragment,
            bundle,
            NavigationOptions.DEFAULT,
            null,
        )
    }

    override fun openAutoReply(
        navController: NavController,
        phoneNumberNodeId: String,
    ) {
        val args = HashMap<String, String>().apply {
            put("phoneNumberNodeId", phoneNumberNodeId)
        }
        val bundle = Bundle()
        // As in openVoicemail, this check always passes, so the id is always put in the bundle.
        if (args.containsKey("phoneNumberNodeId")) {
            bundle.putString("phoneNumberNodeId", args["phoneNumberNodeId"])
        }
        navController.navigate(
            R.id.action_workingHoursFragment_to_autoReplyFragment,
            bundle,
            NavigationOptions.DEFAULT,
            null,
        )
    }

    override fun openWorkspaceDetails(navController: NavController) {
        // Bundle(0) is an empty bundle with zero initial capacity, so the destination gets no
        // arguments.
        navController.navigate(R.id.workspace_details, Bundle(0), NavigationOptions.DEFAULT, null)
    }

    override fun popBackStack(navController: NavController) {
        // The boolean result of the pop is ignored.
        navController.popBackStack()
    }

    override fun openWorkingHours(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    ) {
        // Uses the same two argument keys as openVoicemail, built here with bundleOf.
        navController.navigate(
            R.id.working_hours,
            bundleOf(
                Pair("phoneNumberNodeId", phoneNumberNodeId),
                Pair("phoneNumberId", phoneNumberId),
            ),
            NavigationOptions.DEFAULT,
            null,
        )
    }
}
