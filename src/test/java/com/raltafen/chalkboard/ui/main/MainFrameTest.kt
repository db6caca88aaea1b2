/*
 * Drives the app's main screen through whole flows under Robolectric, each test starting from data
 * seeded in BackendServer.store: owner accounts, extra numbers, missed calls and app versions. The
 * standIn rule sets up the accounts and starts activities, and standIn.waitFor then repeats a
 * check until the UI or view model reaches the expected state; the `takeIf` calls turn a state
 * that does not match yet into null. The current screen is read in two ways: from
 * main.navController's destination, and from the fragments of the NavHostFragment in
 * R.id.fragmentContainer, which also holds the drawers, sheets and dialogs opened through
 * navigation. Some tests set process-wide system properties for the version-check and API
 * addresses, so each such test must clear or restore them. Confirmed's companion flag is shared by
 * every instance, so its test resets it before use.
 */
package com.raltafen.chalkboard.ui.main

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.navigation2.ProfileNavigator
import app.preferences.PreferenceStore
import backend.BackendServer
import backend.Obj
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.CBOptionDrawer
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SuccessDialog
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import com.raltafen.chalkboard.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.SignInStandIn
import testsupport.texts
import app.calls.AllCallsFragment
import app.dialog.navigation.ErrorDialogFragment
import app.voip.VoipCallHandler
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.ui.main.calls.CallsFragment
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import com.raltafen.chalkboard.ui.update.UpdateRecommendedDialogFragment
import net.openid.appauth.AuthorizationException

/** The main screen's frame from the app's start: header, bottom navigation, numbers drawer, update check, call banner, offline screen, dialogs, log out, outside pages. */
@RunWith(RobolectricTestRunner::class)
class MainFrameTest {

    /**
     * Shared by every test here: it creates accounts in BackendServer.store, opens activities from
     * the launcher's start, polls with waitFor and takes screenshots.
     */
    @get:Rule
    val standIn = SignInStandIn()

    /**
     * System properties last for the whole JVM. Without this, the version address set by the two
     * update tests would still be set in later tests and send their version checks to the server's
     * raised minimum or recommended version.
     */
    @After fun clearVersionAddress() {
        System.clearProperty("chalkboard.appversion.url")
    }

    /**
     * The fragments under the navigation host, in the order their manager keeps them.
     * `lastOrNull()` is used as the screen on top. Drawers and dialogs shown through navigation,
     * such as CBOptionDrawer, LogOutDialog and SuccessDialog, are found in this list as well.
     */
    private fun shownFragments(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.fragments

    /** The header shows the current number, its settings button opens settings and back returns to the chats tab, each tab shows its screen, the upload limits are loaded. */
    @Test fun headerAndBottomNavigation() {
        // The returned number record's identityDisplay field is the text the header is expected to
        // show for the current number.
        val number = standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val header = main.findViewById<TextView>(R.id.txtBusinessPhoneNumber)
        // The header fills in after start. Waiting for the exact text, not just any text, makes
        // sure the owner's number has loaded before the screenshot is taken.
        standIn.waitFor { header.text.toString().takeIf { it == number["identityDisplay"] } }
        standIn.screenshot(main.window.decorView, "main-screen")

        // The settings button is used only once the view model has published the current user.
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.settingsFragment } }
        // Back from settings must land on chats, which is also the tab the bottom bar reports as
        // selected.
        main.onBackPressedDispatcher.onBackPressed()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.chatsFragment } }
        val tabs = main.findViewById<BottomNavigationView>(R.id.navView)
        assertEquals(R.id.chatsFragment, tabs.selectedItemId)
        // Each tab of the bottom navigation shows its own screen.
        for ((tab, screen) in listOf(R.id.callsFragment to CallsFragment::class.java, R.id.phonebook to PhonebookFragment::class.java,
                R.id.chatsFragment to ChatsFragment::class.java)) {
            // Setting selectedItemId navigates just as a tap does. Chats comes last in the list,
            // so the loop ends on the tab it started from.
            tabs.selectedItemId = tab
            // The new screen must be on top and have its view created; being added to the manager
            // is not enough.
            standIn.waitFor { shownFragments(main).lastOrNull()?.takeIf { screen.isInstance(it) && it.view != null } }
        }

        // Taken from Koin's global context, so this is the PreferenceStore instance the running
        // app writes to.
        val settings = GlobalContext.get().get<PreferenceStore>()
        // 2 * 1024 * 1024 = 2,097,152 bytes. Once this value appears, the upload limits have been
        // fetched and stored after the start.
        standIn.waitFor { settings.maxAvatarSize.takeIf { it == 2 * 1024 * 1024 } }
    }

    /** The header's switch button opens the drawer of the user's numbers; picking one makes it the current number; its "create new number" opens the numbers. */
    @Test fun drawerSwitchesTheCurrentNumber() {
        // Called before the second purchase, so the owner's first number stays the current one
        // shown in the header.
        val first = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.users.single()
        // The purchase goes through the store's resolver with a new session for the only user. The
        // new number is read from the result's "result" → "phoneNumber" objects.
        @Suppress("UNCHECKED_CAST")
        val second = ((store.resolve(user, store.newSession(user), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900200"))) as Obj)["result"] as Obj)["phoneNumber"] as Obj
        // Renamed on the server so that its drawer row can be found by this title, whatever its
        // position.
        second["name"] = "Second line"
        val main = standIn.startMain()
        val header = main.findViewById<TextView>(R.id.txtBusinessPhoneNumber)
        standIn.waitFor { header.text.toString().takeIf { it == first["identityDisplay"] } }

        // The drawer loads the numbers itself (a list the start had published would be listed as well); each is listed once.
        val loaded = main.mainViewModel.companiesEvent.value
        main.findViewById<View>(R.id.switchNumber).performClick()
        // The wait accepts the drawer once it lists "Second line" and either the list has been
        // republished since the snapshot or it holds more than two rows. The second case ends the
        // wait early, so that a duplicated row fails the count check below instead of timing out.
        val drawer = standIn.waitFor { shownFragments(main).filterIsInstance<CBOptionDrawer>().firstOrNull()?.takeIf { d ->
            d.optionAdapter.items.any { it.title == "Second line" } && (main.mainViewModel.companiesEvent.value !== loaded || d.optionAdapter.items.size > 2) } }
        // The owner has exactly two numbers, so a third row would be one number listed twice.
        assertEquals(2, drawer.optionAdapter.items.size)
        val list = drawer.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out at 1080×1920 by hand, so that its row views exist and
        // findViewHolderForAdapterPosition can return one to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row is found by its title because the test sets no order for the drawer's items.
        val row = drawer.optionAdapter.items.indexOfFirst { it.title == "Second line" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Picking the row makes the second number the current one, so the header changes to its
        // identityDisplay.
        standIn.waitFor { header.text.toString().takeIf { it == second["identityDisplay"] } }

        // The drawer's "create new number" opens the numbers' settings.
        main.findViewById<View>(R.id.switchNumber).performClick()
        // The drawer is opened a second time and waited for until its view exists; only then can
        // its button be looked up.
        val again = standIn.waitFor { shownFragments(main).filterIsInstance<CBOptionDrawer>().firstOrNull()?.takeIf { it.view != null } }
        again.requireView().findViewById<View>(R.id.addNewNumberButton).performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.phoneNumbersFragment } }
    }

    /** On resume the version check finds the app below the server's minimum and the update-required screen opens the store. */
    @Test fun requiredUpdateShowsItsScreen() {
        standIn.setUpOwner("ann@example.com")
        // The minimum is set above the installed app's version, so the version check on resume
        // calls for a required update.
        BackendServer.store.minimumVersion = "99.0.0"
        // Sends the version check to the local server's endpoint. The @After method clears it
        // again.
        System.setProperty("chalkboard.appversion.url", BackendServer.baseUrl + "/mobile/app-version/android")
        val main = standIn.startMain()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.updateRequiredFragment } }

        main.findViewById<View>(R.id.openButton).performClick()
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=" + main.packageName), opened.data)
    }

    /** A recommended update shows its sheet on resume; "later" closes it and leaves the main screen as it was. */
    @Test fun recommendedUpdateSheetIsPutOff() {
        standIn.setUpOwner("ann@example.com")
        // Only recommendedVersion is raised here; requiredUpdateShowsItsScreen raises
        // minimumVersion instead. The result is the dismissible sheet rather than the
        // update-required screen.
        BackendServer.store.recommendedVersion = "4.1.0"
        System.setProperty("chalkboard.appversion.url", BackendServer.baseUrl + "/mobile/app-version/android")
        val main = standIn.startMain()
        // The sheet is shown through navigation, so it is looked for among the host's fragments,
        // and the wait lasts until its binding exists.
        val sheet = standIn.waitFor { shownFragments(main).filterIsInstance<UpdateRecommendedDialogFragment>().firstOrNull()?.binding }

        sheet.cancelButton.performClick()
        // Both conditions are needed: chats stays the destination while the sheet is shown over
        // it, so only the sheet's removal proves it closed.
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.chatsFragment && shownFragments(main).none { f -> f is UpdateRecommendedDialogFragment } } }
    }

    /** The calls tab's list of all calls, opened from the bottom bar. */
    private fun callsList(main: MainActivity): RecyclerView {
        // Opens the calls tab. Its list lives two levels down: the AllCallsFragment page inside
        // CallsFragment's child manager. The page is used only once it is resumed.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.callsFragment
        val calls = standIn.waitFor { shownFragments(main).filterIsInstance<CallsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val page = standIn.waitFor { calls.childFragmentManager.fragments.filterIsInstance<AllCallsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        return page.requireView().findViewById<RecyclerView>(R.id.lstCallActivities)
    }

    /** The in-call banner: a call placed from the calls tab and minimised shows it, connected; when the other side hangs up it says so, then goes. */
    @Test fun callBannerFollowsTheCall() {
        val number = standIn.setUpOwner("ann@example.com")
        // The missed call gives the calls list a row; tapping that row calls the number back.
        BackendServer.store.receiveCall(number["id"] as String, "+447700900666", "MISSED")
        val main = standIn.startMain()
        val list = callsList(main)
        // The list loads after the tab opens, so row 0 is awaited until its texts contain the
        // caller's number.
        standIn.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "+447700900666" in texts(it) } }.performClick()

        // Minimising the full-screen call leaves the main screen showing the banner.
        standIn.waitFor { shownFragments(main).filterIsInstance<InCallFullScreenFragment>().firstOrNull()?.binding }.btnMinimize.performClick()
        val banner = main.binding!!.callBannerView
        // A visible banner with a visible chronometer is taken as the connected state.
        standIn.waitFor { banner.chronometer.takeIf { banner.root.visibility == View.VISIBLE && it.visibility == View.VISIBLE } }
        // remoteHangUp on the handler's current call plays the other side ending the call.
        GlobalContext.get().get<VoipCallHandler>().call!!.remoteHangUp()
        // The banner first reads call_ended and only afterwards becomes GONE; the two waits check
        // that order.
        standIn.waitFor { banner.txtState.takeIf { it.text.toString() == main.getString(R.string.call_ended) } }
        standIn.waitFor { banner.root.takeIf { it.visibility == View.GONE } }
    }

    /** The call banner: a call placed again as soon as the last one ended keeps its own state when the ended banner's 3 s are over. */
    @Test fun aCallPlacedRightAfterTheLastEndedKeepsItsState() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveCall(number["id"] as String, "+447700900666", "MISSED")
        val main = standIn.startMain()
        val list = callsList(main)
        val row = { standIn.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "+447700900666" in texts(it) } } }
        row().performClick()

        standIn.waitFor { shownFragments(main).filterIsInstance<InCallFullScreenFragment>().firstOrNull()?.binding }.btnMinimize.performClick()
        val banner = main.binding!!.callBannerView
        val handler = GlobalContext.get().get<VoipCallHandler>()
        // The call is hung up from the far side only once the banner shows it connected.
        standIn.waitFor { handler.call?.takeIf { banner.root.visibility == View.VISIBLE && banner.chronometer.visibility == View.VISIBLE } }.remoteHangUp()
        standIn.waitFor { banner.txtState.takeIf { it.text.toString() == main.getString(R.string.call_ended) } }
        // Marks when the ended banner appeared; its 3 s delay counts from about this moment.
        val ended = System.currentTimeMillis()

        val states = mutableListOf<CallState>()
        // Records every call state published from here on, so that a brief NONE cannot slip
        // between two polls unseen.
        handler.callStateReadOnly.observeForever { states += it }
        // The new call is placed while the ended banner's 3 s are still running.
        row().performClick()
        // Waits until more than 4000 ms have passed since the end, which is past the 3 s delay,
        // and the new call is CONNECTED.
        standIn.waitFor { (System.currentTimeMillis() - ended > 4000 && handler.callStateReadOnly.value == CallState.CONNECTED).takeIf { it } }
        // If NONE appears among the recorded states, the old call's delayed reset has cleared the
        // new call's state.
        assertTrue(states.toString(), CallState.NONE !in states)
        assertTrue(handler.call != null)
    }

    /** The paywall's terms and privacy links open their pages. */
    @Test fun paywallOpensTheTermsAndPrivacyPages() {
        // Only signs the account in. The number and payment state are set up by hand below instead
        // of through setUpOwner.
        val user = standIn.signIn("eve@example.com")
        val store = BackendServer.store
        // The account pays, buys a number, then stops paying and is flagged
        // shouldProvisionNumberOnNextLogin. From this state the start leads to onboarding's
        // paywall, which the wait below expects.
        store.setPaid(user)
        store.resolve(user, store.newSession(user), true, "purchaseNumber", mapOf("input" to mapOf("phoneNumberE164" to "+447700900200")))
        store.setPaid(user, false)
        user["shouldProvisionNumberOnNextLogin"] = true
        // Opens onboarding with the intent that the launcher start produces.
        val onboarding = standIn.open(OnboardingActivity::class.java, standIn.startFromLauncher())
        val paywall = standIn.waitFor {
            (onboarding.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.fragments.lastOrNull() as? PaywallFragment
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        paywall.binding!!.termsAndConditionsTextView.performClick()
        // Drains every activity start recorded on the application and keeps the last VIEW intent,
        // which is the one the link just fired.
        assertEquals("https://vendor.example/terms/", generateSequence { shadowOf(app).nextStartedActivity }.last { it.action == android.content.Intent.ACTION_VIEW }.dataString)
        paywall.binding!!.privacyTextView.performClick()
        assertEquals("https://www.vendor.example/privacy-policy/", generateSequence { shadowOf(app).nextStartedActivity }.last { it.action == android.content.Intent.ACTION_VIEW }.dataString)
    }

    /** The identity provider refuses the sign-in: the login screen shows the error sheet, and its button closes it. */
    @Test fun refusedSignInShowsTheErrorSheet() {
        // Leaves the login screen after AppAuth has reported an access-denied refusal.
        val login = refuseSignIn()
        val sheet = standIn.waitFor { login.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()?.binding }
        assertEquals(login.getString(R.string.something_went_wrong), sheet.errorTitleTextView.text.toString())
        // The sheet's right button must remove it from the login screen's fragment manager.
        sheet.btnRight.performClick()
        standIn.waitFor { login.supportFragmentManager.fragments.none { it is ErrorDialogFragment }.takeIf { it } }
    }

    /** The screen turns while the error sheet is shown: the login screen comes back with the sheet on it. */
    @Test fun theErrorSheetIsRestoredWhenTheScreenTurns() {
        val login = refuseSignIn()
        standIn.waitFor { login.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()?.binding }
        // recreate() plays a screen rotation. The new LoginActivity is found through the lifecycle
        // monitor as a resumed instance that is not the old one.
        login.recreate()
        val turned = standIn.waitFor { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<LoginActivity>().singleOrNull()?.takeIf { it !== login } }
        // The sheet must reappear in the new instance's fragment manager, restored rather than
        // shown again by the test.
        standIn.waitFor { turned.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()?.binding }
    }

    /** The login screen, opened from the start, whose sign-in the identity provider refuses (a browser stands in for its page). */
    private fun refuseSignIn(): LoginActivity {
        // AppAuth opens the sign-in page in a browser, so one is registered: an activity that
        // answers VIEW intents for http and https with the BROWSABLE and DEFAULT categories.
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).apply {
            installPackage(android.content.pm.PackageInfo().apply { packageName = browser.packageName
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = browser.packageName }
                @Suppress("DEPRECATION") signatures = arrayOf(android.content.pm.Signature("00")) })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
                addCategory(android.content.Intent.CATEGORY_BROWSABLE); addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        }
        val login = standIn.open(LoginActivity::class.java, standIn.startFromLauncher())
        val fragment = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        fragment.binding!!.loginButton.performClick()
        // The terms appear in the app's own dialog class, inside the login fragment's child
        // manager.
        val terms = standIn.waitFor { fragment.childFragmentManager.fragments.filterIsInstance<com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment>().firstOrNull()?.binding }
        // Sign-in goes on after this button, as the wait for AppAuth's activity below shows.
        terms.btnCLose.performClick()
        // Starts made without a result are recorded with requestCode -1 and are skipped. The first
        // start made for a result is AppAuth's.
        val started = standIn.waitFor { generateSequence { shadowOf(login).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 } }
        // RESULT_CANCELED together with the ACCESS_DENIED error intent is the identity provider's
        // refusal, delivered back to the login screen.
        shadowOf(login).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        return login
    }

    /** After the start the server's address stops resolving: the calls tab's load opens the offline screen; once it is back, "Try again" closes it and the tab loads. */
    @Test fun offlineScreenRetries() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveCall(number["id"] as String, "+447700900666", "MISSED")
        val main = standIn.startMain()
        standIn.waitFor { main.mainViewModel.currentUser.value }
        // Saved so the address can be put back once the offline screen shows.
        val address = System.getProperty("chalkboard.api.url")
        // A host under the reserved .invalid top-level domain never resolves, so the calls tab's
        // load fails.
        System.setProperty("chalkboard.api.url", "http://chalkboard.invalid/graphql")
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.callsFragment
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.fragmentOffline } }
        // Restored before the retry, so that "Try again" can reach the server.
        System.setProperty("chalkboard.api.url", address)

        // The shadow connectivity manager reports internet on the active network, so a connection
        // check made by the retry finds one.
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        main.findViewById<View>(R.id.btnCheckForConnection).performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.callsFragment } }
        val calls = standIn.waitFor { shownFragments(main).filterIsInstance<CallsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val page = standIn.waitFor { calls.childFragmentManager.fragments.filterIsInstance<AllCallsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.lstCallActivities)
        // The missed call's row appears only after a successful load, which proves the tab loaded
        // again.
        standIn.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "+447700900666" in texts(it) } }
    }

    /** The main screen starts while the server's address doesn't resolve: the start's failed fetches reach errorEvent and no thread ends. */
    @Test fun startWithoutTheServerKeepsTheApp() {
        standIn.setUpOwner("ann@example.com")
        // The start intent is taken while the server is still reachable; only the main screen then
        // starts against the unresolvable address.
        val next = standIn.startFromLauncher()
        val ended = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaces the JVM-wide handler so that an exception ending any thread is collected
        // instead of failing the run. The set is guarded because those threads run concurrently.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(ended) { ended += e } }
        try {
            System.setProperty("chalkboard.api.url", "http://chalkboard.invalid/graphql")
            val main = standIn.open(MainActivity::class.java, next)
            // Both errorEvent and error must receive a value from the failed fetches.
            standIn.waitFor { main.mainViewModel.errorEvent.value }
            standIn.waitFor { main.mainViewModel.error.value }
            // Leaves half a second for failures on other threads that arrive late.
            Thread.sleep(500)
            assertEquals(emptyList<Throwable>(), synchronized(ended) { ended.toList() })
        } finally {
            // Puts the previous handler back even when an assertion fails, so later tests see the
            // normal handler.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Log out from the profile's dialog ends the session on the server and returns to the login screen. */
    @Test fun logOutReturnsToLogin() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        // Opens the log-out dialog through the app's ProfileNavigator from Koin, using the main
        // screen's navController.
        GlobalContext.get().get<ProfileNavigator>().showLogOutCurrentSessionFromProfile(main.navController)
        val dialog = standIn.waitFor { shownFragments(main).filterIsInstance<LogOutDialog>().firstOrNull()?.takeIf { it.binding != null } }
        dialog.binding!!.confirmButton.performClick()

        val app = ApplicationProvider.getApplicationContext<Application>()
        // The LoginActivity start is recorded on the application's shadow. Any other start
        // recorded before it is passed over.
        val login = standIn.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertTrue(login.component != null)
        val user = BackendServer.store.users.single()
        @Suppress("UNCHECKED_CAST")
        assertTrue((user["_sessions"] as List<Obj>).any { it["_ended"] == true })
    }

    /** A confirmation drawer over the main screen shows its title and, confirmed, calls back and closes. */
    @Test fun confirmationDrawerConfirms() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        // The flag lives in a companion object and persists across tests in the same JVM, so it is
        // reset before the dialog is shown.
        Confirmed.confirmed = false
        val model = ConfirmationDialogViewModel("Delete the list?", "It can't be undone.", "Cancel", "Delete", Confirmed())
        GlobalContext.get().get<DialogNavigator>().showDrawerConfirmation(main.navController, model)
        val dialog = standIn.waitFor { shownFragments(main).filterIsInstance<ConfirmationDialog>().firstOrNull()?.takeIf { it.binding != null } }
        assertEquals("Delete the list?", dialog.binding!!.confirmationDialogTitle.text.toString())

        dialog.binding!!.confirmButton.performClick()
        // The confirm button must reach the callback before the drawer closes and chats is the
        // destination again.
        standIn.waitFor { Confirmed.confirmed.takeIf { it } }
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.chatsFragment } }
    }

    /** The workspace details' save, once the server has it, shows the success sheet; its button closes it. */
    @Test fun savedDetailsShowTheSuccessSheet() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        // The settings button is used only once the current user has been published.
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        standIn.waitFor { shownFragments(main).lastOrNull() as? SettingsFragment }.contentBinding!!.workspaceDetailsRow.performClick()
        val form = standIn.waitFor { (shownFragments(main).lastOrNull() as? WorkspaceDetailsFragment)?.binding }
        // The field must first show the stored name from the server; only then is it replaced with
        // the new one.
        standIn.waitFor { form.formFieldWorkspaceName.getText().toString().takeIf { it == "Ann's Garden" } }
        form.formFieldWorkspaceName.setText("Acme Plumbing")
        form.btnSave.performClick()

        val sheet = standIn.waitFor { shownFragments(main).filterIsInstance<SuccessDialog>().firstOrNull()?.binding }
        // Read from the server's record for the business of the only user, which shows the save
        // reached the server before the sheet is checked.
        assertEquals("Acme Plumbing", BackendServer.store.biz(BackendServer.store.users.single())["name"])
        assertEquals(main.getString(R.string.workspace_details_updated), sheet.successTitleTextView.text.toString())
        sheet.doneButton.performClick()
        // The form stays the destination, and the sheet must be gone from the host's fragments.
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.workspaceDetailsFragment && shownFragments(main).none { f -> f is SuccessDialog } } }
    }

    /**
     * The dialog's callback. onConfirm sets the shared flag that confirmationDrawerConfirms polls;
     * cancel does nothing.
     */
    class Confirmed : ConfirmationDialogCallback {
        override fun onConfirm() { confirmed = true }
        override fun onCancel() {}
        companion object { var confirmed = false }
    }
}
