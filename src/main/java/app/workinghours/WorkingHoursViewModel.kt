/*
 * Holds the working-hours screen's state as SingleLiveEvent streams and starts loading, saving and
 * toggling work on viewModelScope. Network work runs on the IO dispatcher. Day rows are
 * WorkingDayViewModel items in workingHoursList, and toggling a day marks its row as loading
 * before the day mutation runs. Errors pass through handleError, which posts either exception or
 * fetchError depending on connectivity.
 */
package app.workinghours

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.ConnectivityChecker
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.type.WorkingHoursStatus
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay
import java.text.ParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkingHoursViewModel(
    val settings: PreferenceStore,
    val dataService: AuthService,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : ViewModel(), WorkingHoursDayListener {

    /**
     * Used by this class and by the switch coroutine for network calls.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val enabled = SingleLiveEvent<Boolean>()
    val workingHoursList = SingleLiveEvent<List<WorkingDayViewModel>>()
    val isLoading = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val isSaving = SingleLiveEvent<Boolean>()
    val selectedTime = SingleLiveEvent<String>()
    val refreshSignal = SingleLiveEvent<Unit>()
    val saveSuccess  = SingleLiveEvent<Boolean>()
    /**
     * WorkingHoursSwitchCoroutine sets this back to false when its mutation ends, whatever the
     * outcome.
     */
    val saving = SingleLiveEvent<Boolean>()
    val fetchError = SingleLiveEvent<Unit>()
    val exception = SingleLiveEvent<Throwable>()

    /**
     * The business time zone, null until it has been loaded.
     */
    var currentSelection: String? = null
    /**
     * Sent as the optional phone number input of the status mutation, and empty until assigned.
     */
    var phoneNumberId = ""
    var phoneNumberNodeId = ""

    // Position of each week day, Monday first
    val dayOrder: Map<WeekDay, Int> = mapOf(
        WeekDay.MONDAY to 0,
        WeekDay.TUESDAY to 1,
        WeekDay.WEDNESDAY to 2,
        WeekDay.THURSDAY to 3,
        WeekDay.FRIDAY to 4,
        WeekDay.SATURDAY to 5,
        WeekDay.SUNDAY to 6
    )

    init {
        // Creating the view model starts the load at once.
        viewModelScope.launch {
            initializeScreen()
        }
    }

    fun initializeScreen() {
        // Calls the overload that takes the view model, inside a coroutine on viewModelScope.
        viewModelScope.launch { initializeScreen(this@WorkingHoursViewModel) }
    }

    /**
     * Saves the hours picked in the dialog for the day shown there (its name, as in the list).
     */
    fun setWorkingHours(selectedDay: String?, start: String, end: String, applyToAll: Boolean) {
        // Maps the day name back to its WeekDay through the current list. Nothing is saved if the
        // list is unset, no row has that name, or the matching row has no weekDay.
        val weekDay = workingHoursList.value?.firstOrNull { it.day == selectedDay }?.weekDay ?: return
        viewModelScope.launch(dispatcher) { setWorkingHours(start, end, weekDay, applyToAll) }
    }

    suspend fun toggleWorkingHoursStatus(status: WorkingHoursStatus, applyToAll: Boolean) {
        // scope is assigned before the mutation starts, so the follow-up fetch runs on
        // viewModelScope.
        WorkingHoursSwitchCoroutine(this, status, applyToAll).apply {
            scope = viewModelScope
        }.mutateWorkingHoursStatus()
    }

    fun handleError(e: Exception) = handleError(this, e)

    override fun onDayToggled(day: WorkingDayViewModel, isChecked: Boolean) {
        // The method acts only when the switch differs from the row's isOpen and the row is not
        // already loading, so a row being saved ignores further toggles.
        if (day.isOpen != isChecked && !day.isLoading) {
            val weekDay = day.weekDay ?: return
            // Here enabled sets the row's isLoading flag to true; it does not say whether the day
            // is open.
            updateDayEnabled(weekDay, enabled = true)
            val dailyStatus = if (isChecked) DailyWorkingHoursStatus.ENABLED else DailyWorkingHoursStatus.DISABLED
            viewModelScope.launch(dispatcher) {
                mutateWorkingDay(this@WorkingHoursViewModel, weekDay, dailyStatus)
            }
        }
    }

    /**
     * Replaces the row for day with a copy whose isLoading equals enabled, at the same position,
     * and publishes a new list. If workingHoursList has no value, nothing changes.
     */
    fun updateDayEnabled(day: WeekDay, enabled: Boolean) {
        val currentList = workingHoursList.value?.toMutableList() ?: return
        val old = currentList[currentList.indexOfFirst { it.weekDay == day }]
        val updatedList = workingHoursList.value?.toMutableList() ?: return
        // The row found in the first copy is located again in a second copy by equality, and that
        // position is where the new item goes.
        val pos = updatedList.indexOf(old)
        val newItem = old.copy(isLoading = enabled)
        updatedList.removeAt(pos)
        updatedList.add(pos, newItem)
        workingHoursList.value = updatedList
    }

    companion object {
        /**
         * Compares the hour and minute parts as strings, so it relies on two-digit, zero-padded
         * "HH:mm" text. For "10:15" to "10:45", the hours match and "15" is less than "45", so the
         * range is valid. For "10:45" to "10:15" it is not.
         */
        fun isValidRange(start: String, end: String): Boolean {
            try {
                val sa = start.split(":")
                val sb = end.split(":")
                if (sa[0] > sb[0]) {
                    return false
                }

                if (sa[0] == sb[0] && sa[1] >= sb[1]) {
                    return false
                }

            } catch (e: ParseException) {
            }

            // Anything not rejected above counts as valid.
            return true
        }

        fun handleError(viewModel: WorkingHoursViewModel, e: Exception) {
            // When connected, pass the exception on; otherwise flag a failure to load.
            if (ConnectivityChecker.isConnected()) {
                viewModel.exception.postValue(e)
            } else {
                viewModel.fetchError.postValue(Unit)
            }
        }
    }
}
