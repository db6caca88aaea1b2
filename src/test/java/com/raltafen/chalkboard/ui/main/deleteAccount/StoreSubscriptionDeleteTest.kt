package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogSubscriptionCanceledSuccessfullyBinding
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Deleting the account of an owner who pays through the store (RevenueCat, set paid by test code): from the start,
 * Settings -> account details -> delete asks the store about the subscription (PurchaseNavigator.launchPurchase) and
 * opens the sheet for what it answers; the subscription-cancelled sheet's okay asks it again the same way.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSubscriptionDeleteTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: MainActivity

    @Before
    fun realSpinnerSelection() {
        // A spinner tells its listener of a selection once it changes, as on a device (Robolectric's shadow would call
        // it on every setSelection, and the account details' time-zone picker sets the selection from that listener).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun unpaidStore() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
        Purchases.sharedInstance = Purchases()
    }

    /** The heads-up's message [id] shows with the subscription's end date put in (day and month). */
    private fun assertDated(id: Int, shown: String) {
        val format = main.getString(id)
        assertTrue(shown, shown.startsWith(format.substringBefore("%1\$s")) && shown.endsWith(format.substringAfter("%2\$s")) && '%' !in shown)
    }

    @Test
    fun aTrialWithDaysLeftShowsTheHeadsUpThenSupport() {
        payInStore(PeriodType.TRIAL, willRenew = false)
        deleteFromAccountDetails()
        val headsUp = standIn.waitFor { shown<HeadsUpDialog>() }
        assertDated(R.string.heads_up_message_trial, headsUp.binding!!.headsUpMessage.text.toString())
        headsUp.binding!!.btnContinue.performClick()
        standIn.waitFor { shown<DeleteAccountErrorDialog>() }
    }

    @Test
    fun aRenewingSubscriptionShowsTheManageSheetUntilRenewalStops() {
        val cancelled = toTheCancelledSheet()
        // Its okay asks the store again (DispatchingClickListener 22): five days left, no renewal -> the heads-up.
        cancelled.btnOkay.performClick()
        val headsUp = standIn.waitFor { shown<HeadsUpDialog>()?.binding }
        assertDated(R.string.heads_up_message_canceled, headsUp.headsUpMessage.text.toString())
    }

    @Test
    fun theCancelledSheetsOkayShowsTheGenericErrorWhenTheStoreHasNoEntitlement() {
        val cancelled = toTheCancelledSheet()
        // The entitlement has gone from the store meanwhile: the check fails and the sheet's error handler routes it.
        Purchases.sharedInstance = Purchases()
        cancelled.btnOkay.performClick()
        val error = standIn.waitFor { shown<com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment>()?.binding }
        assertEquals(main.getString(R.string.dialog_error_generic_header), error.txtHeader.text.toString())
    }

    /** A renewing store subscription shows the manage sheet; once renewal stops, "Check again" shows the cancelled sheet. */
    private fun toTheCancelledSheet(): DialogSubscriptionCanceledSuccessfullyBinding {
        payInStore(PeriodType.NORMAL, willRenew = true)
        deleteFromAccountDetails()
        val manage = standIn.waitFor { shown<ManageActiveSubscriptionDialog>() }
        assertEquals(View.VISIBLE, manage.binding!!.btnCheckAgain.visibility)
        payInStore(PeriodType.NORMAL, willRenew = false)
        manage.binding!!.btnCheckAgain.performClick()
        return standIn.waitFor { shown<SubscriptionCanceledSuccessfullyDialog>()?.binding }
    }

    /** The store that test code sets paid: one active entitlement that ends in five days. */
    private fun payInStore(period: PeriodType, willRenew: Boolean) {
        val ends = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5))
        Purchases.sharedInstance = object : Purchases() {
            override fun customerInfo() = CustomerInfo(appUserID,
                EntitlementInfos(mapOf("standard" to EntitlementInfo("standard", true, period, ends, willRenew))))
        }
    }

    private fun deleteFromAccountDetails() {
        standIn.setUpOwner("ann@example.com")
        main = standIn.startMain()
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        // The block list's back arrow leads to the account details (OnClickDispatcher 12).
        standIn.waitFor { shown<SettingsFragment>() }.contentBinding!!.blockListRow.performClick()
        standIn.waitFor { shown<BlockListFragment>()?.binding }.headerView.backButton.performClick()
        val form = standIn.waitFor { shown<AccountDetailsFragment>()?.binding }
        standIn.waitFor { form.emailField.getText().toString().takeIf { it == "Ann Lee" } }
        form.resetButton.performClick()
    }

    private inline fun <reified T : Fragment> shown(): T? {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull() as? T
    }
}
