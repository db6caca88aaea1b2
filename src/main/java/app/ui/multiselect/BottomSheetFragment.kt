package app.ui.multiselect

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.dialog.callbacks.AppBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * SHEET MODEL
 * sheet fragment that opens expanded, its height reduced by heightOffset
 */

open class BottomSheetFragment(val heightOffset: Int = 0) : AppBottomSheet() {

    /** False: the sheet keeps its content's height instead of the screen's less heightOffset. */
    var fullHeight = true

    /**
     * Final, so every subclass gets a BottomSheetDialog with the show listener that sizes the
     * sheet from heightOffset.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NavHostFragment.findNavController(this)
        // Built with the fragment's theme.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // MODIFY BOTTOM SHEET MODAL ATTRIBUTES
        dialog.setOnShowListener(
            BottomSheetShowListener(this)
        )
        return dialog
    }
}
