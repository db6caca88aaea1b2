/*
 * Handles update prompts and opens outside screens: the store listing for this package and its
 * system settings page. Dialog and fragment display go through the delegated modal navigator,
 * except the recommended-update dialog, which shows itself.
 */
package app.dialog.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.ui.update.UpdateRecommendedDialogFragment
import com.raltafen.chalkboard.ui.update.UpdateRequiredFragment
import phonebook.helpers.NoOpLambda
import phonebook.helpers.startActivityOr

class UpdateAwareNavigator(private val modalNavigator: ModalNavigator)
    : AppAndSystemNavigator,
        ModalNavigator by modalNavigator {

    override fun showUpdateRecommended(activity: FragmentActivity?) {
        activity?.let {
            // Looks for an existing recommended-update fragment so repeated calls don't stack
            // copies; a null activity shows nothing.
            val fragment = it.supportFragmentManager.fragments.filterIsInstance<UpdateRecommendedDialogFragment>()
            if (fragment.isEmpty()) {
                val updateFragment = UpdateRecommendedDialogFragment()
                updateFragment.show(it.supportFragmentManager, "Update App Dialog Fragment")
            }
        }
    }

    override fun showUpdateRequired(activity: FragmentActivity?) {
        showFragment(activity, UpdateRequiredFragment())
    }

    override fun restartApp() {
        // Without an application context there is no package name, so nothing opens.
        val packageName = ChalkboardApplication.appContext()?.packageName ?: return
        // Prefers the store app and falls back to the store web page
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            // The new-task flag lets the intent start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.startActivityOr(intent, NoOpLambda)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.startActivityOr(intent, NoOpLambda)
        }
    }

    override fun clearDialogs() {
        val context = ChalkboardApplication.appContext()
        // A null context opens nothing.
        if(context != null) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds package:<name>, the form the app-details settings action reads to pick the
            // app.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            intent.startActivityOr(intent, NoOpLambda)
        }
    }

}
