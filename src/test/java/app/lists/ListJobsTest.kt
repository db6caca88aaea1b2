package app.lists

import android.os.Looper
import androidx.lifecycle.LiveData
import app.clicks2.PhonebookListsViewModel
import app.dialog.callbacks.ConfirmDeleteListViewModel
import app.dialog.callbacks.DeleteListCoroutine
import app.preferences.SharedPreferenceStore
import app.repository.MessagingRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession

/** Create, rename, browse and delete customer lists: the list-name dialog's and the phonebook lists tab's view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ListJobsTest {

    @get:Rule
    val backend = BackendSession()

    private val repository by lazy {
        MessagingRepositoryImpl(backend.authService, UserPhoneNumberRepositoryImpl(SharedPreferenceStore(), backend.authService))
    }

    private fun <T> LiveData<T>.await(until: (T?) -> Boolean): T? {
        var seen: T? = null
        observeForever { seen = it }
        val end = System.currentTimeMillis() + 10_000
        while (!until(seen) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen
    }

    private fun browse(): List<String> {
        val tab = PhonebookListsViewModel(repository)
        tab.loadLists(true)
        return tab.lists.await { !it.isNullOrEmpty() }!!.map { it.list.name }
    }

    private fun nameDialog(mode: CreateNewListMode, list: MessagingList?) =
        CreateNewListViewModel(repository, mode, list, null, false, CustomerSelectionMode.MANAGE)

    /** Types [name] into the list-name dialog and presses save. */
    private fun save(dialog: CreateNewListViewModel, name: String): MessagingList? {
        dialog.setListName(name)
        dialog.createList()
        return dialog.mutableResult.await { it != null }
    }

    @Test
    fun createRenameBrowseAndDeleteLists() {
        val vip = save(nameDialog(CreateNewListMode.ADD, null), "VIP")!!
        assertEquals("VIP", vip.name)
        save(nameDialog(CreateNewListMode.ADD, null), "Suppliers")

        assertEquals("Gold", save(nameDialog(CreateNewListMode.RENAME, vip), "Gold")?.name)

        assertEquals(listOf("Gold", "Suppliers"), browse().sorted())

        val delete = ConfirmDeleteListViewModel(repository, vip)
        runBlocking { DeleteListCoroutine(delete) }
        assertEquals(Unit, delete.deleteCompleted.await { it != null })
        assertEquals(listOf("Suppliers"), browse())
    }
}
