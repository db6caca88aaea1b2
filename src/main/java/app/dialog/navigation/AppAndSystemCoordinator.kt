package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.raltafen.chalkboard.ui.custom.dialogs.PermissionDeniedDialog

/**
 * App lifecycle, permission and version-update actions; modal button handling comes from
 * ModalCoordinator.
 */
interface AppAndSystemCoordinator: ModalCoordinator {
    fun onPermissionDenied(dialog: PermissionDeniedDialog)

    fun handleAppResume()

    fun handleAppStart()

    fun checkAppVersion(activity: FragmentActivity)

    fun promptAppUpdate(navigationController: NavController)

    /** Closes the update-recommended sheet; the next prompt waits for the reminder interval. */
    fun updateRecommendedDefer()
}
