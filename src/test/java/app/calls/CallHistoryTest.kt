package app.calls

import android.os.Looper
import androidx.lifecycle.LiveData
import app.preferences.SharedPreferenceStore
import app.repository.CallActivityRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import missedcalls.MissedCallsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession
import testsupport.paidNumber

/**
 * The call history (all calls and missed calls tabs) through the tabs' view models and
 * CallActivityRepositoryImpl against the backend stand-in's callActivities.
 */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {

    @get:Rule
    val backend = BackendSession()

    private fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        val end = System.currentTimeMillis() + 10_000
        while (last?.let(accept) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return last!!
    }

    @Test
    fun allCallsAndMissedCallsOfTheSelectedNumber() {
        val numberId = backend.paidNumber()
        BackendServer.store.receiveCall(numberId, "+447700900555", "ANSWERED", 42)
        BackendServer.store.receiveCall(numberId, "+447700900666", "MISSED")
        val numbers = UserPhoneNumberRepositoryImpl(SharedPreferenceStore(), backend.authService)
        runBlocking { numbers.refreshPhoneNumbers() }
        val repository = CallActivityRepositoryImpl(backend.authService, numbers)

        val all = AllCallsViewModel(repository).callsView.awaitValue { it.size == 2 }
        assertEquals(listOf("+447700900666", "+447700900555"), all.map { it.customerPhoneNumberE164 })
        assertEquals(42, all[1].durationSeconds)

        val missedModel = MissedCallsViewModel(repository)
        missedModel.refetchMissedCalls()
        val missed = missedModel.callsView.awaitValue { it.isNotEmpty() }
        assertEquals(listOf("+447700900666"), missed.map { it.customerPhoneNumberE164 })
    }
}
