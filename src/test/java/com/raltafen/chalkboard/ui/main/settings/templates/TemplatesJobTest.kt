package com.raltafen.chalkboard.ui.main.settings.templates

import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/** Job 66 from the app's start: Settings -> Numbers -> the number's hub -> Templates lists the number's templates. */
@RunWith(RobolectricTestRunner::class)
class TemplatesJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    @Test
    fun theNumbersTemplatesAreListedWithTheCreateRowForTheOwner() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        for ((name, content) in listOf("Thanks" to "Thank you!", "Hours" to "We open at nine."))
            store.resolve(user, store.newSession(user), true, "createConversationMessageTemplate", mapOf("input" to mapOf(
                "conversationMessageTemplate" to mapOf("name" to name, "content" to content, "type" to "TEMPLATE_MESSAGE"))))
        val main = standIn.startMain()
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        standIn.waitFor { main.shown() as? SettingsFragment }.contentBinding!!.numbersRow.performClick()
        standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.contentBinding?.phoneNumbersRecyclerView?.getChildAt(0) }.performClick()
        val hub = standIn.waitFor { (main.shown() as? PhoneNumberSettingsFragment)?.takeIf { it.phoneNumberSettingsViewModel.pendingDetails.value != null && it.contentBinding!!.usersRecyclerview.childCount > 0 } }
        hub.contentBinding!!.templatesRow.performClick()
        val list = standIn.waitFor { main.shown() as? TemplatesFragment }
        standIn.waitFor {
            texts(list.requireView()).takeIf { "Thanks" in it && "Thank you!" in it && "We open at nine." in it && it.count { t -> t == main.getString(R.string.create_template) } == 2 }
        }
    }
}
