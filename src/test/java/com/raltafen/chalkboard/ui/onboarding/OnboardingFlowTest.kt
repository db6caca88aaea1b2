package com.raltafen.chalkboard.ui.onboarding

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.WebViewFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.onboarding.datacapture.OnboardingUserNameFragment
import com.raltafen.chalkboard.ui.onboarding.datacapture.OnboardingWorkspaceNameFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.SubscriptionExpiredPopUpMessageDialog
import com.raltafen.chalkboard.ui.onboarding.paywall.secondnumberprovisioning.SecondNumberProvisioningErrorFragment
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import com.raltafen.chalkboard.ui.onboarding.permissions.OnboardingPermissionsFragment
import com.raltafen.chalkboard.ui.update.UpdateRecommendedDialogFragment
import com.raltafen.chalkboard.ui.update.UpdateRequiredFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import app.auth2.AuthService
import com.raltafen.chalkboard.ui.login.LoginActivity
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissions.PermissionConstants
import testsupport.SignInStandIn
import testsupport.texts
import java.net.URL

/**
 * From the app's start: a new account's onboarding picks a number in the web page the server serves, goes
 * to the paywall (RevenueCat's stand-in refuses the purchase, with the app's message, unless the test has set it paid),
 * provisions the number once the server knows of the subscription, asks for the user's and the workspace's names and the permissions, and ends on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Before
    fun portalHere() {
        System.setProperty("chalkboard.portal.url", BackendServer.baseUrl)
    }

    @After
    fun unpaidStore() {
        System.clearProperty("chalkboard.portal.url")
        System.clearProperty("chalkboard.appversion.url")
        Purchases.sharedInstance = Purchases()
    }

    @Test
    fun unpaidAccountPicksANumberAndStaysOnThePaywall() {
        val user = newAccount("ann@example.com")
        val onboarding = startOnboarding()
        val (number, formatted) = pickFirstNumber(onboarding)
        val paywall = standIn.waitFor { current<PaywallFragment>(onboarding) }
        assertEquals(formatted, paywall.binding!!.provisionedNumber.text.toString())
        standIn.waitFor { paywall.binding!!.loadingIndicatorPrice.takeIf { it.visibility == View.GONE } }
        // The store's offer: a week's free trial, then the monthly price.
        assertEquals("7-day free trial", paywall.binding!!.footerText.text.toString())

        paywall.binding!!.continueButton.performClick()
        // The store refuses: the app's own message; once it is closed the user is on the paywall, the button ready
        // again, and nothing is bought.
        val refused = standIn.waitFor { current<DialogFragment>(onboarding) }
        assertEquals(onboarding.getString(R.string.start_trial_error_header), refused.binding!!.txtHeader.text.toString())
        refused.binding!!.btnCLose.performClick()
        standIn.waitFor { current<PaywallFragment>(onboarding) }
        standIn.waitFor { paywall.binding!!.continueButton.takeIf { it.isEnabled && it.alpha == 1f } }
        assertEquals(paywall, current<PaywallFragment>(onboarding))
        assertEquals("INACTIVE", BackendServer.store.biz(user)["_status"])
        assertTrue(BackendServer.store.biz(user).l("_numbers").none { it["identity"] == number })
    }

    @Test
    fun paidAccountGoesFromTheNumberPickThroughEveryStepToTheMainScreen() {
        val user = newAccount("bob@example.com")
        val onboarding = startOnboarding()
        val (number, _) = pickFirstNumber(onboarding)
        val paywall = standIn.waitFor { current<PaywallFragment>(onboarding) }
        standIn.waitFor { paywall.binding!!.loadingIndicatorPrice.takeIf { it.visibility == View.GONE } }

        // Test code sets the store paid; the server learns of the subscription as the store's would tell it.
        Purchases.sharedInstance = PaidStore { BackendServer.store.setPaid(user) }
        val button = paywall.binding!!.continueButton
        button.performClick()
        standIn.waitFor { texts(button).takeIf { "Assigning your number…" in it } }

        val name = standIn.waitFor { current<OnboardingUserNameFragment>(onboarding) }
        assertEquals(listOf(number), BackendServer.store.biz(user).l("_numbers").map { it["identity"] })
        // An empty name is refused on the field.
        name.binding!!.btnContinue.performClick()
        standIn.waitFor { texts(name.binding!!.fieldName).takeIf { "Please enter your name." in it } }
        name.binding!!.fieldName.setText("Bob Stone")
        name.binding!!.btnContinue.performClick()

        val workspace = standIn.waitFor { current<OnboardingWorkspaceNameFragment>(onboarding) }
        // An empty name: the field's message, nothing saved, the user stays on the step.
        val field = workspace.binding!!.fieldBusinessName
        val validation = onboarding.getString(R.string.onboarding_business_name_validation)
        assertEquals(onboarding.getString(R.string.account_details_workspace_name), field.titleTextViewText)
        assertFalse(validation in texts(field))
        workspace.binding!!.btnContinue.performClick()
        standIn.waitFor { texts(field).takeIf { validation in it } }
        assertEquals(workspace, current<OnboardingWorkspaceNameFragment>(onboarding))
        assertEquals(null, BackendServer.store.biz(user)["name"])
        workspace.binding!!.fieldBusinessName.setText("Bob's Bakery")
        workspace.binding!!.btnContinue.performClick()

        val permissions = standIn.waitFor { current<OnboardingPermissionsFragment>(onboarding) }
        permissions.binding!!.btnAllowAccess.performClick()
        val asked = shadowOf(onboarding).lastRequestedPermission
        assertEquals(PermissionConstants.PERMISSIONS.toList(), asked.requestedPermissions.toList())
        shadowOf(onboarding.application).grantPermissions(*asked.requestedPermissions)
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val main = standIn.waitFor { shadowOf(onboarding).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("Bob Stone", user["fullName"])
        assertEquals("Bob's Bakery", BackendServer.store.biz(user)["name"])
    }

    /** Updates during onboarding: a recommended update's sheet shows over the number pick and "later" closes it; a required one opens its screen on the next resume. */
    @Test
    fun updateSheetAndScreenOpenDuringOnboarding() {
        newAccount("ivy@example.com")
        BackendServer.store.recommendedVersion = "4.1.0"
        System.setProperty("chalkboard.appversion.url", BackendServer.baseUrl + "/mobile/app-version/android")
        val onboarding = startOnboarding()
        standIn.waitFor { current<UpdateRecommendedDialogFragment>(onboarding)?.binding }.cancelButton.performClick()
        standIn.waitFor { current<WebViewFragment>(onboarding) }

        BackendServer.store.minimumVersion = "99.0.0"
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(onboarding); callActivityOnResume(onboarding) }
        standIn.waitFor { current<UpdateRequiredFragment>(onboarding) }
    }

    @Test
    fun provisioningWaitsUntilTheServerKnowsOfThePurchase() {
        val user = newAccount("flo@example.com")
        val onboarding = startOnboarding()
        val (number, _) = pickFirstNumber(onboarding)
        val paywall = standIn.waitFor { current<PaywallFragment>(onboarding) }
        standIn.waitFor { paywall.binding!!.loadingIndicatorPrice.takeIf { it.visibility == View.GONE } }

        // The store sells, but the server hasn't heard of it yet: the paywall says it takes longer and checks again.
        Purchases.sharedInstance = PaidStore {}
        paywall.binding!!.continueButton.performClick()
        val late = onboarding.getString(R.string.taking_little_longer_than_usual_message)
        standIn.waitFor { texts(paywall.binding!!.continueButton).takeIf { late in it } }
        assertTrue(BackendServer.store.biz(user).l("_numbers").isEmpty())

        BackendServer.store.setPaid(user)
        standIn.waitFor { current<OnboardingUserNameFragment>(onboarding) }
        assertEquals(listOf(number), BackendServer.store.biz(user).l("_numbers").map { it["identity"] })
    }

    @Test
    fun aNumberTakenMeanwhileEndsOnTheErrorScreenThenAnotherPick() {
        val user = newAccount("gil@example.com")
        val onboarding = startOnboarding()
        val (number, _) = pickFirstNumber(onboarding)
        val paywall = standIn.waitFor { current<PaywallFragment>(onboarding) }
        standIn.waitFor { paywall.binding!!.loadingIndicatorPrice.takeIf { it.visibility == View.GONE } }
        // Meanwhile another business buys the picked number.
        val store = BackendServer.store
        val other = store.createAccount("hal@example.com").also { store.setPaid(it) }
        store.resolve(other, store.newSession(other), true, "purchaseNumber", mapOf("input" to mapOf("phoneNumberE164" to number)))

        Purchases.sharedInstance = PaidStore { store.setPaid(user) }
        paywall.binding!!.continueButton.performClick()
        val failed = standIn.waitFor { current<DialogFragment>(onboarding) }
        assertEquals(onboarding.getString(R.string.provisioning_second_number_error_header), failed.binding!!.txtHeader.text.toString())
        failed.binding!!.btnCLose.performClick()
        // The error screen; its one button goes back to the number pick.
        standIn.waitFor { current<SecondNumberProvisioningErrorFragment>(onboarding) }.binding!!.btnChooseADifferentNumber.performClick()
        standIn.waitFor { current<WebViewFragment>(onboarding) }
        assertTrue(store.biz(user).l("_numbers").isEmpty())
    }

    @Test
    fun aNumberPickedAfterLeavingAndComingBackOpensOnePaywall() {
        newAccount("ida@example.com")
        val onboarding = startOnboarding()
        standIn.waitFor { current<WebViewFragment>(onboarding) }
        // The user leaves the app on the number pick and comes back.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(onboarding); callActivityOnStop(onboarding); callActivityOnRestart(onboarding)
            callActivityOnStart(onboarding); callActivityOnResume(onboarding)
        }
        pickFirstNumber(onboarding)
        standIn.waitFor { current<PaywallFragment>(onboarding) }
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        assertEquals(R.id.webView, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun aNumberHeldForProvisioningStartsOnItsPaywall() {
        // The server flags a number the user already holds (bought, then the subscription lapsed) to provision at this login.
        val user = standIn.signIn("eve@example.com")
        val store = BackendServer.store
        store.setPaid(user)
        @Suppress("UNCHECKED_CAST")
        val held = (store.resolve(user, store.newSession(user), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900200"))) as Obj)["result"].let { (it as Obj)["phoneNumber"] as Obj }
        store.biz(user)["_status"] = "EXPIRED"
        user["shouldProvisionNumberOnNextLogin"] = true
        val next = standIn.startFromLauncher()
        assertEquals(OnboardingCoordinator.Step.SECOND_NUMBER_SELECTION, next.getSerializableExtra(OnboardingActivity.EXTRA_START_POINT))
        val onboarding = standIn.open(OnboardingActivity::class.java, next)
        // The subscription has expired: the pop-up says so over the paywall, which offers the number held.
        val expired = standIn.waitFor { current<SubscriptionExpiredPopUpMessageDialog>(onboarding) }
        val paywall = expired.parentFragmentManager.fragments.filterIsInstance<PaywallFragment>().single()
        assertEquals(held["identityDisplay"], paywall.binding!!.provisionedNumber.text.toString())
        expired.binding!!.popUpActionButton.performClick()
        standIn.waitFor { current<PaywallFragment>(onboarding) }
    }

    @Test
    fun logOutFromThePaywall() {
        newAccount("dee@example.com")
        val onboarding = startOnboarding()
        pickFirstNumber(onboarding)
        val paywall = standIn.waitFor { current<PaywallFragment>(onboarding) }
        paywall.binding!!.logoutTextView.performClick()
        // The log-out confirmation; confirmed, the session ends on the server and here, and the login screen opens.
        standIn.waitFor { current<SimpleConfirmDialogFragment>(onboarding) }!!.binding!!.positiveButton.performClick()
        standIn.waitFor { generateSequence { shadowOf(onboarding).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        assertFalse(GlobalContext.get().get<AuthService>().isLoggedIn())
    }

    @Test
    fun deniedPermissionsAskAgainAndKeepTheUserOnTheStep() {
        standIn.setUpOwner("cy@example.com")
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .denyPermissions(*PermissionConstants.PERMISSIONS)
        val next = standIn.startFromLauncher()
        assertEquals(OnboardingCoordinator.Step.PERMISSIONS_REQUESTS, next.getSerializableExtra(OnboardingActivity.EXTRA_START_POINT))
        val onboarding = standIn.open(OnboardingActivity::class.java, next)
        val permissions = standIn.waitFor { current<OnboardingPermissionsFragment>(onboarding) }
        permissions.binding!!.btnAllowAccess.performClick()
        val asked = shadowOf(onboarding).lastRequestedPermission
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // "Are you sure?": the hint that the app needs them; the user stays on the step and can allow them again.
        val hint = standIn.waitFor { current<ErrorDialog>(onboarding) }
        assertTrue(texts(hint.requireDialog().window!!.decorView).contains(onboarding.getString(R.string.onboarding_contacts_permissions_denied_body)))
        assertTrue(generateSequence { shadowOf(onboarding).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun skippingThePermissionsEndsOnboardingOnTheMainScreen() {
        standIn.setUpOwner("di@example.com")
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .denyPermissions(*PermissionConstants.PERMISSIONS)
        val onboarding = standIn.open(OnboardingActivity::class.java, standIn.startFromLauncher())
        standIn.waitFor { current<OnboardingPermissionsFragment>(onboarding) }.binding!!.btnSkip.performClick()
        val main = standIn.waitFor { shadowOf(onboarding).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
    }

    /** A new account with no number, no subscription, no name and no workspace. */
    private fun newAccount(email: String): Obj = standIn.signIn(email)

    private fun startOnboarding(): OnboardingActivity {
        val next = standIn.startFromLauncher()
        assertEquals(OnboardingCoordinator.Step.PAYWALL, next.getSerializableExtra(OnboardingActivity.EXTRA_START_POINT))
        return standIn.open(OnboardingActivity::class.java, next)
    }

    /** The number pick: the page the server serves lists free numbers; a tap posts the first one to the app. */
    private fun pickFirstNumber(onboarding: OnboardingActivity): Pair<String, String> {
        val picker = standIn.waitFor { current<WebViewFragment>(onboarding) }
        val webView = picker.binding!!.webView as WebView
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        val (number, formatted) = Regex("pick\\(\"([^\"]+)\",\"([^\"]+)\"\\)").find(page)!!.destructured
        // The page posts JSON.stringify({selectedNumber, selectedNumberFormatted}); the app's listener gets it stringified again.
        val message = "{\"selectedNumber\":\"$number\",\"selectedNumberFormatted\":\"$formatted\"}"
        val listener = shadowOf(webView).getJavascriptInterface("AndroidListener")
        listener.javaClass.getDeclaredMethod("onReceiveMessage", String::class.java).apply { isAccessible = true }
            .invoke(listener, "\"" + message.replace("\"", "\\\"") + "\"")
        return number to formatted
    }

    private inline fun <reified T : Fragment> current(activity: OnboardingActivity): T? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull() as? T
    }

    @Suppress("UNCHECKED_CAST")
    private fun Obj.l(key: String) = this[key] as List<Obj>

    /** RevenueCat's stand-in set paid by test code: a purchase succeeds with an active entitlement. */
    private class PaidStore(private val onPurchase: () -> Unit) : Purchases() {
        override fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
            onPurchase()
            val entitlement = EntitlementInfo("standard", true, PeriodType.TRIAL, null, true)
            callback.onCompleted(StoreTransaction(listOf(packageToPurchase.identifier), System.currentTimeMillis()),
                CustomerInfo(appUserID, EntitlementInfos(mapOf("standard" to entitlement))))
        }
    }
}
