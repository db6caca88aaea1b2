/*
 * Drives the app from MainActivity against BackendServer's in-memory store, set up through the
 * SignInStandIn rule: each test seeds an owner with calls, messages or customers, starts the main
 * screen and acts on its real views. callsTab waits until the selected phone number has loaded,
 * then switches the bottom navigation and waits for CallsFragment's view; page waits for a resumed
 * child page of that tab. Calls are followed through VoipCallHandler's state until CONNECTED, with
 * the main looper idled inside the wait so that posted steps run. Each wait repeats its block
 * until it yields a non-null value, which it returns.
 */
package app.calls

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.VoipCallHandler
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.CallsFragment
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import missedcalls.MissedCallsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.SignInStandIn
import testsupport.texts
import java.time.Duration

/** From the app's start: the Calls tab lists the number's calls and missed calls, a row calls back, the dialer calls a typed number's customer (and copies the number). */
@RunWith(RobolectricTestRunner::class)
class CallsTabTest {

    /**
     * The rule supplies the server store, the owner set-up, the app start and the waits used by
     * every test.
     */
    @get:Rule
    val standIn = SignInStandIn()

    private fun MainActivity.callsTab(): CallsFragment {
        // As a user does, the tab is opened once the start has loaded the numbers: the lists ask for the selected one's calls.
        standIn.waitFor { GlobalContext.get().get<UserPhoneNumberRepositoryImpl>().getSelectedPhoneNumberEntry() }
        // Setting the selected item navigates the same way a tap on the Calls item does.
        findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.callsFragment
        // The fragment comes from the NavHostFragment's child manager and is returned only once
        // its view exists, so callers can look up views in it straight away.
        return standIn.waitFor {
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<CallsFragment>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    /**
     * The Calls tab's pages are children of CallsFragment. Only a resumed page is returned, so its
     * view exists and it is the page on screen.
     */
    private inline fun <reified T : Fragment> CallsFragment.page(): T =
        standIn.waitFor { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed } }

    @Test
    fun callsTabListsAllAndMissedCalls() {
        // setUpOwner returns the owner's phone number as a map, and its "id" is the key under
        // which the calls below are stored.
        val number = standIn.setUpOwner("ann@example.com")
        // One answered call and one missed call come from different numbers, so the Missed page
        // can be told apart from the All page.
        BackendServer.store.receiveCall(number["id"] as String, "+447700900555", "ANSWERED", 42)
        BackendServer.store.receiveCall(number["id"] as String, "+447700900666", "MISSED")
        val calls = standIn.startMain().callsTab()

        val all = calls.page<AllCallsFragment>().requireView()
        // The All page must show both numbers before the tabs are checked.
        standIn.waitFor { texts(all).takeIf { "+447700900555" in it && "+447700900666" in it } }

        val tabs = calls.requireView().findViewById<TabLayout>(R.id.tabs)
        // The tab titles in order, so index 1 is the Missed page selected next.
        assertEquals(listOf("Calls", "Missed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        val missed = calls.page<MissedCallsFragment>().requireView()
        val shown = standIn.waitFor { texts(missed).takeIf { "+447700900666" in it } }
        // The answered call's number must be absent from the Missed page.
        assertFalse("+447700900555" in shown)
    }

    @Test
    fun aRowOfTheCallsTabCallsTheNumberBack() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveCall(number["id"] as String, "+447700900666", "MISSED")
        val main = standIn.startMain()
        val list = main.callsTab().page<AllCallsFragment>().requireView().findViewById<RecyclerView>(R.id.lstCallActivities)
        // The first row, taken only once it is bound and shows the missed caller's number.
        val row = standIn.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "+447700900666" in texts(it) } }

        row.performClick()
        // The server accepts the call request, then the voice connection rings and connects on the call screen.
        val handler = GlobalContext.get().get<VoipCallHandler>()
        // Each pass idles the main looper for 100 ms, so the call's queued steps run before the
        // state is read.
        standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED }
        }
        // The call that connected is to the number of the tapped row.
        assertEquals("+447700900666", handler.call!!.to)
        val screen = standIn.waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<InCallFullScreenFragment>().firstOrNull()?.view
        }
        // Once connected, the call screen shows its hang-up button and the number.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnHangup).visibility)
        assertTrue("+447700900666" in texts(screen))
    }

    @Test
    fun theDialerFindsTheTypedNumbersCustomerAndCallsThem() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        // The customer is created through the server's own createCustomers resolver, as the owner
        // in a new session, so the dialer's lookup can find them.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        val main = standIn.startMain()
        main.callsTab().requireView().findViewById<View>(R.id.btnOpenDialer).performClick()
        val dialer = standIn.waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<DialerDialog>().firstOrNull()?.binding
        }
        // Maps each digit to its keypad button, so a number can be typed one character at a time.
        val keys = with(dialer) { mapOf('0' to btn0, '1' to btn1, '2' to btn2, '3' to btn3, '4' to btn4, '5' to btn5, '6' to btn6, '7' to btn7, '8' to btn8, '9' to btn9) }
        // The long press on 0 must be handled. The number read back below begins with a plus,
        // while the digits typed after it do not.
        assertTrue(dialer.btn0.performLongClick())
        "447700900201".forEach { keys.getValue(it).performClick() }
        // The last digit's lookup finds the customer: the name shows where the customer button was.
        standIn.waitFor { dialer.txtCustomerName.text.toString().takeIf { "Zoe Adams" in it } }
        // The typed digits read back with the plus from the long press.
        assertEquals("+447700900201", dialer.txtPhoneNumber.text.toString())
        // With a customer matched, the call-to-action button is hidden and the customer's name
        // shows instead.
        assertEquals(View.GONE, dialer.btnCTA.visibility)
        // A tap on the number offers to copy it: Copy puts it on the clipboard.
        dialer.txtPhoneNumber.performClick()
        // The tap on the number opened this popup menu. Firing its Copy item through the shadow's
        // listener copies the number, which the clipboard must then hold.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.itemCopy))
        assertEquals("+447700900201", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // Backspace drops the match: the customer button offers to add the number; the digit typed again finds them again.
        dialer.btnDelete.performClick()
        // Once one digit is deleted the number no longer matches, and the button offers to add a
        // customer.
        standIn.waitFor { dialer.btnCTA.takeIf { it.visibility == View.VISIBLE && it.buttonTextViewText == "Add customer" } }
        // The number is shown with its last digit removed.
        assertEquals("+44770090020", dialer.txtPhoneNumber.text.toString())
        dialer.btn1.performClick()
        // Typing the digit again restores the match, and the name shows again.
        standIn.waitFor { dialer.txtCustomerName.takeIf { it.visibility == View.VISIBLE } }

        // The call button dials the typed number. The same looper-idling wait follows the call
        // until it is CONNECTED.
        dialer.btnCall.performClick()
        val handler = GlobalContext.get().get<VoipCallHandler>()
        standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED }
        }
        // The connected call is to the customer's number, with its plus.
        assertEquals("+447700900201", handler.call!!.to)
    }

    /** The dialer's message button on a typed number's customer opens their thread, which shows the conversation's messages. */
    @Test
    fun theDialerMessagesTheTypedNumbersCustomer() {
        // The owner's number record gives the id under which the customer's message is stored.
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        // An incoming message from the customer's number, whose text the thread must show.
        store.receiveMessage(number["id"] as String, "+447700900201", "Is the shop open on Sunday?")
        val main = standIn.startMain()
        main.callsTab().requireView().findViewById<View>(R.id.btnOpenDialer).performClick()
        val dialer = standIn.waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<DialerDialog>().firstOrNull()?.binding
        }
        val keys = with(dialer) { mapOf('0' to btn0, '1' to btn1, '2' to btn2, '3' to btn3, '4' to btn4, '5' to btn5, '6' to btn6, '7' to btn7, '8' to btn8, '9' to btn9) }
        assertTrue(dialer.btn0.performLongClick())
        "447700900201".forEach { keys.getValue(it).performClick() }
        // Typing stops only once the lookup has shown the customer, so the message button acts on
        // that customer.
        standIn.waitFor { dialer.txtCustomerName.text.toString().takeIf { "Zoe Adams" in it } }

        dialer.btnMessage.performClick()
        // After the tap the thread is the last fragment of the NavHostFragment's child manager,
        // and its view is taken once it exists.
        val thread = standIn.waitFor {
            ((main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
                .childFragmentManager.fragments.lastOrNull() as? ChatDetailFragment)?.view
        }
        standIn.waitFor { texts(thread).takeIf { "Is the shop open on Sunday?" in it } }
    }
}
