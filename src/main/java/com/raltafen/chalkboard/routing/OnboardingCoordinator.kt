/*
 * Declares the onboarding navigation contract. It has one call per screen, from welcome through
 * paywall, name capture, permissions and auto reply to completion. Further entry points route from
 * the splash screen by user status, save captured names, accept a chosen number, and show code
 * entry or number confirmation. Each call receives the NavController, NavHostController or
 * activity it should act on, and the interface itself holds no state.
 */
package com.raltafen.chalkboard.routing

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.utilities.UserStatus

interface OnboardingCoordinator {
    /**
     * These are the onboarding stages navigateToStep can jump to, ending with COMPLETED.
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
    /**
     * The step is nullable, so each implementation decides where a missing step leads.
     */
    fun navigateToStep(host: NavHostController, step: Step?)
    fun routeFromSplash(
        splashActivity: SplashActivity,
        userStatus: UserStatus,
        conversationId: String?,
        conversationNodeId: String?,
        phoneNumberId: String?,
    )
    fun saveWorkspaceName(navigator: NavController, businessName: String?, userId: String?)
    fun saveUserName(navigator: NavController, firstName: String?, lastName: String?)
    fun finishOnboarding(navigator: NavController)
    fun onNumberSelected(host: NavHostController, chalkboardNumber: PhoneNumber)

    /** After the picked number could not be provisioned (the paywall's error dialog closed): the provisioning error screen. */
    fun dismiss(navigator: NavController)

    /**
     * Here userId must be non-null, while saveWorkspaceName and showPhoneNumberConfirmation accept
     * a null id.
     */
    fun showCodeEntry(navigator: NavController, userId: String)
    fun showPhoneNumberConfirmation(
        fragment: FragmentActivity?,
        navigator: NavController,
        userId: String?,
        chalkboardNumber: PhoneNumber,
    )
}
