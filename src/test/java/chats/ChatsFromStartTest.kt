package chats

import android.widget.EditText
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.raltafen.chalkboard.workers.ConversationsBackgroundFetchWorker
import java.util.concurrent.TimeUnit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.raltafen.chalkboard.notifications.NotificationsMessagingService
import com.raltafen.chalkboard.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    /** A message that arrives while the list shows is listed after the push's "NotificationReceived". */
    @Test fun aPushRefreshesTheList() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900666", "Are you open?")
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("NotificationReceived"))
        standIn.waitFor { texts(main.window.decorView).takeIf { "Are you open?" in it && "Hello?" in it } }
        standIn.screenshot(main.window.decorView, "conversation-list")
    }

    /** The background fetch that the app's start enqueues lists, when its worker runs, a message the server got after the start. */
    @Test fun theBackgroundFetchListsANewMessage() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900666", "Still open at six?")
        // The start scheduled the fetch every 15 minutes; one run of its worker, as the schedule starts it, lists the message.
        val workManager = WorkManager.getInstance(main)
        val fetch = workManager.getWorkInfosForUniqueWork("ConversationsBackgroundFetchWorker").get().single()
        assertEquals(TimeUnit.MINUTES.toMillis(15), fetch.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(ConversationsBackgroundFetchWorker::class.java.name in fetch.tags)
        workManager.enqueue(OneTimeWorkRequest.from(ConversationsBackgroundFetchWorker::class.java))
        standIn.waitFor { texts(main.window.decorView).takeIf { "Still open at six?" in it } }
    }

    /** The list loads the server's first page (48), and scrolling to its end loads the rest. */
    @Test fun scrollingToTheEndLoadsTheNextPage() {
        val number = standIn.setUpOwner("ann@example.com")
        repeat(50) { BackendServer.store.receiveMessage(number["id"] as String, "+4477009001%02d".format(it), "Message $it") }
        val main = standIn.startMain()
        val list = main.findViewById<RecyclerView>(R.id.chats)
        // The search bar's row, the first 48 conversations and the loading footer.
        val first = standIn.waitFor { list.adapter?.itemCount?.takeIf { it == 50 } }
        list.scrollToPosition(first - 1)
        // The search bar's row and all 50 conversations; the footer has gone with the last page.
        standIn.waitFor { list.adapter?.itemCount?.takeIf { it == 51 } }
    }

    /** Text typed in the list's search bar leaves the matching conversation only. */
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

    /** A push for a new message, handed to the app's messaging service, posts a notification that opens the main screen on that conversation. */
    @Test fun aPushForANewMessagePostsItsNotification() {
        val number = standIn.setUpOwner("ann@example.com")
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        standIn.startMain()
        val push = Bundle().apply {
            putString("conversationId", conversation["id"] as String)
            putString("conversationNodeId", conversation["nodeId"] as String?)
            putString("phoneNumberId", number["id"] as String)
            putString("gcm.n.title", "+44 7700 900555")
            putString("gcm.n.body", "Hello?")
        }
        Robolectric.setupService(NotificationsMessagingService::class.java).deliver(RemoteMessage(push))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hello?", shadowOf(posted).contentText)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals(conversation["id"], opens.getStringExtra("conversationId"))
        // Its tap opens the main screen on that conversation's thread (the conversation deep link).
        val tapped = standIn.open(MainActivity::class.java, opens)
        standIn.waitFor { (tapped.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull() as? ChatDetailFragment)
            ?.view?.let { texts(it) }?.takeIf { "Hello?" in it } }
    }

    /** A silent push (data only) runs the app's SilentNotificationWorker, whose broadcast refreshes the list on screen. */
    @Test fun aSilentPushRefreshesTheListThroughItsWorker() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900666", "Are you open?")["_conv"] as Map<String, Any?>
        val push = Bundle().apply { putString("conversationId", conversation["id"] as String) }
        Robolectric.setupService(NotificationsMessagingService::class.java).deliver(RemoteMessage(push))
        // The worker waits for a connected network: the device reports its (shadow) network as validated internet.
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        standIn.waitFor {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, internet) }
            texts(main.window.decorView).takeIf { "Are you open?" in it }
        }
    }
}
