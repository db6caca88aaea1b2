/*
 * Shows the onboarding auto-reply step and decides when onboarding ends. Onboarding ends when the
 * user presses skip, or when the view model's missedCallEnabled becomes true after the turn-on
 * button asks it to check. View model errors open an error dialog through the navigator. Back
 * presses are swallowed, and after one second the content scrolls to its end.
 */
package com.raltafen.chalkboard.ui.onboarding.autoreply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.autoreply.AutoReplyViewModel
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.databinding.FragmentOnboardingAutoReplyBinding
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class OnboardingAutoReplyFragment : BindingFragment<FragmentOnboardingAutoReplyBinding>() {

    /**
     * Resolved from Koin only on first use, so the lookup happens after the fragment is attached.
     */
    val coordinator: OnboardingCoordinator by lazy {
        getKoin().get()
    }

    private val autoReplyHandler: ErrorNavigator by lazy {
        getKoin().get()
    }

    private val viewModel: AutoReplyViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                autoReplyHandler.showErrorDialog(
                    findNavController(),
                    it,
                    ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)
                )
            }
        }

        // Only an explicit true ends onboarding; false or null leave the user on this step.
        viewModel.missedCallEnabled.observe(viewLifecycleOwner) {
            if (it == true) {
                coordinator.finishOnboarding(findNavController())
            }
        }

        binding?.apply {
            btnSkip.setOnClickListener {
                coordinator.finishOnboarding(findNavController())
            }

            btnTurnOnAutoReply.setOnClickListener {
                viewModel.checkAutoReplyOn(requireActivity())
            }
        }

        // The empty callback consumes back presses while the view is alive, so back cannot leave
        // this step.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

        }

        // Scroll to the bottom after a one-second delay
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // The Timer calls run on a background thread, hence the hop to the UI thread; the
                // null checks skip the scroll if the fragment or view is already gone.
                activity?.runOnUiThread { binding?.apply {
                    contentScroll?.run {
                        val lastChild = getChildAt(childCount - 1)
                        val lastChildBottom = lastChild.bottom + paddingBottom
                        // Distance from the visible bottom to the content end: with bottom 1500,
                        // padding 20, scrollY 0 and height 800, it scrolls down by 720.
                        val scrollPosition = lastChildBottom - (scrollY + height)
                        smoothScrollBy(0, scrollPosition)
                    }
                } }
            }
        }, 1000)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingAutoReplyBinding =
        FragmentOnboardingAutoReplyBinding::inflate
}
