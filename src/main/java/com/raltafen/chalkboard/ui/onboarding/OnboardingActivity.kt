/*
 * Hosts the onboarding navigation graph and drives it from outside the fragments. onCreate takes
 * the controller from R.id.container and lets an optional Step extra replace the view model's
 * startStep. It then asks the coordinator to navigate there only on a fresh start, because a
 * restored back stack is already in place. onResume hands the same controller to the update
 * prompt, and onStart watches the current entry's "selectedNumber" result.
 */
package com.raltafen.chalkboard.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.ui.multiselect.BaseBindingActivity
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ActivityOnboardingBinding
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import app.dialog.navigation.AppAndSystemCoordinator
import onboarding.OnboardingViewModel
import onboarding.SelectedNumberHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding Activity
 *
 */
class OnboardingActivity : BaseBindingActivity<ActivityOnboardingBinding>(true) {

    private val viewModel by viewModel<OnboardingViewModel>()
    private val coordinator by inject<OnboardingCoordinator>()
    private val navigationHandler by inject<AppAndSystemCoordinator>()

    private lateinit var navController: NavHostController
    private var observedNumber: LiveData<String>? = null

    override fun createBinding(): (LayoutInflater) -> ActivityOnboardingBinding =
            ActivityOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast expects R.id.container to hold a NavHostFragment; onStart uses this field
        // without checking it.
        navController =
                (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController as NavHostController
        (intent.getSerializableExtra(EXTRA_START_POINT) as? OnboardingCoordinator.Step)?.let {
            // The view model keeps the step across configuration changes; a missing or non-Step
            // extra leaves startStep as it was.
            viewModel.startStep = it
        }
        // do not navigate again if it is already there
        if (savedInstanceState == null) {
            coordinator.navigateToStep(navController, viewModel.startStep)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::navController.isInitialized) {
            navigationHandler.promptAppUpdate(navController)
        }
    }

    /**
     * Called when the activity is starting up.
     */
    override fun onStart() {
        super.onStart()
        // The identity check registers one observer per LiveData: the same instance is skipped,
        // while a new one first clears the old one's observers.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("selectedNumber")
            ?.takeIf { it !== observedNumber }
            ?.also {
                observedNumber?.removeObservers(this)
                observedNumber = it
            }
            ?.observe(
                this,
                SelectedNumberHandler(this)
            )
    }

    companion object {

        const val EXTRA_START_POINT = "EXTRA_START_POINT"
    }
}
