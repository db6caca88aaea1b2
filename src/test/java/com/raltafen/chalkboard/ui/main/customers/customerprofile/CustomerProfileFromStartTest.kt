package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFragment.Address
import conversation.CustomerFragment.Contact
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.SignInStandIn
import testsupport.texts

/** Job 53 from the app's start: a customer's profile (R.id.customer_details_profile on the main screen's graph) shows its details. */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun profileShowsTheCustomersDetails() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val customer = Customer("c1", "", "Zoe", "Adams", "Adams & Co", "", "Prefers texts", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false),
                Contact("zoe@example.com", "zoe@example.com", "work", ContactMedium.EMAIL, false)),
            Address("1 High St", null, "Leeds", null, "LS1 1AA", "UK"))
        // What CustomerNavigator.showCustomerSelection does for a picked customer.
        main.navController.navigate(R.id.customer_details_profile,
            bundleOf("customer" to customer, "customer_selection_mode" to CustomerSelectionMode.MANAGE))

        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val profile = standIn.waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull()?.view }
        // The sheet's window lays out on the next frames: let the main looper's clock run.
        val shown = standIn.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); texts(profile).takeIf { "Prefers texts" in it } }
        for (text in listOf("Zoe Adams", "+447700900201", "zoe@example.com", "Adams & Co", "1 High St, Leeds, LS1 1AA, UK")) {
            assertTrue("$text in $shown", text in shown)
        }
    }
}
