/*
 * Runs the onboarding permission step for the permissions in `PermissionConstants.PERMISSIONS`,
 * with every exit going through `coordinator.showCompleted`. If the permissions are already held,
 * the fragment forwards at once. Otherwise it fills the screen with contacts-access text and
 * images. The allow button starts a multi-permission request whose result callback advances only
 * when all permissions were granted, and shows a confirmation dialog otherwise. Skipping also
 * advances, and back presses are swallowed.
 */
package com.raltafen.chalkboard.ui.onboarding.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import databinding.FragmentOnboardingPermissionsBinding
import app.dialog.callbacks.ConfirmListener
import app.onboarding3.OnboardingPermissionsFragmentArgs
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.get
import permissions.PermissionChecker
import permissions.PermissionConstants

class OnboardingPermissionsFragment : BindingFragment<FragmentOnboardingPermissionsBinding>() {

    // region setup
    private val coordinator by lazy { get<OnboardingCoordinator>() }
    /**
     * Despite the name, this is used only to show the denial dialog in
     * `showPermissionDeniedDialog`.
     */
    private val confirmationDialogViewModel by lazy { get<ErrorNavigator>() }
    private val permissionChecker by lazy { get<PermissionChecker>() }

    private val args: OnboardingPermissionsFragmentArgs by navArgs()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPermissionsBinding =
            FragmentOnboardingPermissionsBinding::inflate

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        if (isGranted.all { it.value }) {
            // Reached when every entry in the result map is true. An empty map also passes `all
            // {}` and advances.
            coordinator.showCompleted(findNavController())
        } else {
            // Any single denial, for example one false entry among several true ones, lands here
            // instead of advancing.
            showPermissionDeniedDialog()
        }
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If `binding` is null, none of the screen setup or click listeners run, but the
        // back-press callback below is still registered.
        binding?.let { binding ->
            if (!permissionChecker.hasPermissions(
                            context,
                            *PermissionConstants.PERMISSIONS
                    )
            ) {
                binding.run {
                    imgPermissionIcon.setImageResource(R.drawable.ic_customers)
                    txtTitle.text = getString(R.string.onboarding_contacts_permissions_title)
                    txtRationale.text = getString(R.string.onboarding_contacts_permissions_rationale)
                    imgPermissionIllustration.setImageResource(R.drawable.allow_contacts_access_illustration)
                    btnAllowAccess.setButtonTextViewText(
                            getString(R.string.onboarding_contacts_permissions_cta1)
                    )
                }
            } else {
                // The permissions are already granted, so this navigates straight away from
                // `onViewCreated`. The listeners below are still attached to the view being left.
                coordinator.showCompleted(findNavController())
            }
            binding.btnAllowAccess.setOnClickListener {
                permissionLauncher.launch(PermissionConstants.PERMISSIONS)
            }
            binding.btnSkip.setOnClickListener {
                coordinator.showCompleted(findNavController())
            }
        }

        // Disable back navigation on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {  }
    }

    private fun showPermissionDeniedDialog() {
        // `error` is passed as null because all the dialog's content comes from the model built by
        // `ErrorDialogFactory`.
        confirmationDialogViewModel.showErrorDialog(
                findNavController(),
                error = null,
                viewModel = ErrorDialogFactory.create(
                        callback = object : ConfirmListener {
                            override fun onConfirmed() = coordinator.showCompleted(findNavController())
                            override fun onDismissed() {}
                        },
                        iconRes = R.drawable.ic_question,
                        title = getString(R.string.are_you_sure),
                        message = getString(R.string.onboarding_contacts_permissions_denied_body),
                        details = getString(R.string.go_back),
                        rightButtonText = getString(R.string.yes_i_am_sure),
                )
        )
    }
}
