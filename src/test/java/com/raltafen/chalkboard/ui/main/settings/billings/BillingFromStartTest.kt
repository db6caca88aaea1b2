package com.raltafen.chalkboard.ui.main.settings.billings

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.preferences.PreferenceStore
import app.ui.binding2.ScreenContentBinding
import backend.Obj
import backend.BackendServer
import backend.Store.Companion.obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.stripe.android.paymentsheet.PaymentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/**
 * The billing screen from the app's start, for an owner billed through Stripe (the business's card and invoices are
 * the backend stand-in's data): through Settings -> Billing, and through the billing link that the
 * attribution stored (sampleapp.example://billing), which the main screen opens as it resumes. The subscription button
 * cancels, renews and subscribes again through the backend stand-in (unpaid unless test code pays); the card buttons
 * open Stripe's sheet (its stand-in saves the card that test code types into it).
 */
@RunWith(RobolectricTestRunner::class)
class BillingFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: MainActivity

    private fun business() = BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)

    /** An owner billed through Stripe, with a card and an invoice; [data] changes the business before the start. */
    private fun startStripeBilledOwner(data: (Obj) -> Unit = {}) {
        standIn.setUpOwner("ann@example.com")
        val business = business()
        business["subscriptionType"] = "STRIPE"
        business["_cardEnding"] = "4242"
        business["_cardExpiry"] = "12/30"
        business["_invoices"] = listOf(obj("BillingHistory", "date" to "2026-11-16T10:00:00.000Z", "invoiceNumber" to "INV-7",
            "invoiceAmount" to "£15.00", "invoiceCurrency" to "GBP", "invoiceStatus" to "PAID", "invoiceUrl" to "https://pay.example/inv-7"))
        data(business)
        main = standIn.startMain()
    }

    private fun shown() =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    /** The billing screen, once its plan and history are laid out. */
    private fun loadedBilling(): BillingsFragment = standIn.waitFor {
        (shown() as? BillingsFragment)?.takeIf { it.contentBinding?.lstBillingHistory?.childCount == 1 }
    }

    /** Settings -> Billing, as a user reaches it. */
    private fun openBilling(): ScreenContentBinding {
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        val settings = standIn.waitFor { (shown() as? SettingsFragment)?.contentBinding?.takeIf { it.billingRow.visibility == View.VISIBLE } }
        settings.billingRow.performClick()
        return loadedBilling().contentBinding!!
    }

    /** Clicks the subscription button and confirms. */
    private fun confirmSubscriptionButton(billing: ScreenContentBinding) {
        billing.subscriptionButton.performClick()
        standIn.waitFor { shown() as? SimpleConfirmDialogFragment }.binding!!.positiveButton.performClick()
    }

    private fun waitForButton(billing: ScreenContentBinding, text: Int) =
        standIn.waitFor { billing.subscriptionButton.buttonTextViewText.takeIf { it == main.getString(text) } }

    @Test
    fun settingsBillingShowsThePlanTheCardAndTheInvoices() {
        startStripeBilledOwner()
        val billing = openBilling()
        assertEquals(View.VISIBLE, billing.layoutContent.visibility)
        assertEquals(listOf("1 user", "10.00", "1 number", "£0", "Total", "15.00 / month"), texts(billing.lstCurrentPlan))
        assertEquals("Card ending 4242, expires 12/30", billing.labelFive.text.toString())
        assertEquals(View.GONE, billing.btnAddCard.visibility)
        assertTrue(texts(billing.lstBillingHistory).containsAll(listOf("Paid", "£15.00")))
        assertEquals(main.getString(R.string.cancel_subscription), billing.subscriptionButton.buttonTextViewText)

        // Cancelling, confirmed: the server cancels at the period's end and the button offers to renew.
        confirmSubscriptionButton(billing)
        waitForButton(billing, R.string.renew_subscription)
        assertEquals(true, business()["_cancel"])
    }

    @Test
    fun aCancelledSubscriptionIsRenewed() {
        startStripeBilledOwner { it["_cancel"] = true }
        val billing = openBilling()
        assertEquals(main.getString(R.string.renew_subscription), billing.subscriptionButton.buttonTextViewText)

        confirmSubscriptionButton(billing)
        waitForButton(billing, R.string.cancel_subscription)
        assertEquals(false, business()["_cancel"])
    }

    @Test
    fun anEndedSubscriptionIsTakenUpAgainOnlyOncePaid() {
        startStripeBilledOwner { it["_status"] = "PAST_DUE" }
        val billing = openBilling()
        assertEquals(main.getString(R.string.subscribe), billing.subscriptionButton.buttonTextViewText)

        // The billing stand-in answers unpaid: the server refuses, the error drawer says so, the button stays.
        confirmSubscriptionButton(billing)
        standIn.waitFor { shown() as? ErrorDialog }!!.binding!!.btnRight.performClick()
        standIn.waitFor { shown() as? BillingsFragment }
        assertEquals(main.getString(R.string.subscribe), billing.subscriptionButton.buttonTextViewText)

        // Test code pays: subscribing again succeeds and the reloaded bill shows an active subscription.
        BackendServer.store.setPaid(BackendServer.store.userByEmail("ann@example.com")!!)
        confirmSubscriptionButton(billing)
        waitForButton(billing, R.string.cancel_subscription)
    }

    /** A reload that brings more plan rows and invoices: the rows that were last show their lines again, in plain type. */
    @Test
    fun rowsThatWereLastLookLikeTheOthersAfterTheBillReloads() {
        startStripeBilledOwner { it["_status"] = "PAST_DUE" }
        val billing = openBilling()
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.setPaid(owner)
        store.resolve(owner, store.newSession(owner), true, "purchaseNumber", mapOf("input" to mapOf("phoneNumberE164" to "+447700900101")))
        business()["_invoices"] = listOf(obj("BillingHistory", "date" to "2026-12-16T10:00:00.000Z", "invoiceNumber" to "INV-8",
            "invoiceAmount" to "£20.00", "invoiceCurrency" to "GBP", "invoiceStatus" to "PAID", "invoiceUrl" to "https://pay.example/inv-8")) +
            (business()["_invoices"] as List<*>)
        // Subscribing again reloads the bill.
        confirmSubscriptionButton(billing)
        standIn.waitFor { billing.takeIf { it.lstCurrentPlan.childCount == 4 && it.lstBillingHistory.childCount == 2 } }
        val plain = billing.lstCurrentPlan.getChildAt(0).findViewById<TextView>(R.id.txtCurrentPlanTitle).typeface
        for (i in 0 until 3) {
            val row = billing.lstCurrentPlan.getChildAt(i)
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.separator).visibility)
            assertEquals(plain, row.findViewById<TextView>(R.id.txtCurrentPlanTitle).typeface)
        }
        assertEquals(View.VISIBLE, billing.lstBillingHistory.getChildAt(0).findViewById<View>(R.id.divider).visibility)
    }

    @Test
    fun aCardTypedIntoStripesSheetIsAddedThenChanged() {
        startStripeBilledOwner { it.remove("_cardEnding"); it.remove("_cardExpiry") }
        val billing = openBilling()
        assertEquals(main.getString(R.string.billing_no_card), billing.labelFive.text.toString())

        PaymentSheet.typedCard = PaymentSheet.Card("4000056655665556", "01/31")
        billing.btnAddCard.performClick()
        sheetClosesAfterStripeHas("5556")
        standIn.waitFor { billing.labelFive.text.toString().takeIf { it == "Card ending 5556, expires 01/31" } }
        assertEquals(View.GONE, billing.btnAddCard.visibility)

        PaymentSheet.typedCard = PaymentSheet.Card("5555555555554444", "02/32")
        billing.btnChangeCard.performClick()
        sheetClosesAfterStripeHas("4444")
        standIn.waitFor { billing.labelFive.text.toString().takeIf { it == "Card ending 4444, expires 02/32" } }
    }

    /**
     * Stripe's sheet covers the main screen (paused) while the user types the card; once Stripe has it the sheet closes
     * and the main screen resumes, as Robolectric's ActivityController resumes an activity (onResume, then onPostResume,
     * where the fragments resume).
     */
    private fun sheetClosesAfterStripeHas(last4: String) {
        standIn.waitFor { business()["_cardEnding"].takeIf { it == last4 } }
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(main)
            callActivityOnResume(main)
        }
        Activity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(main)
    }

    @Test
    fun aStoredBillingLinkOpensTheBillingScreenAtTheStart() {
        GlobalContext.get().get<PreferenceStore>().deepLinkUrl = "sampleapp.example://billing"
        startStripeBilledOwner()

        val billing = loadedBilling()
        assertTrue(billing.requireArguments().getBoolean("isStandalone"))
        assertEquals(null, GlobalContext.get().get<PreferenceStore>().deepLinkUrl)
        assertEquals("Card ending 4242, expires 12/30", billing.contentBinding!!.labelFive.text.toString())
    }
}
