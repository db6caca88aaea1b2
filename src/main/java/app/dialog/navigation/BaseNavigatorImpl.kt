/*
 * Adds fragments to an activity's container in a plain transaction and decides whether a dialog
 * may open, judging only by the last entry in the fragment manager's list.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.multiselect.BindingFragment
import app.dialog.callbacks.AppBottomSheet
import com.raltafen.chalkboard.R
import logging.DebugLog

class BaseNavigatorImpl: BaseNavigator {
    override fun showFragment(activity: FragmentActivity?, fragment: BindingFragment<*>) {
        try {
            // With a null activity the chain stops and nothing is added.
            activity?.supportFragmentManager?.let {
                it.beginTransaction()
                        .add(R.id.container, fragment)
                        .commit()
            }
        } catch (e: Exception) {
            // A failed transaction, such as a commit after state was saved, is reported and
            // swallowed, so the caller doesn't see it.
            DebugLog.get().report(e)
        }
    }

    // An initialized bottom sheet on top blocks any new dialog
    override fun canShowDialog(fragmentManager: FragmentManager): Boolean {
        // An empty list gives null, which is no AppBottomSheet, so the result is true.
        val currentTop = fragmentManager.fragments.lastOrNull()
        if (currentTop is AppBottomSheet) {
            if (currentTop.initialized){
                return false
            }
        }
        return true
    }
}
