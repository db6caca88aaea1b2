package app.autoreply

import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.preferences.PreferenceStore
import backend.BackendServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/**
 * The missed-call auto-reply of a number, signed in against the backend stand-in (test-set paid,
 * one number), through the screen's model: turned on, it is stored and a newly opened screen loads
 * it back on.
 */
@RunWith(RobolectricTestRunner::class)
class AutoReplyViewModelTest {

    @get:Rule
    val backend = SignInStandIn()

    /** As the auto-reply screen opens: the number's node id, then the settings load. */
    private fun open(numberId: String) = AutoReplyViewModel(GlobalContext.get().get<PreferenceStore>(), GlobalContext.get().get<AuthService>()).apply {
        pendingName = numberId
        viewModelScope.launch { fetchAutoReplySettings() }
    }

    @Test
    fun missedCallAutoReplyTurnedOnIsLoadedBack() {
        val user = backend.signIn("owner@example.com")
        BackendServer.store.setPaid(user)
        BackendServer.store.resolve(user, BackendServer.store.newSession(user), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900100")))
        val numberId = (BackendServer.store.biz(user)["_numbers"] as List<*>).map { (it as Map<*, *>)["id"] as String }.single()

        val screen = open(numberId)
        assertEquals(false, backend.waitFor { screen.missedCallEnabled.value })
        screen.missedCallAutoReplySwitchChanged(true)
        backend.waitFor { screen.missedCallEnabled.value?.takeIf { it } }

        val again = open(numberId)
        assertEquals(true, backend.waitFor { again.missedCallEnabled.value })
        assertEquals(true, GlobalContext.get().get<PreferenceStore>().autoReplyEnabled)
    }
}
