package app.dialog.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.t1_2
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

    private var initialized: Boolean = true
    private val coords: ModalCoordinator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the dialog is shown so the listener can read the sheet's settings.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        return d0
    }

    final override fun s0() {
        b0 = true
    }

    override fun u0() {
        b0 = true
        // Posted to the main looper with a 500 ms delay, whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed(t1_2(6, this), 500)

        // BottomSheetFragment subclasses skip this call.
        if (this !is BottomSheetFragment) {
            t()
        }
    }
}
