/*
 * Handles app-level events. A permission denial clears dialogs and pops cancelable sheets, and
 * both app start and resume restart the app through the navigator. The two version checks fetch
 * the server's answer with OkHttp. checkAppVersion shows update sheets through the navigator with
 * an activity. promptAppUpdate navigates a NavController instead and limits recommended prompts
 * with the preference store's timestamp and request flag. Both post their UI work to the main
 * looper through the runnable classes, and updateRecommendedDefer dismisses any recommended sheet
 * that is showing.
 */
package app.dialog.navigation

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.voip.AppVersion
import app.voip.DataStore
import app.voip.VersionCheckCallback
import app.voip.VersionFetchCallback
import app.preferences.PreferenceStore
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.update.UpdateRecommendedDialogFragment
import com.raltafen.chalkboard.ui.custom.dialogs.PermissionDeniedDialog
import com.raltafen.chalkboard.utilities.VersionCheckResult
import androidx.navigation.NavController
import com.raltafen.chalkboard.network.ServerAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * appAndSystemNavigator and settings are not private because the runnable classes reach them
 * through owner.
 */
class AppAndSystemCoordinatorImpl(private val modalCoordinator: ModalCoordinator,
                                  val appAndSystemNavigator: AppAndSystemNavigator,
                                  val dataStore: DataStore,
                                  val settings: PreferenceStore) : AppAndSystemCoordinator, ModalCoordinator by modalCoordinator {

    /**
     * Dialogs are cleared before the fragments of the dialog's parent manager are popped; popping
     * stops at the first non-cancelable sheet.
     */
    override fun onPermissionDenied(dialog: PermissionDeniedDialog) {
        appAndSystemNavigator.clearDialogs()
        // parentFragmentManager throws IllegalStateException if the dialog is no longer attached
        // to a manager.
        appAndSystemNavigator.popFragments(dialog.parentFragmentManager.fragments)
    }

    override fun handleAppResume() {
        appAndSystemNavigator.restartApp()
    }

    /**
     * Start and resume take the same restart path.
     */
    override fun handleAppStart() {
        appAndSystemNavigator.restartApp()
    }

    override fun checkAppVersion(activity: FragmentActivity) {
        // A failed result (getOrNull returns null) and any value other than the two update results
        // are ignored.
        val onResult: (Result<VersionCheckResult>) -> Unit = { result ->
            result.getOrNull()?.let {
                when (it) {
                    VersionCheckResult.UPDATE_RECOMMENDED -> {
                        // The elvis branch runs only if getMainLooper returns null, and then the
                        // sheet is shown directly on the current thread.
                        Looper.getMainLooper()?.also {
                            Handler(Looper.getMainLooper()).post(ShowRecommendedUpdateRunnable(this, activity))
                        } ?: appAndSystemNavigator.showUpdateRecommended(activity)
                    }
                    VersionCheckResult.UPDATE_REQUIRED -> {
                        Looper.getMainLooper()?.also {
                            Handler(Looper.getMainLooper()).post(ShowRequiredUpdateRunnable(this, activity))
                        } ?: appAndSystemNavigator.showUpdateRequired(activity)
                    }
                    else -> {
                    }
                }
            }
        }
        // The local version is a literal that promptAppUpdate repeats, so both places must change
        // together.
        val callback = VersionCheckCallback(AppVersion("4.0.4"), onResult)
        // Each check builds a new OkHttpClient, so no connection pool is shared between calls.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(ServerAddress.of("chalkboard.appversion.url", "https://app.vendor.example/mobile/app-version/android"))
            .build()
        // enqueue runs the request asynchronously, so this method returns before any result
        // arrives.
        client.newCall(request).enqueue(VersionFetchCallback(callback))
    }

    /**
     * Performs the same fetch as checkAppVersion, but navigates by destination id instead of
     * showing sheets through the navigator.
     */
    override fun promptAppUpdate(navigationController: NavController) {
        val onResult: (Result<VersionCheckResult>) -> Unit = { result ->
            result.getOrNull()?.let {
                when (it) {
                    // Example: with the flag false and a stored timestamp of 0, no prompt ever
                    // appears. With a timestamp 8 days old, toDays gives 8, which is at least 7,
                    // so the sheet shows and both settings reset.
                    VersionCheckResult.UPDATE_RECOMMENDED -> {
                        Looper.getMainLooper()?.also {
                            // On the main thread, RecommendedUpdateReminderRunnable applies the
                            // same gate as the fallback below.
                            Handler(Looper.getMainLooper()).post(RecommendedUpdateReminderRunnable(this, navigationController))
                        } ?: run {
                            // Show when a check was requested or at least 7 days have passed since the last one
                            // `settings.appUpdateCheckTimestamp != 0L` will prevent it from displaying immediately
                            if (settings.shouldCheckForAppUpdate || (settings.appUpdateCheckTimestamp != 0L && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - settings.appUpdateCheckTimestamp) >= 7L)) {
                                // Update the last check timestamp
                                settings.appUpdateCheckTimestamp = System.currentTimeMillis()
                                // Once the flag is cleared, only the seven-day gate can allow the
                                // next prompt.
                                settings.shouldCheckForAppUpdate = false
                                // Display the dialog
                                navigationController.navigate(R.id.app_update_recommended, null, null, null)
                            }
                        }
                    }
                    // A required update has no gate and navigates every time the check reports it.
                    VersionCheckResult.UPDATE_REQUIRED -> {
                        Looper.getMainLooper()?.also {
                            Handler(Looper.getMainLooper()).post(RequiredUpdateNoticeRunnable(navigationController))
                        } ?: navigationController.navigate(R.id.app_update_required, null, null, null)
                    }
                    else -> {
                    }
                }
            }
        }
        val callback = VersionCheckCallback(AppVersion("4.0.4"), onResult)
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(ServerAddress.of("chalkboard.appversion.url", "https://app.vendor.example/mobile/app-version/android"))
            .build()
        client.newCall(request).enqueue(VersionFetchCallback(callback))
    }

    /**
     * The sheet stands in the resumed activity's fragments, or in its navigation host's when it
     * was navigated to.
     */
    override fun updateRecommendedDefer() {
        // Returns silently when the current context is not a FragmentActivity.
        val activity = ChalkboardApplication.ApplicationContextProvider.currentContext() as? FragmentActivity ?: return
        // Only one level of children is searched, so a sheet nested deeper stays open.
        activity.supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<UpdateRecommendedDialogFragment>()
            .forEach { it.dismiss() }
    }
}
