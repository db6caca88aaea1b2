/*
 * Declares working-hours navigation. Every call takes the NavController to act on, so the
 * interface binds no controller of its own.
 */
package app.navigation2

import androidx.navigation.NavController
import app.workinghours.NewWorkingHours

interface WorkingHoursNavigator {

    fun setWorkingHours(
        navController: NavController,
        selectedDay: String,
        fromHours: String,
        toHours: String,
    )

    /**
     * newWorkingHours may be null, and it is passed back as a null result.
     */
    fun returnWorkingHours(navController: NavController, newWorkingHours: NewWorkingHours?)

    fun openNoService(navController: NavController)

    fun openWorkspaceDetails(navController: NavController)

    /**
     * Needs only the node id, while voicemail and working hours also take the phone number id.
     */
    fun openAutoReply(navController: NavController, phoneNumberNodeId: String)

    fun openVoicemail(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    )

    /**
     * Goes back one destination.
     */
    fun popBackStack(navController: NavController)

    fun openWorkingHours(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String,
    )
}
