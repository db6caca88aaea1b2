package com.raltafen.chalkboard.routing

import androidx.fragment.app.v_2
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.utilities.UserStatus
import androidx.navigation.NavController
import o6.z_2

/**
 * Drives the onboarding screens, saves the user and workspace names, and routes away from the
 * splash screen by user status.
 */
interface OnboardingCoordinator {
    /**
     * Each step maps to a screen that navigateToStep can open; COMPLETED is the last.
     */
    enum class Step {
        SECOND_NUMBER_SELECTION,
        PAYWALL,
        USER_NAME_CAPTURING,
        WORKSPACE_NAME_CAPTURING,
        PERMISSIONS_REQUESTS,
        AUTO_REPLY,
        COMPLETED,
    }

    fun showWelcome(navigator: NavController)
    fun showPaywall(navigator: NavController)
    fun showUserNameCapture(navigator: NavController)
    fun showWorkspaceNameCapture(navigator: NavController)
    fun showPermissionRequests(navigator: NavController)
    fun showAutoReply(navigator: NavController)
    fun showCompleted(navigator: NavController)
    fun navigateToStep(host: z_2, step: Step)
    fun routeFromSplash(
        splashActivity: SplashActivity,
        userStatus: UserStatus,
        userId: String,
        businessId: String,
        userName: String,
    )
    fun saveWorkspaceName(navigator: NavController, businessName: String, userId: String)
    fun saveUserName(navigator: NavController, firstName: String, lastName: String)
    fun finishOnboarding(navigator: NavController)
    fun onNumberSelected(host: z_2, chalkboardNumber: PhoneNumber)

    /**
     * Code entry and number confirmation take only a navigator, a fragment and user details, with
     * no host.
     */
    fun showCodeEntry(navigator: NavController, userId: String)
    fun showPhoneNumberConfirmation(
        fragment: v_2,
        navigator: NavController,
        userId: String,
        chalkboardNumber: PhoneNumber,
    )
}
