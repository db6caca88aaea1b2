package com.raltafen.chalkboard.ui.main.settings.billings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import backend.BackendServer
import backend.Store.Companion.obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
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
 * the backend stand-in's data): job 85 through Settings -> Billing, job 20 through the billing link that the
 * attribution stored (sampleapp.example://billing), which the main screen opens as it resumes.
 */
@RunWith(RobolectricTestRunner::class)
class BillingFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: MainActivity

    private fun startStripeBilledOwner() {
        standIn.setUpOwner("ann@example.com")
        val business = BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)
        business["subscriptionType"] = "STRIPE"
        business["_cardEnding"] = "4242"
        business["_cardExpiry"] = "12/30"
        business["_invoices"] = listOf(obj("BillingHistory", "date" to "2026-11-16T10:00:00.000Z", "invoiceNumber" to "INV-7",
            "invoiceAmount" to "£15.00", "invoiceCurrency" to "GBP", "invoiceStatus" to "PAID", "invoiceUrl" to "https://pay.example/inv-7"))
        main = standIn.startMain()
    }

    private fun shown() =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    /** The billing screen, once its plan and history are laid out. */
    private fun loadedBilling(): BillingsFragment = standIn.waitFor {
        (shown() as? BillingsFragment)?.takeIf { it.contentBinding?.lstBillingHistory?.childCount == 1 }
    }

    @Test
    fun settingsBillingShowsThePlanTheCardAndTheInvoices() {
        startStripeBilledOwner()
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        val settings = standIn.waitFor { (shown() as? SettingsFragment)?.contentBinding?.takeIf { it.billingRow.visibility == View.VISIBLE } }
        settings.billingRow.performClick()

        val billing = loadedBilling().contentBinding!!
        assertEquals(View.VISIBLE, billing.layoutContent.visibility)
        assertEquals(listOf("1 user", "10.00", "1 number", "£0", "Total", "15.00 / month"), texts(billing.lstCurrentPlan))
        assertEquals("Card ending 4242, expires 12/30", billing.labelFive.text.toString())
        assertEquals(View.GONE, billing.btnAddCard.visibility)
        assertTrue(texts(billing.lstBillingHistory).containsAll(listOf("Paid", "£15.00")))
        assertEquals(main.getString(R.string.cancel_subscription), billing.subscriptionButton.buttonTextViewText)

        // Cancelling, confirmed: the server cancels at the period's end and the button offers to renew.
        billing.subscriptionButton.performClick()
        standIn.waitFor { shown() as? SimpleConfirmDialogFragment }.binding!!.positiveButton.performClick()
        standIn.waitFor { billing.subscriptionButton.buttonTextViewText.takeIf { it == main.getString(R.string.renew_subscription) } }
        assertEquals(true, BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)["_cancel"])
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
