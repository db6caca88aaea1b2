/*
 * Declares sheet navigation: popping cancelable sheets, dismissing popup dialogs and showing a
 * bottom sheet.
 */
package app.dialog.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog

interface ModalNavigator: BaseNavigator {
    fun popFragments(fragments: List<Fragment>?)

    fun dismissDialog(dialog: PopUpMessageDialog)

    /**
     * fragmentManager and tag default to null, and without a manager the activity's support
     * fragment manager is used.
     */
    fun showDialog(activity: FragmentActivity?, bottomSheet: BindingBottomSheet<*>, fragmentManager: FragmentManager? = null, tag: String? = null)
}
