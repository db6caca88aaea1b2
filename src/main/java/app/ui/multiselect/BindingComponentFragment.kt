/*
 * Base for bottom-sheet fragments that own one view binding: onCreateView builds it through the
 * subclass's getBindingInflater and returns its root, and onDestroyView drops it, so binding is
 * non-null only between those two calls.
 */
package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Fragment holding a single view binding created by [getBindingInflater].
 */
abstract class BindingComponentFragment<ViewBindingType : ViewBinding>
@JvmOverloads
constructor(theme: Int = 0) : BottomSheetFragment(theme) {

    var binding: ViewBindingType? = null
        private set
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onCreateView")

        // attachToParent is false because the fragment host adds the returned root itself.
        binding = getBindingInflater()(inflater, container, false)
        return requireNotNull(binding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }
}
