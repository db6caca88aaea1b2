package app.dialog.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.navigation.ModalCoordinator
import app.ui.multiselect.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * expandOnShow and skipCollapsed are read by BottomSheetShowListener when the dialog is shown, so
 * changes made earlier take effect.
 */
open class AppBottomSheet(
    val cancelable: Boolean = true,

    var expandOnShow: Boolean = true,
    var skipCollapsed: Boolean = false,

    ) : BottomSheetDialogFragment() {

    /** True from creation until 500 ms after the sheet resumes; while true it blocks new dialogs. */
    var initialized: Boolean = true
    private val coords: ModalCoordinator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the dialog is shown so the listener can read the sheet's settings.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the main looper with a 500 ms delay, whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({ initialized = false }, 500)

        // BottomSheetFragment subclasses skip this call.
        if (this !is BottomSheetFragment) {
            requireContext()
        }
    }

    /** Called by the show listener once the sheet is laid out, with [expandOnShow]. */
    open fun onSheetShown(expanded: Boolean) {}
}
