package app.navigation2

import android.os.Bundle
import com.raltafen.chalkboard.R
import o6.n_2
import app.workinghours.ActionWorkingHoursFragmentToSetWorkingHoursDialog
import app.workinghours.NewWorkingHours

/**
 * Navigation implementation of [WorkingHoursNavigator].
 */
class WorkingHoursNavigationImpl : WorkingHoursNavigator {

    override fun setWorkingHours(
        navController: n_2,
        selectedDay: String,
        fromHours: String,
        toHours: String,
    ) {
        navController.o(
            ActionWorkingHoursFragmentToSetWorkingHoursDialog(
                selectedDay, fromHours, toHours,
            ),
        )
    }

    override fun returnWorkingHours(
        navController: n_2,
        newWorkingHours: NewWorkingHours?,
    ) {
        // The reading screen must use this same key. If there is no entry or handle, nothing is
        // stored. A null value is stored as is.
        val key = "set_working_hours"
        navController.j()?.c()?.g(newWorkingHours, key)
    }

    override fun openNoService(navController: n_2) {
        // Passes null for arguments, options and the last parameter alike.
        navController.l(R.id.no_service, null, null, null)
    }

    override fun openVoicemail(
        navController: n_2,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    ) {
        // Both keys are put just above, so the bundle always carries both strings.
        val args = HashMap<String, String>().apply {
            put("phoneNumberNodeId", phoneNumberNodeId)
            put("phoneNumberId", phoneNumberId)
        }
        val bundle = Bundle()
        if (args.containsKey("phoneNumberNodeId")) {
            bundle.putString("phoneNumberNodeId", args["phoneNumberNodeId"])
        }
        if (args.containsKey("phoneNumberId")) {
            bundle.putString("phoneNumberId", args["phoneNumberId"])
        }
        navController.l(
            R.id.action_workingHoursFragment_to_voicemailFragment,
            bundle,
            NavigationOptions.standard,
            null,
        )
    }

    override fun openAutoReply(
        navController: n_2,
        phoneNumberNodeId: String,
    ) {
        val args = HashMap<String, String>().apply {
            put("phoneNumberNodeId", phoneNumberNodeId)
        }
        // The single key is always put, so the bundle always carries phoneNumberNodeId.
        val bundle = Bundle()
        if (args.containsKey("phoneNumberNodeId")) {
            bundle.putString("phoneNumberNodeId", args["phoneNumberNodeId"])
        }
        navController.l(
            R.id.action_workingHoursFragment_to_autoReplyFragment,
            bundle,
            NavigationOptions.standard,
            null,
        )
    }

    override fun openWorkspaceDetails(navController: n_2) {
        // Bundle(0) is an empty bundle with zero initial capacity, not null as in openNoService.
        navController.l(R.id.workspace_details, Bundle(0), NavigationOptions.standard, null)
    }

    override fun popBackStack(navController: n_2) {
        navController.r()
    }

    override fun openWorkingHours(
        navController: n_2,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    ) {
        // Same argument keys that openVoicemail and openAutoReply forward onward.
        navController.l(
            R.id.working_hours,
            androidx.compose.ui.platform.a0_2.m(
                Pair("phoneNumberNodeId", phoneNumberNodeId),
                Pair("phoneNumberId", phoneNumberId),
            ),
            NavigationOptions.standard,
            null,
        )
    }
}
