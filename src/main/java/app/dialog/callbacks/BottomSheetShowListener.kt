/*
 * Configures a bottom sheet dialog as it appears, using settings read from the owning
 * AppBottomSheet, then calls back through that sheet's onSheetShown hook.
 */
package app.dialog.callbacks

import android.content.DialogInterface
import android.view.View
import com.raltafen.chalkboard.utilities.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltafen.chalkboard.R

class BottomSheetShowListener(
    private val sheet: AppBottomSheet
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        sheet.activity?.let { activity -> sheet.view?.let { hideKeyboard(activity, it) } }

        // This cast throws if the listener is set on any dialog other than a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet: View? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.let { view ->
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
            if (sheet.expandOnShow) behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Asks the view two levels above the sheet to lay out again after the state change.
            view.parent.parent.requestLayout()

            behavior.isHideable = true
            behavior.skipCollapsed = sheet.skipCollapsed
            sheet.onSheetShown(sheet.expandOnShow)
        }
    }
}
