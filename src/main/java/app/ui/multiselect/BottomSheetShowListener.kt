package app.ui.multiselect

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.util.TypedValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltafen.chalkboard.R

class BottomSheetShowListener(val owner: BottomSheetFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The sheet view is looked up once the dialog is shown. If it is not found, nothing is
        // sized or expanded.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // sets sheet height to the screen height minus the offset
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // Screen height minus heightOffset converted from dp to pixels. An offset of 0 gives the
            // full display height.
            layoutParams.height = if (!owner.fullHeight) layoutParams.height else
                Resources.getSystem().displayMetrics.heightPixels - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, owner.heightOffset.toFloat(), Resources.getSystem().displayMetrics
                ).toInt()
            bottomSheet.layoutParams = layoutParams

            behavior.state = BottomSheetBehavior.STATE_EXPANDED // open fully expanded
            behavior.isHideable = true
            behavior.skipCollapsed = owner.skipCollapsed
            // Called only after the sheet has been sized and expanded.
            owner.onSheetShown(owner.expandOnShow)
        }
    }
}
