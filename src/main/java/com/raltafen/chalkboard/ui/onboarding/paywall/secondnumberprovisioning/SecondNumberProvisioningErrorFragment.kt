/*
 * Shows a screen whose only button asks the injected coordinator to navigate to the auto-reply
 * step. A no-op back callback bound to the view lifecycle swallows back presses, so leaving this
 * screen is only possible through that button.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall.secondnumberprovisioning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import databinding.FragmentSecondNumberErrorBinding
import org.koin.android.ext.android.get

class SecondNumberProvisioningErrorFragment : BindingFragment<FragmentSecondNumberErrorBinding>() {

    private val coordinator: OnboardingCoordinator by lazy { get<OnboardingCoordinator>() }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSecondNumberErrorBinding = FragmentSecondNumberErrorBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // `binding` is nullable, so if it is null no listener is attached and the screen has no
        // way forward.
        binding?.btnChooseADifferentNumber?.setOnClickListener {
            coordinator.showAutoReply(findNavController())
        }

        // Disable back navigation on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {  }
    }
}
