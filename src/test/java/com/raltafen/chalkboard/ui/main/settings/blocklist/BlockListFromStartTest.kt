package com.raltafen.chalkboard.ui.main.settings.blocklist

import androidx.navigation.fragment.NavHostFragment
import app.navigation2.SettingsNavigator
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/** Job 63 from the app's start: the main screen's navigator opens the block list, which shows the workspace's blocked numbers. */
@RunWith(RobolectricTestRunner::class)
class BlockListFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun blockListShowsTheBlockedNumbers() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "blockNumber", mapOf("input" to mapOf("phoneNumber" to "+447700900555")))

        val main = standIn.startMain()
        GlobalContext.get().get<SettingsNavigator>().toBlockList(main.navController)

        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val screen = standIn.waitFor { host.childFragmentManager.fragments.filterIsInstance<BlockListFragment>().firstOrNull()?.view }
        assertEquals("+447700900555", standIn.waitFor { texts(screen).firstOrNull { it == "+447700900555" } })
    }
}
