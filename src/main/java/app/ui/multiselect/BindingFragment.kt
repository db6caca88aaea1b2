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

    abstract fun getBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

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
        binding = getBindingInflater()(inflater, container, false)
        onViewBound()
        return requireNotNull(binding).root
    }

    /**
     * Final so subclasses can't skip clearing the binding.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }
}
