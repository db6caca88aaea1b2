package chats

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyTypeface
import org.robolectric.shadows.ShadowTypeface
import app.clicks2.PhonebookListsFragment
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendChatToListComposeFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListIntroSplashFragment
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignInStandIn
import testsupport.texts

/** Sending one message to every customer of a list, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BroadcastFromStartTest {
    @get:Rule val standIn = SignInStandIn()

    private fun screens(main: MainActivity): List<Fragment> =
        main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()

    private fun <T : Fragment> shown(main: MainActivity, type: Class<T>): T = standIn.waitFor {
        screens(main).lastOrNull()?.takeIf { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
    }

    /** From the phonebook's Lists tab, the only list's message button, the intro and the composer, where [text] is sent. */
    private fun composeToTheList(main: MainActivity, text: String) {
        main.binding!!.navView.selectedItemId = R.id.phonebook
        standIn.waitFor { screens(main).filterIsInstance<PhonebookFragment>().firstOrNull()?.binding }.tabs.getTabAt(1)!!.select()
        val lists = standIn.waitFor {
            screens(main).filterIsInstance<PhonebookFragment>().single().childFragmentManager.fragments
                .filterIsInstance<PhonebookListsFragment>().firstOrNull()?.takeIf { it.binding != null && it.adapter.items.size == 1 }
        }
        lists.adapter.onSecondaryClick!!.invoke(lists.adapter.items.single())
        shown(main, SendToListIntroSplashFragment::class.java).binding!!.continueButton.performClick()
        val composer = shown(main, SendChatToListComposeFragment::class.java)
        composer.binding!!.messageEditText.setText(text)
        standIn.waitFor { composer.binding!!.sendButton.takeIf { it.isEnabled } }.performClick()
    }

    /** A list's message button on the phonebook's Lists tab leads through the intro, the composer and the
     *  confirmation; the text reaches each customer of the list, and the sent count shows. */
    @Test fun aMessageIsSentToEveryCustomerOfAList() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE"))),
            mapOf("givenName" to "Bob", "familyName" to "Brown", "contacts" to listOf(mapOf("identity" to "+447700900202", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val ids = (store.biz(owner)["_customers"] as List<Map<String, Any?>>).map { it["id"] as String }
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to ids))))
        val main = standIn.startMain()
        // Robolectric's legacy typefaces keep a font file's weight (700) where a device keeps its style (BOLD); the sent
        // screen's bold span takes that style. The cached font the screen loads gets the style a device reports.
        ShadowLegacyTypeface::class.java.getDeclaredField("description").apply { isAccessible = true }
            .set(Shadow.extract<ShadowLegacyTypeface>(ResourcesCompat.getFont(main, R.font.stratos_semibold)), ShadowTypeface.FontDesc(null, Typeface.BOLD))
        composeToTheList(main, "We open at nine tomorrow")
        shown(main, SendToListConfirmationDialog::class.java).binding!!.sendToCustomerButton.performClick()
        val sent = shown(main, SendToListConfirmationFragment::class.java)
        assertEquals("Message sent to 2 customers", sent.binding!!.messageText.text.toString())
        @Suppress("UNCHECKED_CAST")
        val reached = (number["_convs"] as List<Map<String, Any?>>).filter { c ->
            (c["_messages"] as List<Map<String, Any?>>).any { (it["content"] as Map<*, *>)["message"] == "We open at nine tomorrow" }
        }
        assertEquals(2, reached.size)
    }

    /** A send the server refuses opens the error sheet; its "try again" sends once more, and the text reaches the list. */
    @Test fun tryAgainOnTheErrorSheetSendsAgain() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val ids = (store.biz(owner)["_customers"] as List<Map<String, Any?>>).map { it["id"] as String }
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to ids))))
        @Suppress("UNCHECKED_CAST")
        val list = (store.biz(owner)["_lists"] as List<MutableMap<String, Any?>>).single()
        val main = standIn.startMain()
        composeToTheList(main, "Closed on Monday")
        // The server can't find the list for the first send.
        val biz = list.put("_biz", null)
        shown(main, SendToListConfirmationDialog::class.java).binding!!.sendToCustomerButton.performClick()
        val error = shown(main, ErrorDialog::class.java)
        list["_biz"] = biz
        assertEquals(main.getString(R.string.try_again), texts(error.binding!!.btnRight).first())
        error.binding!!.btnRight.performClick()
        shown(main, SendToListConfirmationFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        val reached = (number["_convs"] as List<Map<String, Any?>>).filter { c ->
            (c["_messages"] as List<Map<String, Any?>>).any { (it["content"] as Map<*, *>)["message"] == "Closed on Monday" }
        }
        assertEquals(1, reached.size)
    }
}
