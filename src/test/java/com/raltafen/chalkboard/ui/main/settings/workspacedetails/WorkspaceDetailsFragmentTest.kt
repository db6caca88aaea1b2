package com.raltafen.chalkboard.ui.main.settings.workspacedetails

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
import testsupport.SignInStandIn

/**
 * Workspace details, signed in against the backend stand-in: the screen shows the business as
 * stored, and what is saved from the form is what the screen shows when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceDetailsFragmentTest {

    @get:Rule
    val backend = SignInStandIn()

    private fun open(): WorkspaceDetailsFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Chalkboard)
        val activity = controller.setup().get()
        val fragment = WorkspaceDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun savedDetailsComeBackFromTheServer() {
        val user = backend.signIn("owner@example.com")
        // AppModulePending.kt's binding, until AppModules.kt holds it again.
        loadKoinModules(module { viewModel { WorkspaceDetailsViewModel(get()) } })
        val form = open().binding!!
        backend.waitFor { form.formFieldCountry.spinnerValue.takeIf { it == "United Kingdom" } }

        form.formFieldWorkspaceName.setText("Acme Plumbing")
        form.formFieldTownCity.setText("Leeds")
        form.formFieldPostCode.setText("LS1 4AP")
        form.btnSave.performClick()
        backend.waitFor { (user["business"] as Map<*, *>)["name"] }

        val again = open().binding!!
        assertEquals("Acme Plumbing", backend.waitFor { "${again.formFieldWorkspaceName.getText()}".ifEmpty { null } })
        assertEquals("Leeds", "${again.formFieldTownCity.getText()}")
        assertEquals("LS1 4AP", "${again.formFieldPostCode.getText()}")
    }
}
