package com.raltafen.chalkboard.ui.main.phoneNumber

import android.graphics.Typeface
import android.view.View
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.Fragment
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.DestructiveConfirmDrawer
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/** A number's settings hub, from the app's start (Settings -> Numbers -> the number's row). */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberSettingsJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Waits until the screen on top is laid out with no layout pending, so no traversal of this test's window is left for the next test. */
    private fun settle(main: MainActivity) {
        standIn.waitFor { main.shown().view?.takeIf { it.isLaidOut && !it.isLayoutRequested } }
    }

    /** Settings -> Numbers -> the number's row; returns the hub once it shows the server's number. */
    private fun openHub(main: MainActivity): PhoneNumberSettingsFragment {
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        standIn.waitFor { main.shown() as? SettingsFragment }.contentBinding!!.numbersRow.performClick()
        standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.contentBinding?.phoneNumbersRecyclerView?.getChildAt(0) }.performClick()
        return standIn.waitFor { (main.shown() as? PhoneNumberSettingsFragment)?.takeIf { it.phoneNumberSettingsViewModel.pendingDetails.value != null && it.contentBinding!!.usersRecyclerview.childCount > 0 } }
    }

    @Test
    fun theHubShowsTheNumbersStatusLinesAndUsersAndLinksToItsNameAndIcon() {
        val number = standIn.setUpOwner("ann@example.com")
        number["name"] = "Shop"
        val main = standIn.startMain()
        openHub(main)
        val screen = main.window.decorView
        // The server's number: voicemail on for missed calls, auto-reply and working hours off, the owner as its one user.
        standIn.waitFor {
            texts(screen).takeIf { "Shop" in it && number["identityDisplay"] in it && "On missed calls" in it && it.count { t -> t == "Off" } == 2 && "Ann Lee (you)" in it }
        }
        screen.findViewById<View>(R.id.nameAndIconRow)!!.performClick()
        // "Surprise me" picks anew, the icon as well as the colour (one of the server's ten icons).
        val details = standIn.waitFor { (main.shown() as? PhoneNumberDetailsFragment)?.takeIf { it.coloursAdapter.itemCount > 0 } }
        val before = details.iconsAdapter.getSelectedItem()!!.key
        val picks = List(20) { details.contentBinding!!.surpriseMeButton.performClick(); details.iconsAdapter.getSelectedItem()!!.key }
        assertTrue(picks.toString(), picks.any { it != before })
        settle(main)
    }

    @Test
    fun theWorkingHoursRowOpensTheNumbersWorkingHours() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val hub = openHub(main)
        val nodeId = hub.phoneNumberSettingsViewModel.pendingDetails.value!!.nodeId
        hub.contentBinding!!.workingHoursRow.performClick()
        val hours = standIn.waitFor { main.shown() as? WorkingHoursFragment }
        assertEquals(nodeId, hours.requireArguments().getString("phoneNumberNodeId"))
        // Its hours have loaded (a load still running at the test's end would fail into the next test).
        standIn.waitFor { hours.binding?.workingHoursDescription?.text?.toString()?.takeIf { it.isNotEmpty() } }
        settle(main)
    }

    /** The delete: the drawer asks for the confirmation word; a wrong word deletes nothing, the right one deletes the number on the server. */
    @Test
    fun deletingTheNumberNeedsTheConfirmationWordThenRemovesItOnTheServer() {
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        openHub(main).contentBinding!!.deleteNumberRow.performClick()
        val drawer = standIn.waitFor { main.shown() as? DestructiveConfirmDrawer }
        val binding = drawer.binding!!
        binding.inputField.setText("keep")
        binding.submitButton.performClick()
        standIn.waitFor { texts(binding.root).takeIf { main.getString(R.string.drawer_destructive_validation_invalid) in it } }
        binding.inputField.setText("Delete ")
        binding.submitButton.performClick()
        // The drawer starts the deletion 100 ms after the click; it closes once the server has deleted the number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val numbers = BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)["_numbers"] as List<*>
        standIn.waitFor { numbers.none { (it as Map<*, *>)["id"] == number["id"] }.takeIf { it } }
        standIn.waitFor { (main.shown() !is DestructiveConfirmDrawer).takeIf { it } }
        settle(main)
    }

    /** The hub's "add user" row lists the workspace's users; a ticked colleague is given the number on the server and the hub lists both. */
    @Test
    fun addingAUserToTheNumberReachesTheServer() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val cal = ((store.resolve(owner, store.newSession(owner), true, "inviteUsersToBusiness",
            mapOf("input" to mapOf("usersToInvite" to listOf(mapOf("email" to "cal@example.com", "role" to "USER"))))) as Obj)["invitedUsers"] as List<Obj>).single()
        cal["status"] = "ACTIVE"; cal["fullName"] = "Cal Reyes"
        // The hub sorts two or more users with a check for a leading emoji, which needs EmojiCompat loaded: the splash's
        // downloadable-font request never loads here, so an empty emoji set stands in.
        EmojiCompat.reset(object : EmojiCompat.Config({ it.onLoaded(MetadataRepo.create(Typeface.DEFAULT)) }) {})
        val main = standIn.startMain()
        openHub(main).contentBinding!!.addUserRow.performClick()
        val users = standIn.waitFor { main.shown() as? PhoneNumberUsersFragment }
        val list = users.contentBinding!!.itemsRecyclerView
        val position = standIn.waitFor { users.getMultiSelectAdapter().searchedItems.indexOfFirst { it.id == cal["id"] }.takeIf { it >= 0 && list.childCount > it } }
        list.getChildAt(position).performClick()
        users.contentBinding!!.mainBottomButton.performClick()
        standIn.waitFor { true.takeIf { cal in (number["_users"] as List<*>) } }
        standIn.waitFor { (main.shown() as? PhoneNumberSettingsFragment)?.takeIf { "Cal Reyes" in texts(main.window.decorView) } }
        settle(main)
    }
}
