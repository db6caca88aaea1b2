/*
 * Passes the chosen day and hour strings from a row in the working hours list to the fragment's
 * working hours repository, together with the fragment's NavController.
 */
package com.raltafen.chalkboard.ui.main.settings.workinghours

import androidx.navigation.fragment.findNavController
import app.workinghours.WorkingDayViewModel

class WorkingHoursFragmentDayListener(
    val fragment: WorkingHoursFragment
) : WorkingHoursRecyclerAdapter.OnDayHoursSelectedListener {

    override fun onDayHoursSelected(
        day: WorkingDayViewModel,
        selectedDay: String,
        fromHours: String,
        toHours: String
    ) {
        // The day model itself is not passed on. findNavController throws if the fragment is not
        // in a navigation host.
        fragment.getWorkingHoursRepository().setWorkingHours(
            navController = fragment.findNavController(),
            selectedDay = selectedDay,
            fromHours = fromHours,
            toHours = toHours
        )
    }

}
