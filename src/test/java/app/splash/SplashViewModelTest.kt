package app.splash

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/** Job 1's status load at the start: an owner's frozen account is flagged (the splash then goes straight to Main). */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun load(frozen: Boolean): SplashViewModel {
        val user = standIn.signIn("ann@example.com")
        if (frozen) BackendServer.store.biz(user)["accountStatus"] = "FROZEN"
        val splash = GlobalContext.get().get<SplashViewModel>()
        splash.start()
        assertEquals(user["id"], standIn.waitFor { splash.errorData.value?.let { throw it } ?: splash.userStatusData.value }.userId)
        return splash
    }

    @Test
    fun frozenOwnerAccountIsFlagged() {
        assertEquals(true, load(frozen = true).frozenData.value)
    }

    @Test
    fun activeAccountIsNotFlagged() {
        assertNull(load(frozen = false).frozenData.value)
    }
}
