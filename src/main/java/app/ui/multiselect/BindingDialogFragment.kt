/*
 * Base for non-cancelable dialogs built from a view binding: onCreateDialog inflates the binding
 * with no parent and wraps its root in an AlertDialog with a transparent window, and onCreateView
 * then runs onViewBound on that same binding and returns its root. The order relies on the dialog
 * being created before onCreateView; binding is cleared in onDestroyView.
 */
package app.ui.multiselect

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Dialog fragment whose content view is a view binding created by [getBindingInflater].
 */
abstract class BindingDialogFragment<ViewBindingType : ViewBinding> : AppCompatDialogFragment() {

    var binding : ViewBindingType? = null
        private set

    abstract fun getBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    open fun onViewBound() {}

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent exists yet when the dialog is built, so null is passed and nothing is
        // attached.
        binding = getBindingInflater()(layoutInflater, null, false)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(requireNotNull(binding).root)
            .create()
        // A transparent window background lets only the binding's own layout background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireContext()

        // The dialog can't be dismissed with the back button or by touching outside it.
        dialog.setCancelable(false)
        // Keeps the fragment's cancelable flag in step with the dialog's.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onCreateView")

        onViewBound()
        return requireNotNull(binding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }
}
