package com.raltafen.chalkboard.ui.main.customers.customerprofile

import androidx.navigation.fragment.NavHostFragment
import app.navigation2.CustomerNavigator
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFragment.Address
import conversation.CustomerFragment.Contact
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/** Job 53 from the app's start: CustomerNavigator opens a customer's profile on the main screen's graph, which shows its details. */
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
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)

        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val profile = standIn.waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull()?.binding }
        assertEquals("Zoe Adams", profile.nameText.text.toString())
        // The details the sheet's list binds, one row each.
        val rows = (profile.infoList.adapter as CustomerInfoAdapter).items.map { (it as CustomerInfoAdapter.Item).value }
        assertEquals(listOf("+447700900201", "zoe@example.com", "Adams & Co", "1 High St, Leeds, LS1 1AA, UK", "Prefers texts"), rows)
    }
}
