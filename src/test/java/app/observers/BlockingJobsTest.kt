package app.observers

import android.os.Looper
import app.blocklist.BlockListViewModel
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession

/** Block a number, see it on the block list, unblock it: the blocking dialogs' view model and the block list's, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BlockingJobsTest {

    @get:Rule
    val backend = BackendSession()

    private fun blockList(): List<String> {
        val model = BlockListViewModel(backend.authService)
        var shown: List<String>? = null
        model.blockedContacts.observeForever { list -> shown = list.map { it.identity } }
        model.fetchBlockedNumbers()
        val end = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shown!!
    }

    @Test
    fun blockAndUnblockANumber() {
        val dialog = NumberBlockingViewModel(BlockingUnblockingItem.PhoneNumber("+447700900555"), backend.authService)
        var done = 0
        dialog.successEvent.observeForever { done++ }
        dialog.errorEvent.observeForever { throw it }

        runBlocking { dialog.blockNumberContinuation() }
        assertEquals(listOf("+447700900555"), blockList())

        runBlocking { dialog.unblockNumberContinuation() }
        assertEquals(emptyList<String>(), blockList())
        assertEquals(2, done)
    }
}
