package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BindingFragment<ViewBindingType : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the fragment can outlive its view, so it
     * is null between views.
     */
    var binding : ViewBindingType? = null
        private set

    /**
     * Screens declare the container as ViewGroup or ViewGroup?; it is null when the sheet or
     * fragment has no parent yet, and the binding classes' inflate takes null.
     */
    abstract fun getBindingInflater():
            (LayoutInflater, ViewGroup, Boolean) -> ViewBindingType

    /**
     * Called when [binding] is available.
     */
    open fun onViewBound() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onCreateView")

        // Not attached here; the fragment adds the returned root to container itself.
        @Suppress("UNCHECKED_CAST")
        binding = (getBindingInflater() as (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType)(inflater, container, false)
        onViewBound()
        return requireNotNull(binding).root
    }

    /**
     * Subclasses that override this call super, which clears the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }
}
