package app.onboarding2

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/** Jobs 8 and 9: the onboarding name screens' view models save the user's name and create the workspace on the backend. */
@RunWith(RobolectricTestRunner::class)
class OnboardingDataCaptureTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun userNameIsSaved() {
        val user = standIn.signIn("ann@example.com")
        val names = GlobalContext.get().get<OnboardingNameViewModel>()
        names.onContinue("Ann Smith")
        assertEquals("Ann Smith", standIn.waitFor { names.errorEvent.value?.let { throw it } ?: names.nameSavedEvent.value })
        assertEquals("Ann Smith", user["fullName"])
    }

    @Test
    fun workspaceIsCreatedByName() {
        val user = standIn.signIn("bob@example.com")
        val workspace = GlobalContext.get().get<OnboardingWorkspaceNameViewModel>()
        workspace.workspaceName = "  Bob's Bakery "
        workspace.onContinue()
        assertEquals("GB", standIn.waitFor { workspace.errorEvent.value?.let { throw it } ?: workspace.workspaceSavedEvent.value })
        assertEquals("Bob's Bakery", workspace.workspaceName)
        assertEquals("Bob's Bakery", BackendServer.store.biz(user)["name"])
    }
}
