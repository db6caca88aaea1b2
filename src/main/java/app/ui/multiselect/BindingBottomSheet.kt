package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.callbacks.AppBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BindingBottomSheet<ViewBindingType : ViewBinding> : AppBottomSheet() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding : ViewBindingType? = null
        private set

    /**
     * Screens declare the container as ViewGroup or ViewGroup?; it is null when the sheet or
     * fragment has no parent yet, and the binding classes' inflate takes null.
     */
    abstract fun getBindingInflater():
            (LayoutInflater, ViewGroup, Boolean) -> ViewBindingType

    /** Whether the user can drag the sheet; the dialog exists from onViewBound on. */
    var isDraggable: Boolean
        get() = (dialog as? BottomSheetDialog)?.behavior?.isDraggable ?: true
        set(value) { (dialog as? BottomSheetDialog)?.behavior?.isDraggable = value }

    /** Whether a tap outside the sheet cancels it. */
    var isCancelableOnTouchOutside: Boolean = true
        set(value) { field = value; dialog?.setCanceledOnTouchOutside(value) }

    /**
     * Called after the binding has been instantiated.
     */
    open fun onViewBound() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onCreateView")
        // The superclass result is discarded; the returned root is always this binding's.
        super.onCreateView(inflater, container, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = (getBindingInflater() as (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType)(inflater, container, false)
        // Runs before the root is returned, so before the view is attached to container.
        onViewBound()
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Final: subclasses can't override onResume.
     */
    final override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }
}
