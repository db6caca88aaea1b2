package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import logging.DebugLog

/*
 * BASE BINDING FRAGMENT
 * handles most boilerplate required to view binding to support generic views
 *
 * REQUIREMENTS
 * - extend this to get binding
 * - implement abstract inflate functions
 *
 * RECOMMENDATIONS
 * - override 'onBindingReady()' to set up views and data
 */

/**
 * Base fragment that handles generic view binding
 *
 * @param shell the outer binding that wraps the contents
 * @param contentViewId the id of the view in the shell that the contents root replaces
 */
abstract class BaseBindingFragment<shell : ViewBinding, contents : ViewBinding>(@IdRes val contentViewId: Int? = null) :
    Fragment() {

    // VIEW INFO
    var shellBinding: shell? = null
    /**
     * Both bindings are only set between onCreateView and onDestroyView.
     */
    var contentBinding: contents? = null

    /*
     * FRAGMENT BINDING LIFECYCLE
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both bindings are inflated unattached. The container only supplies layout params, and
        // the returned root is attached by the fragment manager.
        DebugLog.get().log("${this::class.java.simpleName} - onCreateView")
        shellBinding = shellInflater?.invoke(inflater, container, false)
        contentBinding = contentInflater?.invoke(inflater, container, false)

        // GET VIEWS
        val shell = shellBinding?.root
        val content = contentBinding?.root

        // INJECT CONTENT BINDING INTO SHELL
        if (contentViewId != null) {
            // The view with contentViewId is only a placeholder. It is removed and the content
            // root takes its index in the same parent, so sibling order is kept. If the id is not
            // in the shell, nothing is injected.
            val injectionTarget = shell?.findViewById<View>(contentViewId)
            val parent = injectionTarget?.parent as? ViewGroup

            parent?.apply {
                val index = indexOfChild(injectionTarget)
                removeViewAt(index)
                addView(content, index) // inject at index
            }
        }

        // CALL LIFECYCLE EVENT FOR VIEW BINDING
        onBindingReady()

        // DETERMINE VIEW
        return shell ?: content ?: throw IllegalStateException("At least one root view is required!")
    }

    /**
     * Bindings are cleared after super, so views are not held past the view lifecycle. They stay
     * null until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shellBinding = null
        contentBinding = null
    }

    override fun onResume() {
        super.onResume()
        DebugLog.get().log("${javaClass.simpleName} - onResume")
    }

    /**
     * Event that declares binding is ready for operation
     * called from onCreateView once the bindings are inflated and the contents are injected
     */
    open fun onBindingReady() { }


    /*
     * INFLATION LOGIC
     * convert (inflater, parent?, attach) -> binding
     * a null inflater leaves that binding unset
     */

    abstract val shellInflater: ((inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) -> shell)?
    abstract val contentInflater: ((inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) -> contents)?
}
