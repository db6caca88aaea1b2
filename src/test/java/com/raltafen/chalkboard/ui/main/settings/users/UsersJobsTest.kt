/*
 * Drives the Users screens from a started MainActivity under Robolectric, with the in-process
 * BackendServer store acting as the server. Each test first seeds the store: an owner, and
 * sometimes a colleague made through the store's own invite mutation. It then taps through real
 * views and polls the store or the screen until the expected state shows. The owner field is
 * shared state: every test sets it before calling colleague(), because the invite resolves as that
 * user. shown() reads the top child of the primary navigation fragment, so every wait on a screen
 * casts it and gets null until that screen is on top. Checks on the server go through waitFor
 * because the app's requests finish asynchronously.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.CBOptionDrawer
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: a set-up owner opens Settings → Users on the main screen, and
 * works on the workspace's users against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {

    /**
     * The annotation targets the getter so JUnit finds the rule; the rule supplies setUpOwner,
     * startMain and the polling waitFor used throughout.
     */
    @get:Rule
    val standIn = SignInStandIn()

    /**
     * lateinit: reading it before a test assigns it throws UninitializedPropertyAccessException,
     * so every test sets it before calling colleague().
     */
    private lateinit var owner: Obj

    /** [email] invited through the server's own mutation; [active] as if the invite was accepted. */
    private fun colleague(email: String, active: Boolean): Obj {
        // Resolves inviteUsersToBusiness directly against the store, in a fresh session for owner,
        // with a one-element usersToInvite list in role USER.
        val store = BackendServer.store
        @Suppress("UNCHECKED_CAST")
        val payload = store.resolve(owner, store.newSession(owner), true, "inviteUsersToBusiness",
            mapOf("input" to mapOf("usersToInvite" to listOf(mapOf("email" to email, "role" to "USER"))))) as Obj
        // single() throws unless the payload's invitedUsers holds exactly one user, which matches
        // the one email sent.
        @Suppress("UNCHECKED_CAST")
        val user = (payload["invitedUsers"] as List<Obj>).single()
        // An active colleague always gets the full name "Cal Reyes", whatever the email; the tests
        // find that user's row by this name.
        if (active) { user["status"] = "ACTIVE"; user["fullName"] = "Cal Reyes" }
        // Tests keep this object and later poll its role and status fields to see the server's
        // changes.
        return user
    }

    /**
     * Both !! and last() throw rather than return null when nothing is shown, but the callers use
     * as? on the result, so a wrong screen on top just keeps waitFor polling.
     */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Settings (the main screen's settings button) → Users. */
    private fun openUsers(main: MainActivity): UsersFragment {
        // The button hands the settings home the signed-in user's role and subscription status, once loaded.
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        // The safe cast yields null until SettingsFragment is the top child, which keeps waitFor
        // polling.
        val settings = standIn.waitFor { main.shown() as? SettingsFragment }
        settings.contentBinding!!.usersRow.performClick()
        // A user's row acts once the signed-in user's status has come (UserClickHandler ignores taps before).
        return standIn.waitFor { (main.shown() as? UsersFragment)?.takeIf { it.usersViewModel.userStatus != null } }
    }

    /** The row of the users list that shows [text]. */
    private fun row(users: UsersFragment, text: String): View = standIn.waitFor {
        // Only attached children are searched, so a row scrolled out of view never matches and the
        // wait keeps going.
        val list: RecyclerView = users.contentBinding!!.usersList
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    /**
     * Used for every yes/no prompt in these flows: it waits for the confirmation fragment, then
     * taps its positive button.
     */
    private fun confirm(main: MainActivity) =
        standIn.waitFor { main.shown() as? SimpleConfirmDialogFragment }.binding!!.positiveButton.performClick()

    @Test
    fun listsUsersAndInvitesAndCancelsAnInvite() {
        owner = standIn.setUpOwner("ann@example.com")
        colleague("bob@example.com", active = false)
        val main = standIn.startMain()
        val users = openUsers(main)

        // Used as a check: the wait succeeds only once the owner's own row, marked "(you)", is
        // shown.
        row(users, "Ann Lee (you)")
        assertTrue("Invited" in texts(row(users, "bob@example.com")))
        row(users, "bob@example.com").findViewById<View>(R.id.cancelInvite).performClick()
        confirm(main)

        // true.takeIf turns the condition into a value that stays null until the invited user is
        // gone from the store, which is what waitFor polls for.
        standIn.waitFor { true.takeIf { BackendServer.store.userByEmail("bob@example.com") == null } }
        standIn.waitFor { users.usersAdapter.value.users.map { it.email }.takeIf { it == listOf("ann@example.com") } }
    }

    /** The invite's cancel confirmation, tapped on its buttons as shown: "Cancel" keeps the invite, "Yes, I'm sure" cancels it. */
    @Test
    fun theConfirmationsCancelKeepsTheInviteAndItsConfirmEndsIt() {
        owner = standIn.setUpOwner("ann@example.com")
        colleague("bob@example.com", active = false)
        val main = standIn.startMain()
        val users = openUsers(main)

        row(users, "bob@example.com").findViewById<View>(R.id.cancelInvite).performClick()
        // The dialog's cancel button is looked up by id in the binding's root rather than through
        // the positive-button helper.
        standIn.waitFor { main.shown() as? SimpleConfirmDialogFragment }.binding!!.root.findViewById<View>(R.id.btnCancel).performClick()
        // Waiting for the users screen to be back on top, with a view, makes sure the dialog has
        // closed before the store is checked.
        standIn.waitFor { (main.shown() as? UsersFragment)?.takeIf { it.view != null } }
        assertTrue(BackendServer.store.userByEmail("bob@example.com") != null)

        // A second round on the same row, this time confirmed, shows the invite can still be
        // cancelled after a kept one.
        row(users, "bob@example.com").findViewById<View>(R.id.cancelInvite).performClick()
        standIn.waitFor { main.shown() as? SimpleConfirmDialogFragment }.binding!!.root.findViewById<View>(R.id.btnConfirm).performClick()
        standIn.waitFor { true.takeIf { BackendServer.store.userByEmail("bob@example.com") == null } }
    }

    @Test
    fun manageAUserChangeTheRoleSuspendAndDelete() {
        owner = standIn.setUpOwner("ann@example.com")
        val cal = colleague("cal@example.com", active = true)
        val main = standIn.startMain()
        val users = openUsers(main)
        // The row is found by the full name colleague() gives active users, not by email.
        row(users, "Cal Reyes").performClick()
        val manage = standIn.waitFor { main.shown() as? UsersManagementFragment }
        val rows = manage.contentBinding!!
        assertEquals("cal@example.com", rows.emailValue.text.toString())

        // Copy the email.
        rows.btnCopy.performClick()
        // The copy button must put the exact email as the first clip item on the system clipboard.
        assertEquals("cal@example.com", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // Change the role to Admin.
        rows.userRoleRow.performClick()
        val role = standIn.waitFor { main.shown() as? UserRoleFragment }
        // The radio row takes the tap on its inner actionButton, not on the row itself.
        role.binding!!.adminRadio.findViewById<View>(R.id.actionButton).performClick()
        role.binding!!.saveButton.performClick()
        // Polls the colleague's object until its role reads ADMIN after Save.
        standIn.waitFor { cal["role"].takeIf { it == "ADMIN" } }
        val back = standIn.waitFor { main.shown() as? UsersManagementFragment }

        // Suspend, confirmed.
        back.contentBinding!!.suspendUserRow.performClick()
        confirm(main)
        standIn.waitFor { cal["status"].takeIf { it == "SUSPENDED" } }
        // The unsuspend title turning visible marks the management screen as refreshed with the
        // new status; only then is the value label read.
        val suspended = standIn.waitFor { (main.shown() as? UsersManagementFragment)?.contentBinding?.takeIf { it.unsuspendUserRowTitle.visibility == View.VISIBLE } }
        assertEquals("Suspended", suspended.suspendUserRowValue.text.toString())

        // Delete, confirmed: the user is gone from the server. (The screen's return to the list races with the
        // confirmation's own dismissal when the server answers first, so it isn't checked here.)
        (main.shown() as UsersManagementFragment).contentBinding!!.deleteUserRow.performClick()
        confirm(main)
        standIn.waitFor { true.takeIf { BackendServer.store.userByEmail("cal@example.com") == null } }
    }

    @Test
    fun givesAUserANumber() {
        val number = standIn.setUpOwner("ann@example.com").also { owner = it }
        val cal = colleague("cal@example.com", active = true)
        val main = standIn.startMain()
        row(openUsers(main), "Cal Reyes").performClick()
        standIn.waitFor { main.shown() as? UsersManagementFragment }.contentBinding!!.addToNumbersRow.performClick()
        val numbers = standIn.waitFor { main.shown() as? UserPhoneNumbersFragment }

        // The workspace's number, not Cal's yet: tick it, then "Add to 1 number".
        val list = numbers.contentBinding!!.itemsRecyclerView
        // The number's adapter index is used only once that many rows are attached, so
        // getChildAt(position) exists; e.g. index 0 needs childCount of at least 1. This assumes
        // child order matches adapter order from the top.
        val position = standIn.waitFor { numbers.getMultiSelectAdapter().searchedItems.indexOfFirst { it.id == number["id"] }.takeIf { it >= 0 && list.childCount > it } }
        // The number starts unticked because Cal has not been given it yet.
        assertEquals(false, numbers.getMultiSelectAdapter().searchedItems[position].isSelected)
        list.getChildAt(position).performClick()
        val add = numbers.contentBinding!!.mainBottomButton
        // One ticked number is enough to enable the bottom "Add" button.
        assertEquals(true, add.isEnabled)
        add.performClick()

        // The number's _users list in the store must come to hold Cal.
        standIn.waitFor { true.takeIf { cal in (number["_users"] as List<*>) } }
        standIn.waitFor { main.shown() as? UsersManagementFragment }
    }

    /** Remove: the user's page lists the user's number; its row's options -> "Remove number": the server no longer
     *  gives the user that number, and the row leaves the page. */
    @Test
    fun takesANumberFromAUser() {
        val number = standIn.setUpOwner("ann@example.com")
        // owner is looked up by email here, separately from the object setUpOwner returned.
        owner = BackendServer.store.userByEmail("ann@example.com")!!
        val cal = colleague("cal@example.com", active = true)
        // Links Cal to the number straight in the store, so the user's page lists it as soon as it
        // loads.
        @Suppress("UNCHECKED_CAST")
        (number["_users"] as MutableList<Any?>).add(cal)
        val main = standIn.startMain()
        row(openUsers(main), "Cal Reyes").performClick()
        val manage = standIn.waitFor { main.shown() as? UsersManagementFragment }
        val numbers = manage.contentBinding!!.phoneNumbersRecyclerView
        // Waits until the page's adapter holds exactly this number's id and its first row is
        // attached, then taps that row to open its options.
        standIn.waitFor { numbers.getChildAt(0)?.takeIf { manage.usersAdapter.value.items.map { it.id } == listOf(number["id"]) } }.performClick()

        // The drawer counts only once its options include "Remove number", so a half-built drawer
        // keeps the wait going.
        val drawer = standIn.waitFor { (main.shown() as? CBOptionDrawer)?.takeIf { d -> d.optionAdapter.items.any { it.title == "Remove number" } } }
        val options = drawer.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates view holders only when it is laid out, so it is measured and laid
        // out at a fixed 1080×1920 before the option's holder is looked up.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 1920)
        // The holder's position is the index of "Remove number" in the drawer's own items; !!
        // throws if that row was not bound.
        options.findViewHolderForAdapterPosition(drawer.optionAdapter.items.indexOfFirst { it.title == "Remove number" })!!.itemView.performClick()

        // The server side: Cal must no longer be among the number's users.
        standIn.waitFor { true.takeIf { cal !in (number["_users"] as List<*>) } }
        // The screen side: both the adapter and the list's attached rows must be empty.
        standIn.waitFor { true.takeIf { manage.usersAdapter.value.items.isEmpty() && numbers.childCount == 0 } }
    }

    /** The removal's error path: the server refuses the removal (the user is gone meanwhile): the generic error shows and the row stays. */
    @Test
    fun aRemovalTheServerRefusesShowsTheError() {
        val number = standIn.setUpOwner("ann@example.com")
        owner = BackendServer.store.userByEmail("ann@example.com")!!
        val cal = colleague("cal@example.com", active = true)
        @Suppress("UNCHECKED_CAST")
        (number["_users"] as MutableList<Any?>).add(cal)
        val main = standIn.startMain()
        row(openUsers(main), "Cal Reyes").performClick()
        val manage = standIn.waitFor { main.shown() as? UsersManagementFragment }
        val numbers = manage.contentBinding!!.phoneNumbersRecyclerView
        // Only the count is checked here, since the removal is about to fail.
        standIn.waitFor { numbers.getChildAt(0)?.takeIf { manage.usersAdapter.value.items.size == 1 } }.performClick()
        val drawer = standIn.waitFor { (main.shown() as? CBOptionDrawer)?.takeIf { d -> d.optionAdapter.items.any { it.title == "Remove number" } } }
        // Meanwhile the user is gone from the workspace at the server (another admin deleted them).
        @Suppress("UNCHECKED_CAST")
        ((cal["_biz"] as Obj)["_users"] as MutableList<Any?>).remove(cal)
        // The same fixed-size layout as in the successful removal, so the option's view holder
        // exists.
        val options = drawer.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 1920)
        options.findViewHolderForAdapterPosition(drawer.optionAdapter.items.indexOfFirst { it.title == "Remove number" })!!.itemView.performClick()

        // The error surfaces as a DialogFragment on top of the stack.
        val error = standIn.waitFor { main.shown() as? DialogFragment }
        standIn.waitFor { texts(error.requireView()).takeIf { "Something went wrong" in it && "Please try again." in it } }
        // The failed removal leaves the number on the user's page.
        assertEquals(1, manage.usersAdapter.value.items.size)
    }

    /** Users -> invite: the role (User), the email (checked by the server), the numbers -> the invite and its number reach the server. */
    @Test
    fun invitesAUserByEmailWithANumber() {
        val number = standIn.setUpOwner("ann@example.com").also { owner = it }
        val main = standIn.startMain()
        val users = openUsers(main)
        // The invite flow starts only after provisionReason has a value.
        standIn.waitFor { users.usersViewModel.provisionReason.value }
        users.contentBinding!!.inviteUsersButton.performClick()
        // Continue is tapped with the role screen's default choice left as it is.
        standIn.waitFor { main.shown() as? InviteUsersRoleFragment }.binding!!.continueBtn.performClick()

        val email = standIn.waitFor { main.shown() as? InviteUsersEmailFragment }
        // "taken" is not an email address, so Continue must bring up the app's wrong_email_format
        // text, and the flow stays on this screen.
        email.binding!!.emailAddressInput.setText("taken")
        email.binding!!.continueBtn.performClick()
        standIn.waitFor { texts(email.binding!!.root).takeIf { main.getString(R.string.wrong_email_format) in it } }
        email.binding!!.emailAddressInput.setText("dan@example.com")
        email.binding!!.continueBtn.performClick()

        val numbers = standIn.waitFor { main.shown() as? InviteUserNumbersFragment }
        val list = numbers.contentBinding!!.itemsRecyclerView
        // Same position rule as when giving a user a number: an adapter index is used only once
        // its row is attached.
        val position = standIn.waitFor { numbers.getMultiSelectAdapter().searchedItems.indexOfFirst { it.id == number["id"] }.takeIf { it >= 0 && list.childCount > it } }
        list.getChildAt(position).performClick()
        numbers.contentBinding!!.mainBottomButton.performClick()
        // The final step asks for confirmation before the invite is sent.
        confirm(main)

        val dan = standIn.waitFor { BackendServer.store.userByEmail("dan@example.com") }
        // Role, status and the number link are checked together, e.g. [USER, PENDING, true].
        assertEquals(listOf("USER", "PENDING", true), listOf(dan["role"], dan["status"], dan in (number["_users"] as List<*>)))
        // After the invite, the flow must return to the users list.
        standIn.waitFor { main.shown() as? UsersFragment }
    }
}
