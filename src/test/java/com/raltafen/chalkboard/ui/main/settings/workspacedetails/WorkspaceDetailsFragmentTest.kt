package com.raltafen.chalkboard.ui.main.settings.workspacedetails

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.workspace.WorkspaceDetailsViewModel
import com.raltafen.chalkboard.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession

/**
 * Workspace details against the backend stand-in: the screen shows the business as stored, and
 * what is saved from the form is what the screen shows when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceDetailsFragmentTest {

    @get:Rule
    val backend = BackendSession()

    private fun open(): WorkspaceDetailsFragment {
        loadKoinModules(module { viewModel { WorkspaceDetailsViewModel(backend.authService) } })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Chalkboard)
        val activity = controller.setup().get()
        val fragment = WorkspaceDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun savedDetailsComeBackFromTheServer() {
        val form = open().binding!!
        waitFor { form.formFieldCountry.spinnerValue == "United Kingdom" }
        assertEquals("United Kingdom", form.formFieldCountry.spinnerValue)

        form.formFieldWorkspaceName.setText("Acme Plumbing")
        form.formFieldTownCity.setText("Leeds")
        form.formFieldPostCode.setText("LS1 4AP")
        form.btnSave.performClick()
        waitFor { (backend.user["business"] as Map<*, *>)["name"] == "Acme Plumbing" }

        val again = open().binding!!
        waitFor { "${again.formFieldWorkspaceName.getText()}" == "Acme Plumbing" }
        assertEquals("Acme Plumbing", "${again.formFieldWorkspaceName.getText()}")
        assertEquals("Leeds", "${again.formFieldTownCity.getText()}")
        assertEquals("LS1 4AP", "${again.formFieldPostCode.getText()}")
    }
}
