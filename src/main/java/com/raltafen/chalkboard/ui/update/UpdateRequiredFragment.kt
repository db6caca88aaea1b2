/*
 * Screen shown when an update is required. Its single button passes control to the injected
 * coordinator's start handling. Views come from the inflater object below, and the listener is set
 * in onViewCreated.
 */
package com.raltafen.chalkboard.ui.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.navigation.AppAndSystemCoordinator
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentUpdateRequiredBinding
import org.koin.android.ext.android.inject

class UpdateRequiredFragment :
    BindingFragment<FragmentUpdateRequiredBinding>() {

    val dependency: AppAndSystemCoordinator by inject()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialise ui components
        binding?.apply {
            openButton.setOnClickListener {
                dependency.handleAppStart()
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateRequiredBinding =
        BindingInflater

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the status bar tint is applied again
        // whenever the fragment comes back to the foreground.
        activity?.apply {
            window.statusBarColor = getColor(R.color.white20Transparent)
        }
    }


    /**
     * Stateless, so this one object serves every getBindingInflater() call; the arguments pass
     * straight to inflate as inflater, parent and attachToParent.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateRequiredBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
            FragmentUpdateRequiredBinding.inflate(p1, p2, p3)
    }
}
