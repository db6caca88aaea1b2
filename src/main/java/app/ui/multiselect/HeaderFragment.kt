package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.raltafen.chalkboard.databinding.FragmentHeaderBinding

/**
 * The shell is always FragmentHeaderBinding. No contentViewId is passed, so the base class does
 * not inject the content; it is added to the shell's contents view in onBindingReady.
 * headerContainerId names a view inside the content root that decides whether the header may
 * collapse.
 */
abstract class HeaderFragment<headerContent : ViewBinding, contents : ViewBinding>(@IdRes val headerContainerId: Int? = null) :
    BaseBindingFragment<FragmentHeaderBinding, contents>() {

    // VIEW INFO
    var headerBinding: headerContent? = null

    /*
     * BASE FRAGMENT BINDING OVERRIDES
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // INFLATE AND SET HEADER BINDING
        headerBinding = headerInflater?.invoke(inflater, container, false)
        // headerBinding must be set before super runs, because super calls onBindingReady, which
        // reads it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBindingReady() {
        shellBinding?.apply {
            // LOAD HEADER
            headerBinding?.root?.let {
                // The header area is shown only when headerInflater produced a view; otherwise it
                // is GONE.
                headerContent.visibility = View.VISIBLE
                headerContent.addView(headerBinding?.root)
            } ?: run {
                headerContent.visibility = View.GONE
            }

            // CHECK HEADER CONTAINER FOR COLLAPSE
            if (headerContainer == null) disableCollapse()
            else enableCollapse()

            // APPEND CONTENT TO VIEW
            contentBinding?.root?.let { contents.addView(it) }

            // SET BUTTON CLICK LISTENERS
            backButton.setOnClickListener { activity?.onBackPressed() }
            btnClose.setOnClickListener { activity?.onBackPressed() }

            // ASSIGN HEADER TEXT
            headerTitle.apply {
                // A null title hides the title view instead of showing empty text.
                text = this@HeaderFragment.headerTitle
                visibility =
                    if (this@HeaderFragment.headerTitle == null) View.GONE
                    else View.VISIBLE
            }
        }
    }

    /**
     * shell destroys binding
     */
    override fun onDestroyView() {
        // The base class clears the shell and content bindings; the header binding is cleared
        // here.
        super.onDestroyView()
        headerBinding = null
    }


    /*
     * ALLOW COLLAPSING HEADER ONLY IF IN DESIRED CONTAINER
     *
     * the scrolling container must be a RecyclerView or a NestedScrollView
     */

    val headerContainer: ViewGroup?
        get() = headerContainerId?.let { contentBinding?.root?.findViewById<ViewGroup>(it) }

    // DISABLE COLLAPSE
    fun disableCollapse() {
        // COLLAPSE CONTROLLER
        val collapseLayout = (shellBinding as FragmentHeaderBinding).toolbarLayout
        val collapseParams = collapseLayout.layoutParams as AppBarLayout.LayoutParams
        // Flags of 0 pin the toolbar layout so it never scrolls off.
        collapseParams.scrollFlags = 0 // lock all scroll flags
        collapseLayout.layoutParams = collapseParams

        // APP BAR SCROLL BEHAVIOR
        val headerLayout = (shellBinding as FragmentHeaderBinding).appbar
        val headerParams = headerLayout.layoutParams as CoordinatorLayout.LayoutParams
        // Without a behavior, the app bar does not react to scrolling of the content.
        headerParams.behavior = null // clears scrolling behavior
        headerLayout.layoutParams = headerParams
    }

    // ENABLE COLLAPSE
    fun enableCollapse() {
        // The overflow check needs measured sizes, so it waits for the container's next layout
        // pass. It then removes itself, so it runs once per call.
        headerContainer?.let { container ->
            headerContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        (headerContainer ?: activity?.window?.decorView)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        // Left before this layout (its view is gone): the window still held this listener, and there is nothing to collapse.
                        if (shellBinding == null) return

                        // collapse only when the container's content overflows it
                        val hasOverflow = when (val view = container) {
                            is RecyclerView -> view.canScrollVertically(1) || view.canScrollVertically(-1)
                            is NestedScrollView -> {
                                // Overflow when the child is taller than the inner height.
                                // Example: height 1000 with padding 40 top and 40 bottom gives
                                // 920, and a child of 950 enables collapse.
                                val height = view.height
                                val contentHeight = view.getChildAt(0).height
                                contentHeight > height - view.paddingTop - view.paddingBottom
                            }
                            else -> false
                        }

                        // RUNS IF PASSES CHECK
                        if (hasOverflow) {
                            // COLLAPSE CONTROLLER
                            val collapseLayout = (shellBinding as FragmentHeaderBinding).toolbarLayout
                            val collapseParams = collapseLayout.layoutParams as AppBarLayout.LayoutParams
                            // SCROLL with ENTER_ALWAYS lets the toolbar scroll off with the
                            // content and return on any downward scroll.
                            collapseParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS // ACTIVATE COLLAPSE
                            collapseLayout.layoutParams = collapseParams

                            // APP BAR SCROLL BEHAVIOR
                            val headerLayout = (shellBinding as FragmentHeaderBinding).appbar
                            val headerParams = headerLayout.layoutParams as CoordinatorLayout.LayoutParams
                            // Restores the default behavior that disableCollapse clears.
                            headerParams.behavior = AppBarLayout.Behavior() // sets default scrolling behavior
                            headerLayout.layoutParams = headerParams
                        } else disableCollapse()
                    }
                })
        }
    }

    /*
     * HEADER ABSTRACT FIELDS AND FUNCTIONS
     */

    abstract val headerTitle: String?
    // INFLATION FUNCTION converts (inflater, parent, attach) -> binding
    abstract val headerInflater: ((inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) -> headerContent)?

    // INFLATE HEADER FOR SHELL
    override val shellInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHeaderBinding
        get() = FragmentHeaderBinding::inflate
}
