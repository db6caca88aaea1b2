package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.callbacks.AppBottomSheet
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Lets a fragment combine two layouts: a shell binding and a contents binding.
 *
 * @property containerId The ID of the view in the shell layout that is replaced by the root of the
 * contents layout.
 */

abstract class DualBindingFragment<
        ShellBindingType : ViewBinding,
        ContentsBindingType : ViewBinding> constructor(
    private val containerId: Int? = null
) : AppBottomSheet() {

    var shellBinding: ShellBindingType? = null
        private set

    var contentsBinding: ContentsBindingType? = null
        private set

    abstract fun getShellInflater()
            : ((LayoutInflater, ViewGroup?, Boolean) -> ShellBindingType)?

    abstract fun getContentsInflater()
            : ((LayoutInflater, ViewGroup?, Boolean) -> ContentsBindingType)?

    /**
     * Called after the bindings are created and the contents are placed in the shell.
     */
    open fun onViewBound() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onCreateView")
        // Either inflater may return null, which leaves that binding null.
        shellBinding = getShellInflater()?.invoke(inflater, container, false)

        contentsBinding = getContentsInflater()
            ?.invoke(inflater, container, false)

        val shellRoot = shellBinding?.root
        val contentsRoot = contentsBinding?.root
        // Without containerId, or when the id is not found in the shell, the contents root is not
        // placed anywhere and only the shell is returned.
        if (containerId != null) {
            val hookedContentContainer = shellRoot?.findViewById<View>(containerId)
            // Like a ViewStub: the container view is removed and the contents root takes its
            // place in the same parent at the same position.
            val parent = hookedContentContainer?.parent as? ViewGroup
            if (parent != null) {
                val index = parent.indexOfChild(hookedContentContainer)
                // Removing then adding at the same index keeps the sibling order. The container's
                // layout params are not carried over to the contents root.
                parent.removeViewAt(index)
                parent.addView(contentsRoot, index)
            }
        }

        // Both bindings are set and the contents are already in the shell here.
        onViewBound()

        // The shell root is preferred; the contents root is returned only when there is no shell.
        // Throws when both inflaters return null.
        return shellRoot
            ?:
            contentsRoot
            ?:
            throw IllegalStateException("At least one root view is required!")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.shellBinding = null
        this.contentsBinding = null
    }

    final override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - onResume")
    }
}
