package chats

import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.raltafen.chalkboard.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignInStandIn
import testsupport.texts

/** The conversation list's jobs from the app's start (a set-up owner lands on it): refresh and search. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatsFromStartTest {
    @get:Rule val standIn = SignInStandIn()

    /** Job 22: a message that arrives while the list shows is listed after the push's "NotificationReceived". */
    @Test fun aPushRefreshesTheList() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900666", "Are you open?")
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("NotificationReceived"))
        standIn.waitFor { texts(main.window.decorView).takeIf { "Are you open?" in it && "Hello?" in it } }
    }

    /** Job 23: text typed in the list's search bar leaves the matching conversation only. */
    @Test fun searchFiltersTheList() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900666", "Are you open?")
        val main = standIn.startMain()
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it && "Are you open?" in it } }
        val list = main.findViewById<RecyclerView>(R.id.chats)
        val search = standIn.waitFor { list.findViewById<EditText>(R.id.searchEditText) }
        search.setText("900666")
        val shown = standIn.waitFor { texts(list).takeIf { "Hello?" !in it } }
        assertTrue("Are you open?" in shown)
    }
}
