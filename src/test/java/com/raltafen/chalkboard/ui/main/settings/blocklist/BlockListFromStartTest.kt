package com.raltafen.chalkboard.ui.main.settings.blocklist

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.SettingsNavigator
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: the main screen's navigator opens the block list, which shows the workspace's
 * blocked numbers; a row's "unblock" and its confirmation unblock the number. The list's "block a number"
 * refuses a malformed number and blocks a valid one.
 */
@RunWith(RobolectricTestRunner::class)
class BlockListFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    /**
     * A getter, so every use reads BackendServer.store afresh.
     */
    private val store get() = BackendServer.store

    /**
     * Maps each entry of the business's "_blocked" list to its "identity". The unchecked cast
     * takes the entries to be Obj.
     */
    @Suppress("UNCHECKED_CAST")
    private fun blocked() = (store.biz(store.userByEmail("ann@example.com")!!)["_blocked"] as List<Obj>).map { it["identity"] }

    private fun openBlockList(): MainActivity {
        val main = startWithABlockedNumber()
        GlobalContext.get().get<SettingsNavigator>().toBlockList(main.navController)
        return main
    }

    private fun startWithABlockedNumber(): MainActivity {
        standIn.setUpOwner("ann@example.com")
        val owner = store.userByEmail("ann@example.com")!!
        // Blocks the number on the server with a new session before the activity starts, so the
        // list has exactly one row on its first load.
        store.resolve(owner, store.newSession(owner), true, "blockNumber", mapOf("input" to mapOf("phoneNumber" to "+447700900555")))
        return standIn.startMain()
    }

    /**
     * Finds the single NavHostFragment. Each wait round advances the main looper by 50 ms so that
     * transactions and posted work run. It returns the last child of type T whose view exists,
     * which makes a dialog opened on top the one picked.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }
        }
    }

    @Test
    fun blockListShowsTheBlockedNumbers() {
        val screen = openBlockList().screen<BlockListFragment>().requireView()
        assertEquals("+447700900555", standIn.waitFor { texts(screen).firstOrNull { it == "+447700900555" } })
    }

    /** While the list loads (the stand-in's answer held back), its loading row shows; the numbers take its place. */
    @Test
    fun theLoadingRowShowsWhileTheListLoads() {
        val main = startWithABlockedNumber()
        val rows = synchronized(BackendServer) {
            GlobalContext.get().get<SettingsNavigator>().toBlockList(main.navController)
            val rows = main.screen<BlockListFragment>().binding!!.lstBlockedNumbers
            standIn.waitFor { rows.findViewById<View>(R.id.loadingIndicator)?.takeIf { it.visibility == View.VISIBLE } }
            rows
        }
        standIn.waitFor { rows.takeIf { it.findViewById<View>(R.id.loadingIndicator) == null && "+447700900555" in texts(it) } }
    }

    @Test
    fun unblockANumber() {
        val main = openBlockList()
        val list = main.screen<BlockListFragment>()
        val rows = list.binding!!.lstBlockedNumbers
        // Each round advances the looper so the rows get laid out. Child 0 is the row of the only
        // blocked number.
        standIn.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); rows.getChildAt(0)?.findViewById<View>(R.id.actionButton) }.performClick()
        main.screen<UnblockingDialog>().binding!!.btnUnblock.performClick()

        // The server must drop the number first. Then the adapter's items, not its views, must
        // become empty once the list reloads.
        standIn.waitFor { blocked().takeIf { it.isEmpty() } }
        // The dialog closes and the list, shown again, loads without the number.
        standIn.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.adapter.items.takeIf { it.isEmpty() } }
    }

    @Test
    fun blockATypedNumber() {
        val main = openBlockList()
        main.screen<BlockListFragment>().binding!!.btnBlockNumber.performClick()
        val dialog = main.screen<BlockingWithValidationDialog>()
        val field = dialog.binding!!.formFieldPhoneNumber
        // This text fails the phone check: the dialog shows phone_error_regex and the server keeps
        // only the seeded number.
        field.setText("12ab")
        dialog.binding!!.btnBlock.performClick()
        // One idle of the main looper runs the click's work before the field's error text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.getString(R.string.phone_error_regex) in texts(dialog.requireView()))
        assertEquals(listOf("+447700900555"), blocked())

        // A well-formed number passes the check, and the wait ends once the server lists it.
        field.setText("+447700900666")
        dialog.binding!!.btnBlock.performClick()
        standIn.waitFor { blocked().takeIf { "+447700900666" in it } }
    }
}
