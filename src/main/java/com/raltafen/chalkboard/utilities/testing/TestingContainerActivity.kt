/*
 * Hosts a navigation fragment container and, once created, loads into it the navigation graph
 * whose resource id comes in the launching intent's extras. The layout is inflated through the
 * binding's inflate function, which createBinding returns.
 */
package com.raltafen.chalkboard.utilities.testing

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import app.ui.multiselect.BaseBindingActivity
import com.raltafen.chalkboard.R
import databinding.ActivityTestingContainerBinding

class TestingContainerActivity :
    BaseBindingActivity<ActivityTestingContainerBinding>(false) {

    override fun createBinding(): (LayoutInflater) -> ActivityTestingContainerBinding =
        ActivityTestingContainerBinding::inflate

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This runs in onPostCreate, after onCreate has set the content view, so the container
        // fragment can be found; the cast throws if it is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHost.navController
        val args = intent?.extras

        // Without extras setGraph is skipped; if the extras lack the key, getInt returns 0 and
        // that is passed as the graph id.
        args?.let {
            navController.setGraph(it.getInt("testingGraphId"))
        }

    }

}
