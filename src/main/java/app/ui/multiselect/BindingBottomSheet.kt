package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.callbacks.ChalkboardBottomSheet
import kf.e_2

abstract class BindingBottomSheet<ViewBindingType : ViewBinding> : ChalkboardBottomSheet() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    protected var binding : ViewBindingType? = null
        private set

    abstract fun getBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    /**
     * Called after the binding has been instantiated.
     */
    open fun onViewBound() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        e_2.a().b("${this::class.java.simpleName} - onCreateView")
        // The superclass result is discarded; the returned root is always this binding's.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = getBindingInflater()(inflater, container, false)
        // Runs before the root is returned, so before the view is attached to container.
        onViewBound()
        return requireNotNull(binding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Final: subclasses can't override onResume.
     */
    final override fun onResume() {
        super.onResume()
        e_2.a().b("${this::class.java.simpleName} - onResume")
    }
}
