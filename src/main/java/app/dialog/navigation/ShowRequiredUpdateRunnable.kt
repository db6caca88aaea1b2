/*
 * Runnable posted to the main looper that asks the owner's navigator to show the required-update
 * sheet.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

class ShowRequiredUpdateRunnable(private val owner: AppAndSystemCoordinatorImpl, val activity: FragmentActivity) : Runnable {

    override fun run() {
        owner.appAndSystemNavigator.showUpdateRequired(activity)
    }

}
