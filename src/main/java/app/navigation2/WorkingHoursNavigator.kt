package app.navigation2

import o6.n_2
import app.workinghours.NewWorkingHours

/**
 * Working hours navigation. Every method acts on the given controller and opens or leaves a
 * screen.
 */
interface WorkingHoursNavigator {

    fun setWorkingHours(
        navController: n_2,
        selectedDay: String,
        fromHours: String,
        toHours: String,
    )

    /**
     * A null newWorkingHours is still handed back as the result rather than skipped.
     */
    fun returnWorkingHours(navController: n_2, newWorkingHours: NewWorkingHours?)

    fun openNoService(navController: n_2)

    fun openWorkspaceDetails(navController: n_2)

    fun openAutoReply(navController: n_2, phoneNumberNodeId: String)

    fun openVoicemail(
        navController: n_2,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    )

    fun popBackStack(navController: n_2)

    fun openWorkingHours(
        navController: n_2,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    )
}
