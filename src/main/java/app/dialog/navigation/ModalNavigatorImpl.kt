package app.dialog.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.callbacks.AppBottomSheet
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import logging.DebugLog

class ModalNavigatorImpl(private val baseNavigator: BaseNavigator) : ModalNavigator, BaseNavigator by baseNavigator {

    /**
     * Walks the fragments in order and skips any that is not an AppBottomSheet. The first
     * non-cancelable sheet stops the walk and leaves later ones untouched. A null list does
     * nothing.
     */
    override fun popFragments(fragments: List<Fragment>?) {
        try {
            fragments?.forEach {
                if (it is AppBottomSheet) {
                    if (it.cancelable) {
                        val bottomSheet = it as AppBottomSheet?
                        // Check if bottomSheet is not null
                        if (bottomSheet != null) {
                            // Errors for one sheet are logged and the walk moves on to the next
                            // fragment.
                            try {
                                // Notify the fragment before the last one in the manager
                                if (bottomSheet.parentFragmentManager.fragments.size > 1) {
                                    // size - 2 is the second-to-last entry, e.g. index 1 of three;
                                    // with one fragment or none this is skipped.
                                    bottomSheet.parentFragmentManager.fragments[bottomSheet.parentFragmentManager.fragments.size - 2].onResume()
                                }
                                if (bottomSheet.isAdded) {
                                    bottomSheet.dismiss()
                                }
                            } catch (e: Exception) {
                                DebugLog.getInstance().recordException(e)
                            }
                        }
                    } else {
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Errors outside a single sheet end the whole walk and are only logged.
            DebugLog.getInstance().recordException(e)
        }
    }

    override fun dismissDialog(dialog: PopUpMessageDialog) {
        try {
            // dismiss is called only when the dialog is added; failures are logged, not thrown.
            if (dialog.isAdded) dialog.dismiss()
        } catch (e: Exception) {
            DebugLog.getInstance().recordException(e)
        }
    }

    /**
     * With an explicit manager, no other sheets are touched, but activity must still be non-null.
     * Without one, a non-cancelable sheet first dismisses every AppBottomSheet that is
     * added. Nothing is shown when canShowDialog refuses.
     */
    override fun showDialog(activity: FragmentActivity?, bottomSheet: BindingBottomSheet<*>, fragmentManager: FragmentManager?, tag: String?) {
        // If a fragemntManager is not null
        if (fragmentManager != null) {
            // If configured to show
            if (activity != null && baseNavigator.canShowDialog(fragmentManager)) {
                try {
                    // Display the dialog
                    bottomSheet.show(fragmentManager, tag)
                } catch (e: Exception) {
                    DebugLog.getInstance().recordException(e)
                }
            }
            // If the fragemntManager is null
        } else {
            try {
                // If the view is not cancelable
                if (!bottomSheet.cancelable) {
                    activity?.supportFragmentManager?.fragments?.forEach {
                        if (it is AppBottomSheet && it.isAdded) {
                            it.dismiss()
                        }
                    }
                }
                // If current activity is not null
                if (activity != null) {
                    // If configured to show
                    if (baseNavigator.canShowDialog(activity.supportFragmentManager)) {
                        // Display the dialog
                        bottomSheet.show(activity.supportFragmentManager, tag)
                    }
                }
            } catch (e: Exception) {
                DebugLog.getInstance().recordException(e)
            }
        }
    }
}
