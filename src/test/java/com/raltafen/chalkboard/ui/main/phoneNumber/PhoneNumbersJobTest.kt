package com.raltafen.chalkboard.ui.main.phoneNumber

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.navigation2.PhoneNumbersNavigator
import app.paging.BindableViewHolder
import com.raltafen.chalkboard.R
import backend.BackendServer
import backend.Obj
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.ui.custom.WebViewFragment
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/** The workspace's numbers, adding one, and the porting request, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumbersJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: com.raltafen.chalkboard.ui.main.MainActivity

    private fun openNumbers(): View {
        main = standIn.startMain()
        // Settings' "Numbers" row goes through the app's numbers navigator.
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        return main.window.decorView
    }

    @Test
    fun theListShowsTheOwnersNumber() {
        val number = standIn.setUpOwner("ann@example.com")
        number["name"] = "Shop"
        val screen = openNumbers()
        standIn.waitFor { texts(screen).takeIf { "Shop" in it && number["identityDisplay"] in it } }
    }

    @Test
    fun aNumberBoundAgainShowsItsAvatarsOnce() {
        standIn.setUpOwner("ann@example.com")
        openNumbers()
        val list = standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.takeIf { (it.contentBinding?.phoneNumbersRecyclerView?.childCount ?: 0) > 0 } }
        val holder = list.contentBinding!!.phoneNumbersRecyclerView.findViewHolderForAdapterPosition(0) as BindableViewHolder
        val avatars = holder.itemView.findViewById<ViewGroup>(R.id.avatarsContainer)
        val shown = avatars.childCount
        assertTrue(shown > 0)
        // The list binds a held row again when it is recycled or its number changes.
        list.adapter.bindViewHolder(holder, 0)
        assertEquals(shown, avatars.childCount)
    }

    @Test
    fun portingAnExistingNumberOpensTheRequestForm() {
        standIn.setUpOwner("ann@example.com")
        val screen = openNumbers()
        standIn.waitFor { screen.findViewById<View>(R.id.portExistingNumberRow) }.performClick()
        // The start's own hand-overs (splash to main) come first in the started-activities record.
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val opened = generateSequence { shadow.nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://forms.example/to/FORM_ID", opened.dataString)
    }

    /**
     * From the add row: the eligibility check passes, the stand-in's web portal hands back the number picked
     * on its page, the name step names it, the users step picks a colleague and confirms: the server provisions the
     * number with that name and both users, and the list shows it.
     */
    @Test
    fun addingANumberProvisionsThePickedNumberWithItsNameAndUsers() {
        System.setProperty("chalkboard.portal.url", BackendServer.baseUrl)
        try {
            standIn.setUpOwner("ann@example.com")
            val store = BackendServer.store
            val owner = store.userByEmail("ann@example.com")!!
            @Suppress("UNCHECKED_CAST")
            val cal = ((store.resolve(owner, store.newSession(owner), true, "inviteUsersToBusiness",
                mapOf("input" to mapOf("usersToInvite" to listOf(mapOf("email" to "cal@example.com", "role" to "USER"))))) as Obj)["invitedUsers"] as List<Obj>).single()
            cal["status"] = "ACTIVE"; cal["fullName"] = "Cal Reyes"
            val screen = openNumbers()
            // The add row acts once the eligibility check is back (the view model holds its status).
            val list = standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.takeIf { it.phoneNumbersViewModel.provisionStatusFlow.value != null }?.contentBinding }
            list.addNewPhoneNumberRow.performClick()
            val portal = standIn.waitFor { main.shown() as? WebViewFragment }
            val url = portal.arguments?.getString("url").orEmpty()
            assertTrue(url, url.startsWith(BackendServer.baseUrl + "/utilities/phone-number/select/suggested?countryCode="))
            // The page's first number, handed back as the page's script posts it (the JVM's WebView runs no script).
            val page = URL(url).readText()
            val picked = Regex("pick\\(\"([^\"]+)\"").find(page)!!.groupValues[1]
            val web = standIn.waitFor { portal.view?.let { findWebView(it) } }
            val listener = shadowOf(web).getJavascriptInterface("AndroidListener")
            listener.javaClass.getMethod("onReceiveMessage", String::class.java).apply { isAccessible = true }
                .invoke(listener, "\"{\\\"selectedNumber\\\":\\\"$picked\\\"}\"")
            // The name, icon and colour step.
            val details = standIn.waitFor { (main.shown() as? AddPhoneNumberDetailsFragment)?.takeIf { it.binding?.contentLayout?.isShown == true } }
            details.binding!!.editTextName.setText("Second line")
            details.binding!!.continueButton.performClick()
            // The users step: Cal ticked, then continue and confirm.
            val users = standIn.waitFor { main.shown() as? AddPhoneNumberUsersFragment }
            val rows = users.contentBinding!!.itemsRecyclerView
            val position = standIn.waitFor { users.getMultiSelectAdapter().searchedItems.indexOfFirst { it.id == cal["id"] }.takeIf { it >= 0 && rows.childCount > it } }
            rows.getChildAt(position).performClick()
            users.contentBinding!!.mainBottomButton.performClick()
            standIn.waitFor { main.shown() as? SimpleConfirmDialogFragment }.binding!!.positiveButton.performClick()
            // Back on the list, which shows the new number by its name; the server holds it with both users.
            standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.takeIf { "Second line" in texts(screen) } }
            val added = (store.biz(owner)["_numbers"] as List<*>).map { it as Obj }.single { it["identity"] == picked }
            assertEquals("Second line", added["name"])
            assertEquals(setOf(owner, cal), (added["_users"] as List<*>).toSet())
            standIn.waitFor { main.shown().view?.takeIf { it.isLaidOut && !it.isLayoutRequested } }
        } finally {
            System.clearProperty("chalkboard.portal.url")
        }
    }

    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
