package com.raltafen.chalkboard.routing

import androidx.fragment.app.v_2
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.utilities.UserStatus
import o6.n_2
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

    fun showWelcome(navigator: n_2)
    fun showPaywall(navigator: n_2)
    fun showUserNameCapture(navigator: n_2)
    fun showWorkspaceNameCapture(navigator: n_2)
    fun showPermissionRequests(navigator: n_2)
    fun showAutoReply(navigator: n_2)
    fun showCompleted(navigator: n_2)
    fun navigateToStep(host: z_2, step: Step)
    fun routeFromSplash(
        splashActivity: SplashActivity,
        userStatus: UserStatus,
        userId: String,
        businessId: String,
        userName: String,
    )
    fun saveWorkspaceName(navigator: n_2, businessName: String, userId: String)
    fun saveUserName(navigator: n_2, firstName: String, lastName: String)
    fun finishOnboarding(navigator: n_2)
    fun onNumberSelected(host: z_2, chalkboardNumber: PhoneNumber)

    /**
     * Code entry and number confirmation take only a navigator, a fragment and user details, with
     * no host.
     */
    fun showCodeEntry(navigator: n_2, userId: String)
    fun showPhoneNumberConfirmation(
        fragment: v_2,
        navigator: n_2,
        userId: String,
        chalkboardNumber: PhoneNumber,
    )
}
