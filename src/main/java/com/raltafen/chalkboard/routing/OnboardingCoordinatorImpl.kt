package com.raltafen.chalkboard.routing

import app.dialog.navigation.AccountCoordinator
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthService
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import com.raltafen.chalkboard.utilities.UserStatus
import app.navigation2.AutoReplyNavigator
import app.navigation2.ErrorNavigator
import app.navigation2.ExternalLinks
import app.navigation2.NavigationOptions
import app.navigation2.UrlLauncher
import app.navigation2.PhoneNumberNavigator
import app.graphql.ActionShowPaywall
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import logging.DebugLog
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import permissions.PermissionChecker
import permissions.PermissionConstants
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.AudioRecorderApi
import app.voip.UserStatusChecker

/**
 * Mobile Coordinator responsible for Onboarding flow navigation.
 */

class OnboardingCoordinatorImpl(
    private val productAnalytics: AnalyticsTracker,
    private val dataService: AuthService,
    private val permissionsChecker: PermissionChecker,
    private val settings: PreferenceStore,
    private val userStatusChecker: UserStatusChecker,
    private val tokenHandler: AudioRecorderApi,
    private val accountsCoordinator: AccountCoordinator,
    private val errorCoordinator: ErrorNavigator,
    private val dialogAndDrawerCoordinator: DialogNavigator,
    private val webFlowCoordinator: PhoneNumberNavigator,
    private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : OnboardingCoordinator {
    /**
     * Resolved from Koin on first access, so nothing is looked up until finishOnboarding runs.
     */
    private val autoReplyCoordinator: AutoReplyNavigator by lazy {
        AutoReplyKoinComponent().lazyCoordinator
    }
    private val logOutViewModel: LogOutCurrentSessionDialogViewModel by lazy {
        LogOutKoinComponent().lazyViewModel
    }
    /**
     * State carried between steps. progressBarForced turns true once any capture step has been
     * picked, and nothing here resets it.
     */
    private var userStatus: UserStatus? = null
    private var conversationId: String? = null
    private var conversationNodeId: String? = null
    private var phoneNumberId: String? = null
    private var selectedPhoneNumber: PhoneNumber? = null
    private var progressBarForced = false

    /**
     * The static helpers take the coordinator explicitly and read its private state through it.
     */
    companion object {
        private fun navigateToMain(
            navigationController: NavController,
            conversationId: String?,
            conversationNodeId: String?,
            phoneNumberId: String?
        ) {
            val bundle = Bundle().apply {
                putString("conversationId", conversationId)
                putString("conversationNodeId", conversationNodeId)
                putString("phoneNumberId", phoneNumberId)
            }

            // CLEAR_TOP with SINGLE_TOP reuses an existing main activity and drops everything
            // above it, rather than stacking a second copy.
            navigationController.navigate(
                R.id.action_showMainActivity,
                bundle,
                null,
                ActivityNavigatorExtras(
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            )
        }

        @Suppress("CognitiveComplexMethod")
        private fun navigateToStep(
            coordinator: OnboardingCoordinatorImpl,
            navigationController: NavController,
            step: OnboardingCoordinator.Step
        ) {
            // The first matching branch wins. Each step reads coordinator state that
            // computeNextStep or the callbacks have set.
            val navOptions = NavigationOptions.DEFAULT
            when (step) {
                OnboardingCoordinator.Step.USER_NAME_CAPTURING -> {
                    navigationController.navigate(
                        R.id.action_showUserNameDataCapture,
                        Bundle(),
                        navOptions,
                        null
                    )
                }

                OnboardingCoordinator.Step.WORKSPACE_NAME_CAPTURING -> {
                    navigationController.navigate(
                        R.id.action_showBusinessNameDataCapture,
                        Bundle(),
                        navOptions,
                        null
                    )
                }

                OnboardingCoordinator.Step.PAYWALL -> {
                    // Without an id there is nothing to open, so control goes to the error
                    // coordinator instead.
                    val id = coordinator.getPhoneNumberId()
                        ?: return coordinator.errorCoordinator.hideError(navigationController)
                    coordinator.webFlowCoordinator.openCountryPicker(navController = navigationController, countryCode = id)
                }

                OnboardingCoordinator.Step.SECOND_NUMBER_SELECTION -> {
                    val number = coordinator.userPhoneNumberRepository
                    // This step needs a user status and at least one phone number source, either
                    // the repository entry or a number the user already picked.
                    if (coordinator.userStatus == null ||
                        (number.getSelectedPhoneNumberEntry() == null && coordinator.selectedPhoneNumber == null)
                    ) {
                        return coordinator.errorCoordinator.hideError(navigationController)
                    }

                    // The repository entry is preferred, but only when both its identity and its
                    // display text are set. Otherwise the number picked earlier is used.
                    val phoneNumberEntity =
                        if (number.getSelectedPhoneNumberEntry()
                                ?.identity != null && number.getSelectedPhoneNumberEntry()
                                ?.identityDisplay != null
                        ) {
                            PhoneNumber(
                                null,
                                phoneNumberE164 = number.getSelectedPhoneNumberEntry()?.identity ?: "",
                                phoneNumberDisplay = number.getSelectedPhoneNumberEntry()
                                    ?.identityDisplay
                            )
                        } else {
                            coordinator.selectedPhoneNumber
                                ?: return coordinator.errorCoordinator.hideError(navigationController)
                        }

                    // phoneNumberVerified is true after onNumberSelected and false after
                    // showPhoneNumberConfirmation.
                    navigationController.navigate(
                        ActionShowPaywall(
                            phoneNumberEntity,
                            coordinator.phoneNumberVerified
                        ),
                        navOptions
                    )
                }

                OnboardingCoordinator.Step.PERMISSIONS_REQUESTS -> {
                    // The progress bar shows if any capture step was routed through, or if the
                    // auto reply screen has not been seen yet.
                    val shouldShowProgress =
                        coordinator.progressBarForced || !coordinator.settings.onboardingAutoReplyScreenSeen

                    val bundle = Bundle().apply {
                        putBoolean("progressBarVisible", shouldShowProgress)
                    }

                    navigationController.navigate(R.id.action_showPermissionsScreen, bundle, navOptions, null)
                }

                OnboardingCoordinator.Step.AUTO_REPLY -> {
                    val bundle = Bundle()
                    navigationController.navigate(R.id.action_showAutoReplyScreen, bundle, navOptions, null)
                }

                OnboardingCoordinator.Step.COMPLETED -> {
                    navigateToMain(
                        navigationController,
                        coordinator.conversationId,
                        coordinator.conversationNodeId,
                        coordinator.phoneNumberId
                    )
                }
            }
        }
    }

    private var pendingWorkspaceName: String? = null
    private var pendingAccountId: String? = null
    private var phoneNumberVerified: Boolean = true
    private var permissionsPromptShown: Boolean = false

    /**
     * The coordinator to navigate from the Splash fragment to the Onboarding Activity or Main
     * Application Activity.
     * @param activity used to start the onboarding activity to potentially finish a flow.
     * @param userStatus The user status used to determine the start point of the onboarding flow.
     * @param conversationId passed to the main Activity to show active chat.
     * @param conversationNodeId passed to the main Activity to scroll to a specific section of the chat.
     * @param phoneNumberId the identifier for the selected phone number.
     */
    override fun routeFromSplash(
        activity: SplashActivity,
        userStatus: UserStatus,
        conversationId: String?,
        conversationNodeId: String?,
        phoneNumberId: String?
    ) {
        // Clears any earlier pick so it cannot make shouldRequireSubscription choose the paywall
        // on a fresh start.
        selectedPhoneNumber = null
        this.userStatus = userStatus
        this.conversationId = conversationId
        this.conversationNodeId = conversationNodeId
        this.phoneNumberId = phoneNumberId

        // computeNextStep writes flags and settings, so it is called once and its result is
        // reused.
        when (val step = computeNextStep()) {
            OnboardingCoordinator.Step.COMPLETED -> {
                MainActivity.launch(
                    activity = activity,
                    customerId = conversationId,
                    conversationNodeId = conversationNodeId,
                    phoneNumberId = phoneNumberId,
                    sourceIntent = activity.intent,
                )
            }

            else -> {
                val startActivityIntent =
                    Intent(activity, OnboardingActivity::class.java).apply {
                        // The step is sent as an extra, so OnboardingActivity can start at it.
                        putExtra("EXTRA_START_POINT", step)
                    }

                activity.startActivity(startActivityIntent)
                // Finishing the splash keeps Back from returning to it.
                activity.finish()
            }
        }
    }

    /**
     * Navigates to the given step of the Onboarding Flow, or to the computed next step when none is given.
     * @param navController used to perform navigation.
     * @param step The step to navigate to.
     */
    override fun navigateToStep(
        navController: NavHostController,
        step: OnboardingCoordinator.Step?
    ) = step?.let { navigateToStep(this, navController, it) } ?: proceedToNextStep(navController)


    private fun completeOnboarding(navigationController: NavController) {
        // Both flags are stored before analytics and navigation.
        settings.apply {
            onboardingAutoReplyScreenSeen = true
            setOnboardingCompleted(true)
        }

        productAnalytics.logOnboardingCompleted()
        navigateToMain(
            navigationController = navigationController,
            conversationId = conversationId,
            conversationNodeId = conversationNodeId,
            phoneNumberId = phoneNumberId
        )
    }

    /**
     * An empty business name counts as missing, so the pending value typed during onboarding is
     * used instead.
     */
    private fun getWorkspaceName() = userStatus?.businessName.takeIf { !it.isNullOrEmpty() }
        ?: pendingWorkspaceName

    /**
     * Falls back to the value kept by saveUserName when the status has no country code.
     */
    private fun getPhoneNumberId() = userStatus?.countryCode ?: pendingAccountId

    /**
     * Order sets priority: second number, subscription, user name, workspace name, permissions,
     * then completed. Some branches also write state. Capturing the user name clears the stored
     * completion flag.
     */
    private fun computeNextStep(): OnboardingCoordinator.Step = when {
        shouldSelectSecondNumber() -> {
            progressBarForced = true
            OnboardingCoordinator.Step.SECOND_NUMBER_SELECTION
        }

        shouldRequireSubscription() -> {
            progressBarForced = true
            OnboardingCoordinator.Step.PAYWALL
        }

        shouldCaptureUserName() -> {
            progressBarForced = true
            settings.setOnboardingCompleted(false)
            OnboardingCoordinator.Step.USER_NAME_CAPTURING
        }

        shouldCaptureWorkspaceName() -> {
            progressBarForced = true
            OnboardingCoordinator.Step.WORKSPACE_NAME_CAPTURING
        }

        shouldShowPermissions() -> {
            permissionsPromptShown = true
            // This stored time is the reference for the 7-day check in shouldShowPermissions.
            settings.permissionsScreenOnboardingSeenTime = System.currentTimeMillis()
            OnboardingCoordinator.Step.PERMISSIONS_REQUESTS
        }

        else -> OnboardingCoordinator.Step.COMPLETED
    }

    private fun shouldSelectSecondNumber(): Boolean =
        userStatus?.phoneNumberSelectionRequired ?: false

    private fun shouldRequireSubscription(): Boolean {
        // A null userStatus gives a null status, which is not in the list, so it counts as active.
        // UNKNOWN__ is handled like INACTIVE.
        val isSubscriptionInactive = userStatus?.subscriptionStatus in listOf(
            SubscriptionEntitlementStatus.INACTIVE,
            SubscriptionEntitlementStatus.UNKNOWN__
        )
        // && binds tighter than ||. This is inactive || (a number was picked &&
        // phoneNumberVerified).
        return isSubscriptionInactive || selectedPhoneNumber != null && phoneNumberVerified
    }

    /**
     * A null userStatus also counts as a missing name.
     */
    private fun shouldCaptureUserName(): Boolean = userStatus?.userName.isNullOrEmpty()

    private fun shouldCaptureWorkspaceName(): Boolean = getWorkspaceName().isNullOrEmpty()

    private fun shouldShowPermissions(): Boolean {
        // abs keeps a clock set backwards from shortening the gap. For example, a stored time 3
        // days ahead still yields 3 days.
        val timeSinceLastCheck = abs(
            System.currentTimeMillis() - settings.permissionsScreenOnboardingSeenTime
        )
        // Only the first two entries of PERMISSIONS are checked.
        val permissionsGranted = permissionsChecker.checkPermissions(
            *PermissionConstants.PERMISSIONS.copyOf(
                2
            )
        )

        // Shown at most once per coordinator instance, only after 7 days (604800000 ms) since the
        // stored time, and only while those permissions are not granted.
        return !permissionsPromptShown && timeSinceLastCheck >= TimeUnit.DAYS.toMillis(7) && !permissionsGranted
    }

    private fun proceedToNextStep(navigationController: NavController) {
        val nextStep = computeNextStep()
        navigateToStep(this, navigationController, nextStep)
    }

    /** Shows the subscription expired pop-up unless it is already the current destination.
    @param navigationController controller to perform navigation action.
     */
    override fun showWelcome(navigationController: NavController) {
        with(navigationController) {
            // Stops the same dialog from being stacked twice.
            if (currentDestination?.id == R.id.subscriptionExpiredPopUpMessageDialog) return@with
            navigate(R.id.action_paywallFragment_to_subscriptionExpiredPopUpMessageDialog, Bundle(), null, null)
        }
    }

    /**
     * Opens the privacy policy page.
     * @param navigationController controller to perform navigation action.
     */
    override fun showPaywall(navigationController: NavController) {
        UrlLauncher.openUrl(
            url = "https://www.vendor.example/privacy-policy/",
            noAppsInstalledError = ExternalLinks
        )
    }

    /**
     * Completes onboarding and navigates to the main screen.
     * @param navigationController controller to perform navigation action.
     */
    override fun showUserNameCapture(navigationController: NavController) {
        completeOnboarding(navigationController)
    }

    /**
     * Tracks that the auto reply setup was skipped and completes onboarding.
     * @param navigationController controller to perform navigation action.
     */
    override fun showWorkspaceNameCapture(navigationController: NavController) {
        productAnalytics.trackAutoReplySetupSkipped()
        completeOnboarding(navigationController)
    }

    /**
     * Stores the selected phone number and navigates to the paywall for it.
     * @param navigationController controller to perform navigation action.
     * @param selectedPhoneNumber info about phone number.
     */
    override fun onNumberSelected(
        navigationController: NavHostController,
        selectedPhoneNumber: PhoneNumber
    ) {
        this.selectedPhoneNumber = selectedPhoneNumber
        // With a number picked and this flag true, shouldRequireSubscription keeps choosing the
        // paywall.
        this.phoneNumberVerified = true

        // Goes straight to the paywall without computeNextStep, marking the subscription as
        // active.
        navigationController.navigate(ActionShowPaywall(selectedPhoneNumber, true))
        productAnalytics.trackSecondNumberSelected()
    }

    /**
     * Opens the terms page.
     * @param navigationController controller to perform navigation action.
     */
    override fun showPermissionRequests(navigationController: NavController) {
        UrlLauncher.openUrl(url = "https://vendor.example/terms/", noAppsInstalledError = ExternalLinks)
    }

    /**
     * Opens the web flow for the current phone number id, or hands over to the error coordinator when there is none.
     * @param navigationController controller to perform navigation action.
     */
    override fun showAutoReply(navigationController: NavController) {
        val id = getPhoneNumberId() ?: return errorCoordinator.hideError(navigationController)
        webFlowCoordinator.openCountryPicker(navController = navigationController, countryCode = id)
    }

    /**
     * Stores the user name and moves to the next onboarding step.
     * @param navigationController controller to perform navigation action.
     */
    override fun showCodeEntry(navigationController: NavController, userName: String) {
        // Has no effect when userStatus is null. Then shouldCaptureUserName stays true and the
        // same step is chosen again.
        userStatus?.userName = userName
        proceedToNextStep(navigationController)
    }

    /**
     * Tracks that auto reply was enabled and navigates to the Auto Reply Text edit dialog.
     * @param navigationController controller to perform navigation action.
     */
    override fun finishOnboarding(navigationController: NavController) {
        productAnalytics.trackAutoReplyEnabledInSetup()
        autoReplyCoordinator.navigateToAutoReplyTextEdit(
            navigationController,
            AutoReplyTextDialogMode.ONBOARDING
        )
    }

    override fun dismiss(navigationController: NavController) {
        navigationController.navigate(R.id.secondNumberProvisioningErrorFragment, null, NavigationOptions.DEFAULT, null)
    }

    /**
     * Called when the permissions are processed.
     *
     * @param navigationController controller to perform navigation action.
     */
    override fun showCompleted(navigationController: NavController) {
        // permissionsPromptShown is already true, so computeNextStep will not return to the
        // permissions step.
        settings.setOnboardingPermissionsScreenSeen(true)
        proceedToNextStep(navigationController)
    }

    /**
     * Keeps the given values where the user status has none and moves to the next onboarding step.
     * @param navigationController controller to perform navigation action.
     */
    override fun saveUserName(
        navigationController: NavController,
        userName: String?,
        workspaceName: String?
    ) {
        // Pending values are kept only where the status has none, so values from the server win.
        // userName is kept as the fallback read by getPhoneNumberId.
        if (getWorkspaceName().isNullOrEmpty()) pendingWorkspaceName = workspaceName
        if (getPhoneNumberId().isNullOrEmpty()) pendingAccountId = userName
        proceedToNextStep(navigationController)
    }

    /**
     * Asks to confirm logging out of the current session.
     * @param workspaceName header of the confirmation dialog
     * @param confirmMessage warning text of the confirmation dialog
     */
    override fun saveWorkspaceName(
        navigationController: NavController,
        workspaceName: String?,
        confirmMessage: String?
    ) {
        // Each call builds its own view model from the injected services.
        val logOutDialogViewModel = LogOutCurrentSessionDialogViewModel(
            dataService,
            tokenHandler,
            accountsCoordinator,
            productAnalytics
        )
        // On confirm, the user is logged out and the logout is tracked with the paywall as its
        // source.
        val simpleDialogModel = Confirm.Simple(header = workspaceName.orEmpty(),
                warning = confirmMessage.orEmpty(),
                onClickConfirm = {
                    logOutDialogViewModel.logoutUserWithCall()
                    productAnalytics.trackLogout(
                        reason = AnalyticsLogoutReason.USER_INITIATED,
                        source = AnalyticsLogoutSource.PAYWALL
                    )
                })


        dialogAndDrawerCoordinator.showSimpleConfirmation(
            navController = navigationController,
            confirm = simpleDialogModel
        )
    }

    /**
     * Reloads the user status after the paywall and continues onboarding with the given phone number.
     */
    override fun showPhoneNumberConfirmation(
        view: FragmentActivity?,
        navigationController: NavController,
        userName: String?,
        phoneNumber: PhoneNumber
    ) {
        // Nothing runs when view is null or has no lifecycle scope. The work is tied to that
        // scope.
        view?.lifecycleScope?.launch {
            try {
                val userStatus = userStatusChecker.fetchUserStatus()
                this@OnboardingCoordinatorImpl.userStatus = userStatus
                // The fresh status is stored first. The picked number and a false
                // phoneNumberVerified are set before computing the next step, so the paywall comes
                // back only if the status itself is inactive.
                userPhoneNumberRepository.invalidate()
                this@OnboardingCoordinatorImpl.selectedPhoneNumber = phoneNumber
                phoneNumberVerified = false
                proceedToNextStep(navigationController)
            } catch (exception: Exception) {
                exception.printStackTrace()
                DebugLog.getInstance().log(exception)
            }
        }
    }
}
