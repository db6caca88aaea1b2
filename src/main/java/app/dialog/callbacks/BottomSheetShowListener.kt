package app.dialog.callbacks

import android.content.DialogInterface
import android.view.View
import androidx.compose.ui.platform.a0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltafen.chalkboard.R

class BottomSheetShowListener(
    private val sheet: AppBottomSheet
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        a0_2.W(sheet)

        // This cast throws if the listener is attached to any dialog that is not a
        // BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet: View? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        // Nothing below runs if the dialog has no design_bottom_sheet view.
        bottomSheet?.let { view ->
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
            behavior.D(BottomSheetBehavior.STATE_EXPANDED)

            // The container two levels up is laid out again after the state change.
            view.parent.parent.requestLayout()

            behavior.J = true
            // Copies the sheet's skipCollapsed value onto the behavior each time the dialog is
            // shown.
            behavior.K = sheet.skipCollapsed
            sheet.a1(sheet.expandOnShow)
        }
    }
}
