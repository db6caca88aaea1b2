package com.raltafen.chalkboard.utilities.testing

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.dialog.navigation.AppAndSystemCoordinator
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shell's shared screens, reached through the app's own navigators and its main navigation graph,
 * hosted in the app's TestingContainerActivity (a blank first screen stands before the graph's own).
 */
@RunWith(RobolectricTestRunner::class)
class ShellDialogsTest {

    private lateinit var activity: TestingContainerActivity

    private fun mainGraph(): NavController {
        activity = Robolectric.buildActivity(TestingContainerActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        val graph = nav.navInflater.inflate(R.xml.main_navigation)
        val blank = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
        blank.id = View.generateViewId()
        blank.setClassName(Fragment::class.java.name)
        graph.addDestination(blank)
        graph.setStartDestination(blank.id)
        nav.graph = graph
        return nav
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After fun tearDown() {
        BackendServer.stop()
        System.clearProperty("chalkboard.appversion.url")
    }

    /** Job 4: the version check finds the app below the minimum, the update-required screen shows, and its button opens the store. */
    @Test fun updateRequiredScreenShowsAndOpensStore() {
        BackendServer.start(0)
        BackendServer.store.minimumVersion = "99.0.0"
        System.setProperty("chalkboard.appversion.url", BackendServer.baseUrl + "/mobile/app-version/android")
        val nav = mainGraph()

        GlobalContext.get().get<AppAndSystemCoordinator>().promptAppUpdate(nav)
        idleUntil { nav.currentDestination?.id == R.id.updateRequiredFragment }
        assertEquals(R.id.updateRequiredFragment, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.openButton).performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=" + activity.packageName), opened.data)
    }

    /** Job 21: a confirmation drawer shows its title and, confirmed, calls back and closes. */
    @Test fun confirmationDrawerConfirms() {
        val nav = mainGraph()
        val callback = ConfirmedCallback()
        val model = ConfirmationDialogViewModel("Delete the list?", "It can't be undone.", "Cancel", "Delete", callback)
        GlobalContext.get().get<DialogNavigator>().showDrawerConfirmation(nav, model)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.confirmationDialog, nav.currentDestination?.id)

        val dialog = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single()
        assertEquals("Delete the list?", dialog.binding!!.confirmationDialogTitle.text.toString())
        dialog.binding!!.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ConfirmedCallback.confirmed)
        assertTrue(nav.currentDestination?.id != R.id.confirmationDialog)
    }

    class ConfirmedCallback : ConfirmationDialogCallback {
        override fun onConfirm() { confirmed = true }
        override fun onCancel() {}
        companion object { var confirmed = false }
    }
}
