package app.workinghours

import backend.BackendServer
import com.raltafen.chalkboard.type.WorkingHoursStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/**
 * Working hours of a number, signed in against the backend stand-in (test-set paid, one number),
 * through the screen's model as the app's Koin modules build it: the master switch and a day's hours
 * are saved, and a newly opened screen loads them back.
 */
@RunWith(RobolectricTestRunner::class)
class WorkingHoursViewModelTest {

    @get:Rule
    val backend = SignInStandIn()

    private fun open(numberId: String) = GlobalContext.get().get<WorkingHoursViewModel>().apply {
        phoneNumberNodeId = numberId
        initializeScreen()
    }

    @Test
    fun switchAndDayHoursAreSavedAndLoadedBack() {
        val user = backend.signIn("owner@example.com")
        BackendServer.store.setPaid(user)
        BackendServer.store.resolve(user, BackendServer.store.newSession(user), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900100")))
        val numberId = (BackendServer.store.biz(user)["_numbers"] as List<*>).map { (it as Map<*, *>)["id"] as String }.single()

        val screen = open(numberId)
        val days = backend.waitFor { screen.workingHoursList.value?.takeIf { screen.phoneNumberId.isNotEmpty() } }
        assertEquals(7, days.size)
        assertEquals(false, screen.enabled.value)
        // As the screen's switch does (SettingsCheckedListener).
        screen.viewModelScope.launch(screen.dispatcher) { screen.toggleWorkingHoursStatus(WorkingHoursStatus.ENABLED, true) }
        backend.waitFor { screen.enabled.value?.takeIf { it } }
        screen.setWorkingHours(days[0].day, "08:00", "16:00", false)
        backend.waitFor { screen.workingHoursList.value?.get(0)?.takeIf { it.fromHours == "08:00" } }

        val again = open(numberId)
        val monday = backend.waitFor { again.workingHoursList.value?.get(0)?.takeIf { again.enabled.value == true } }
        assertEquals(days[0].day, monday.day)
        assertEquals("08:00 - 16:00", monday.openingHours)
        assertEquals(true, monday.isOpen)
    }
}
