package app.ui.multiselect

import android.app.Dialog
import androidx.compose.ui.platform.a0_2
import app.dialog.callbacks.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * SHEET MODEL
 * sheet fragment that opens expanded, its height reduced by heightOffset
 */

open class BottomSheetFragment(val heightOffset: Int = 0) : BaseBottomSheet() {

    /**
     * Final, so every subclass gets a BottomSheetDialog with the show listener that sizes the
     * sheet from heightOffset.
     */
    final override fun createDialog(): Dialog {
        a0_2.W(this)
        // Built with the fragment's theme.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // MODIFY BOTTOM SHEET MODAL ATTRIBUTES
        dialog.setOnShowListener(
            BottomSheetShowListener(this)
        )
        return dialog
    }
}
