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
                                if (bottomSheet.A().fragments.size > 1) {
                                    // size - 2 is the second-to-last entry, e.g. index 1 of three;
                                    // with one fragment or none this is skipped.
                                    bottomSheet.A().fragments[bottomSheet.A().fragments.size - 2].u0()
                                }
                                if (bottomSheet.M()) {
                                    bottomSheet.V0()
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
            // W0 is called only when M() holds; failures are logged, not thrown.
            if (dialog.M()) dialog.W0(false, false)
        } catch (e: Exception) {
            DebugLog.getInstance().recordException(e)
        }
    }

    /**
     * With an explicit manager, no other sheets are touched, but activity must still be non-null.
     * Without one, a non-cancelable sheet first calls V0 on every AppBottomSheet for which M()
     * holds. Nothing is shown when canShowDialog refuses.
     */
    override fun showDialog(activity: FragmentActivity?, bottomSheet: BindingBottomSheet<*>, fragmentManager: FragmentManager?, tag: String?) {
        // If a fragemntManager is not null
        if (fragmentManager != null) {
            // If configured to show
            if (activity != null && baseNavigator.canShowDialog(fragmentManager)) {
                try {
                    // Display the dialog
                    bottomSheet.c1(fragmentManager, tag)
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
                        if (it is AppBottomSheet && it.M()) {
                            it.V0()
                        }
                    }
                }
                // If current activity is not null
                if (activity != null) {
                    // If configured to show
                    if (baseNavigator.canShowDialog(activity.supportFragmentManager)) {
                        // Display the dialog
                        bottomSheet.c1(activity.supportFragmentManager, tag)
                    }
                }
            } catch (e: Exception) {
                DebugLog.getInstance().recordException(e)
            }
        }
    }
}
