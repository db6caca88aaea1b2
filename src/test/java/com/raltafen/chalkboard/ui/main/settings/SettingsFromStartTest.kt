/*
 * Runs MainActivity's settings screens from a signed-in owner's start under Robolectric. Each test
 * opens the settings home through openSettings, clicks through rows, sheets and forms, and reads
 * BackendServer.store to check what reached the server. The app's work runs on its own schedule,
 * so every step waits with standIn.waitFor until shown() or a view or store value reaches the
 * wanted state before the next click. started() and inFlight() read started intents and the app's
 * in-flight counter. The spinner tests set a Robolectric system property and clear it in a finally
 * block.
 */
package com.raltafen.chalkboard.ui.main.settings

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import android.os.Looper
import backend.BackendServer
import inflight.Counter
import inflight.InFlightTracker
import java.time.Duration
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.ui.login.LoginActivity
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.custom.dialogs.SuccessDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.AccountDeletedDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountErrorDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/** The settings jobs from the app's start: a set-up owner's main screen, then the header's settings button. */
@RunWith(RobolectricTestRunner::class)
class SettingsFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    /**
     * Set only in openSettings, so shown() and started() can be used only after a test has opened
     * the settings home.
     */
    private lateinit var main: MainActivity

    /**
     * The order is required: the owner is created, MainActivity is started, the current user is
     * loaded, and only then is the settings button clicked.
     */
    private fun openSettings(): SettingsFragment {
        standIn.setUpOwner("ann@example.com")
        main = standIn.startMain()
        // The button hands the settings home the signed-in user's role and subscription status, once loaded.
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        // Each block given to waitFor here yields null until the wanted state is reached; the test
        // then carries on with the value it found.
        return standIn.waitFor { shown<SettingsFragment>() }
    }

    /** The fragment (screen or sheet) that MainActivity's navigation shows last, once it is a [T]. */
    private inline fun <reified T : Fragment> shown(): T? {
        // Throws ClassCastException if the container holds anything other than a NavHostFragment;
        // its child manager holds both screens and sheets.
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Only the last fragment counts, so shown<SomeScreen>() gives null while a sheet sits on
        // top. The tests use this to wait for a sheet to close.
        return host.childFragmentManager.fragments.lastOrNull() as? T
    }

    /** The first activity started since the last look that [matches], the others passed over. */
    private fun started(matches: (Intent) -> Boolean): Intent? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each nextStartedActivity call removes one intent and gives null when none are left,
        // which ends the sequence. Intents before the first match are consumed, so with [settings,
        // VIEW] and an ACTION_VIEW match, the settings intent is dropped and VIEW is returned.
        return generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches)
    }

    @Test
    fun settingsHomeShowsTheOwnersRows() {
        val rows = openSettings().contentBinding!!
        // The count is filled in after a fetch, so the test waits for it before the other rows are
        // read at once.
        assertEquals("1 phone number", standIn.waitFor { rows.numbersCount.text.toString().takeIf { it == "1 phone number" } })
        assertEquals(listOf(main.getString(R.string.phone_numbers)), texts(rows.numbersRow))
        assertEquals("Active", rows.txtBillingStatus!!.text.toString())
        assertEquals(View.VISIBLE, rows.manageSubscriptionRow.visibility)
        assertEquals(View.GONE, rows.billingRow.visibility)
        assertEquals(View.VISIBLE, rows.deleteAccountRow.visibility)
        // Capturing rootView takes the whole window, not only the settings content.
        standIn.screenshot(rows.root.rootView, "settings-home")
    }

    @Test
    fun workspaceDetailsSavedComeBackFromTheServer() {
        openSettings().contentBinding!!.workspaceDetailsRow.performClick()
        val form = standIn.waitFor { shown<WorkspaceDetailsFragment>() }.binding!!
        // The test waits for the fetched name before typing, so a late fetch cannot overwrite the
        // new values.
        standIn.waitFor { form.formFieldWorkspaceName.getText().toString().takeIf { it == "Ann's Garden" } }
        form.formFieldWorkspaceName.setText("Acme Plumbing")
        form.formFieldTownCity.setText("Leeds")
        form.formFieldPostCode.setText("LS1 4AP")
        form.btnSave.performClick()
        // The business map is the server's live record, so the wait below sees the save as soon as
        // it lands.
        val business = BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)
        standIn.waitFor { business["name"].takeIf { it == "Acme Plumbing" } }
        // After Done, the form must be the top fragment again, which shows the success sheet is
        // gone.
        standIn.waitFor { shown<SuccessDialog>()?.binding }.doneButton.performClick()
        standIn.waitFor { shown<WorkspaceDetailsFragment>() }

        // Reopening the row builds a new form that fetches again, so the values below come from
        // the server and not from the first form's fields.
        main.findNavController(R.id.fragmentContainer).popBackStack()
        standIn.waitFor { shown<SettingsFragment>() }!!.contentBinding!!.workspaceDetailsRow.performClick()
        val again = standIn.waitFor { shown<WorkspaceDetailsFragment>()?.binding }
        assertEquals("Acme Plumbing", standIn.waitFor { again.formFieldWorkspaceName.getText().toString().takeIf { it == "Acme Plumbing" } })
        assertEquals("Leeds", again.formFieldTownCity.getText().toString())
        assertEquals("LS1 4AP", again.formFieldPostCode.getText().toString())
    }

    /** The app's count of work in flight (what an idling check reads). */
    private fun inFlight() = (InFlightTracker::class.java.getDeclaredField("counter").apply { isAccessible = true }.get(null) as Counter).count.get()

    @Test
    fun workspaceDetailsCountAsInFlightUntilTheirFetchEnds() {
        val rows = openSettings().contentBinding!!
        standIn.waitFor { rows.numbersCount.text.toString().takeIf { it == "1 phone number" } }
        // Five rounds of 20 ms of main-looper time plus 20 ms of real sleep let earlier work
        // settle, so idle is the baseline count.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        val idle = inFlight()
        // The server answers nothing while it is held, so the form's fetch is still under way when the form shows.
        synchronized(BackendServer) {
            rows.workspaceDetailsRow.performClick()
            standIn.waitFor { shown<WorkspaceDetailsFragment>()?.binding }
            // Exactly one more than the baseline: the form's own fetch, which stays open while the
            // server is held.
            assertEquals(idle + 1, inFlight())
        }
        val form = shown<WorkspaceDetailsFragment>()!!.binding!!
        standIn.waitFor { form.formFieldWorkspaceName.getText().toString().takeIf { it == "Ann's Garden" } }
        // Once the lock is released, the fetch completes and the count must fall back to the
        // baseline, not below it.
        standIn.waitFor { inFlight().takeIf { it == idle } }
    }

    @Test
    fun accountDetailsSavedReachTheServer() {
        // A spinner tells its listener of a selection once it changes, as on a device (Robolectric's shadow would call
        // it on every setSelection, and the screen's time-zone picker sets the selection from that listener's value).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The property is cleared in finally even when the form fails, so the real-spinner
        // behaviour does not carry into later tests in the same JVM.
        try { accountDetailsForm() } finally { System.clearProperty("robolectric.useRealSpinnerSelection") }
    }

    private fun accountDetailsForm() {
        // The block list's back arrow leads to the account details (OnClickDispatcher 12).
        openSettings().contentBinding!!.blockListRow.performClick()
        standIn.waitFor { shown<BlockListFragment>()?.binding }.headerView.backButton.performClick()
        val form = standIn.waitFor { shown<AccountDetailsFragment>()?.binding }
        // The fields are filled by a fetch, so the test waits for the name before reading the
        // others.
        standIn.waitFor { form.emailField.getText().toString().takeIf { it == "Ann Lee" } }
        assertEquals("Ann's Garden", form.nicknameField.getText().toString())
        assertEquals("ann@example.com", form.hintTextView.text.toString())
        // The spinner's selection can arrive after the text fields, so it is waited for
        // separately.
        assertEquals("Europe/London", standIn.waitFor { form.countrySpinner.selectedItem as String? })

        form.emailField.setText("Ann Smith")
        form.nicknameField.setText("Acme Plumbing")
        // One save must change both the user's fullName and the business name checked below.
        form.nextButton.performClick()
        val ann = BackendServer.store.userByEmail("ann@example.com")!!
        standIn.waitFor { ann["fullName"].takeIf { it == "Ann Smith" } }
        assertEquals("Acme Plumbing", BackendServer.store.biz(ann)["name"])
        // Saved: the app goes back to the settings home.
        standIn.waitFor { shown<SettingsFragment>() }
    }

    /** Account details on a frozen workspace: the save loads the account again (for a frozen one that stops before the numbers) and the header keeps its number. */
    @Test
    fun accountDetailsSavedOnAFrozenWorkspaceKeepTheHeadersNumber() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            openSettings().contentBinding!!.blockListRow.performClick()
            standIn.waitFor { shown<BlockListFragment>()?.binding }.headerView.backButton.performClick()
            val form = standIn.waitFor { shown<AccountDetailsFragment>()?.binding }
            // The test waits for a selected time zone before saving, as the form's listener sets
            // it.
            standIn.waitFor { form.countrySpinner.selectedItem as String? }
            val header = main.findViewById<TextView>(R.id.txtBusinessPhoneNumber)
            // The header number is read while the workspace is still active, so it can be compared
            // after the frozen reload.
            val number = standIn.waitFor { header.text.toString().takeIf { it.isNotEmpty() } }
            // The status is changed in the store before the save, so the reload that follows the
            // save reads FROZEN.
            BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)["accountStatus"] = "FROZEN"
            form.nextButton.performClick()
            standIn.waitFor { shown<SettingsFragment>() }
            // Waiting until the main model's user reports FROZEN shows the reload has run before
            // the header is compared.
            standIn.waitFor { main.mainViewModel.currentUser.value?.business?.accountStatus?.takeIf { it == AccountStatus.FROZEN } }
            assertEquals(number, header.text.toString())
        } finally { System.clearProperty("robolectric.useRealSpinnerSelection") }
    }

    @Test
    fun deletedAccountShowsTheNoticeThenSignsOut() {
        openSettings().contentBinding!!.deleteAccountRow.performClick()
        val sheet = standIn.waitFor { shown<DeleteAccountDialog>() }.binding!!
        // Each sheet shows its title and message (only the layouts give them).
        assertEquals(listOf(main.getString(R.string.delete_account_title), main.getString(R.string.delete_account_message)), texts(sheet.root).take(2))
        sheet.btnDeleteAccount.performClick()
        val notice = standIn.waitFor { shown<AccountDeletedDialog>() }
        // By the time the notice shows, the user record is already gone from the store.
        assertNull(BackendServer.store.userByEmail("ann@example.com"))
        assertEquals(listOf(main.getString(R.string.account_deleted_title), main.getString(R.string.account_deleted_message)), texts(notice.binding!!.root).take(2))

        notice.binding!!.btnOkay.performClick()
        // Any other started intents are skipped; only LoginActivity's is taken.
        val next = standIn.waitFor { started { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }

    @Test
    fun failedDeletionOffersSupport() {
        openSettings().contentBinding!!.deleteAccountRow.performClick()
        val dialog = standIn.waitFor { shown<DeleteAccountDialog>() }
        // The server can't be reached: the account stays and the error sheet offers support.
        BackendServer.stop()
        // With the server stopped, the delete call fails and the error sheet replaces the notice.
        dialog.binding!!.btnDeleteAccount.performClick()
        standIn.waitFor { shown<DeleteAccountErrorDialog>() }.binding!!.btnContact.performClick()
        val form = standIn.waitFor { started { it.action == Intent.ACTION_VIEW } }
        assertEquals("support.example", form.data?.host)
        // The failed call left the user record in the store.
        assertNotNull(BackendServer.store.userByEmail("ann@example.com"))
    }

    @Test
    fun missedCallMessageEditedFromTheNumbersAutoReplyReachesTheServer() {
        openSettings().contentBinding!!.numbersRow.performClick()
        // The first child of the numbers list is the owner's only number.
        standIn.waitFor { shown<PhoneNumbersFragment>()?.contentBinding?.phoneNumbersRecyclerView?.getChildAt(0) }.performClick()
        // The test waits until the number's details are loaded, so the auto-reply row opens with
        // them.
        standIn.waitFor { shown<PhoneNumberSettingsFragment>()?.takeIf { it.phoneNumberSettingsViewModel.pendingDetails.value != null } }
            .contentBinding!!.autoReplyRow.performClick()
        val screen = standIn.waitFor { shown<AutoReplyFragment>()?.binding }
        standIn.waitFor { screen.titleView.text.toString().takeIf { "Sorry we missed your call" in it } }

        screen.saveButton.performClick()
        val sheet = standIn.waitFor { shown<AutoReplyTextDialog>()?.binding }
        standIn.waitFor { sheet.edtMessage.text.toString().takeIf { it.startsWith("Sorry we missed your call") } }
        // single() throws unless the business has exactly one number, matching the "1 phone
        // number" row.
        val number = (BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)["_numbers"] as List<*>).single() as Map<*, *>
        // A blank message is refused on the sheet and never sent.
        sheet.edtMessage.setText("   ")
        sheet.btnSave.performClick()
        standIn.waitFor { sheet.txtError.takeIf { it.visibility == android.view.View.VISIBLE } }
        // The stored message is unchanged, which shows the blank entry was never sent.
        assertEquals("Sorry we missed your call, we'll get back to you soon.", (number["autoReply"] as Map<*, *>)["autoReplyMessage"])
        sheet.edtMessage.setText("Back at 2pm")
        sheet.btnSave.performClick()
        standIn.waitFor { (number["autoReply"] as Map<*, *>)["autoReplyMessage"].takeIf { it == "Back at 2pm" } }
        // The screen is laid out with no layout pending, so the sheet has closed and the screen
        // has settled before the test ends.
        standIn.waitFor { shown<AutoReplyFragment>()?.view?.takeIf { it.isLaidOut && !it.isLayoutRequested } }
    }
}
