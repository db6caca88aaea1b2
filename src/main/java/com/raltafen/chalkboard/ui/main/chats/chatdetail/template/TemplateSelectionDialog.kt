/*
 * A bottom sheet that lists message templates for a phone number and lets the user pick one or
 * leave to manage them. Its binding is built by hand from the inflated layout. onViewCreated then
 * wires the adapter, scroll listeners and LiveData observers before asking the view model for
 * templates. Each templates emission replaces the adapter's list wholesale, while the loading and
 * isCreating streams both drive the same footer row, so whichever emits last decides whether it
 * shows. Picking a template goes through TemplateSelectionClickListener to the editor; the manage
 * and create buttons both go to navigateToChats.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import databinding.DialogTemplateSelectionBinding
import androidx.navigation.fragment.NavHostFragment
import phonebook.helpers.ScrollFadeWithButtonListener
import kotlinx.coroutines.launch
import app.navigation2.ChatNavigator
import app.navigation2.VoicemailNavigator
import androidx.navigation.NavArgsLazy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import templates.TemplateDialogArgs
import app.chat.templates.TemplatePagingCallbacks
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel

class TemplateSelectionDialog : BindingBottomSheet<DialogTemplateSelectionBinding>() {
    /**
     * Both are assigned in onViewCreated; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TemplateViewModel
    lateinit var templatesAdapter: TemplateOptionsAdapter
    /**
     * Resolved on first use; TemplateSelectionClickListener reads it when a template is tapped.
     */
    val managerLazy: Lazy<ChatNavigator> = inject()

    /**
     * Used only by navigateToChats.
     */
    val actionsLazy: Lazy<VoicemailNavigator> = inject()
    /**
     * Parsed from the fragment arguments on first read; a fragment with no arguments throws
     * IllegalStateException at that point.
     */
    val navArgs by NavArgsLazy(TemplateDialogArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTemplateSelectionBinding = inflate@{ inflater, container, attachToRoot ->
        val root = inflater.inflate(R.layout.dialog_template_selection, container, false)
        // The layout is inflated unattached and added by hand only when attachToRoot is true, in
        // which case a null container throws.
        if (attachToRoot) container!!.addView(root)

        // Resolves each required child view, reporting the first one that is missing
        var missingId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById(root, R.id.btnClose) as AppCompatImageView?
        if (btnClose != null) {
            missingId = R.id.createNewTemplates
            val createNewTemplates = ViewBindings.findChildViewById(root, R.id.createNewTemplates) as TextView?
            if (createNewTemplates != null) {
                missingId = R.id.lowerTemplateShadowView
                val lowerTemplateShadowView = ViewBindings.findChildViewById(root, R.id.lowerTemplateShadowView) as View?
                if (lowerTemplateShadowView != null) {
                    missingId = R.id.manageTemplates
                    val manageTemplates = ViewBindings.findChildViewById(root, R.id.manageTemplates) as TextView?
                    if (manageTemplates != null) {
                        missingId = R.id.noMessagesTitleText
                        // noMessagesTitleText, template_image and txtTemplateHeader are only
                        // checked for presence; none of them is passed into the binding.
                        if ((ViewBindings.findChildViewById(root, R.id.noMessagesTitleText) as TextView?) != null) {
                            missingId = R.id.noTemplateLayout
                            val noTemplateLayout = ViewBindings.findChildViewById(root, R.id.noTemplateLayout) as LinearLayout?
                            if (noTemplateLayout != null) {
                                missingId = R.id.recyclerView
                                val recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = R.id.template_image
                                    if ((ViewBindings.findChildViewById(root, R.id.template_image) as ImageView?) != null) {
                                        missingId = R.id.txtTemplateHeader
                                        if ((ViewBindings.findChildViewById(root, R.id.txtTemplateHeader) as TextView?) != null) {
                                            missingId = R.id.upperTemplateShadowView
                                            val upperTemplateShadowView =
                                                ViewBindings.findChildViewById(root, R.id.upperTemplateShadowView) as View?
                                            if (upperTemplateShadowView != null) {
                                                missingId = R.id.userDescriptionText
                                                val userDescriptionText =
                                                    ViewBindings.findChildViewById(root, R.id.userDescriptionText) as TextView?
                                                if (userDescriptionText != null) {
                                                    // Reached only when every looked-up view exists; the
                                                    // root must be a ConstraintLayout, or the cast
                                                    // throws.
                                                    return@inflate DialogTemplateSelectionBinding(
                                                        root as ConstraintLayout,
                                                        btnClose,
                                                        createNewTemplates,
                                                        lowerTemplateShadowView,
                                                        manageTemplates,
                                                        noTemplateLayout,
                                                        recyclerView,
                                                        upperTemplateShadowView,
                                                        userDescriptionText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = getViewModel<TemplateViewModel>()
        // This is the first read of navArgs, so missing arguments would throw here.
        viewModel.searchTerm = navArgs.phoneNumberId
        requireContext()
        // One instance serves as the list's layout manager and is also handed to the paging scroll
        // callbacks, so both work on the same object.
        val scrollListener = LinearLayoutManagerWrapper()
        // Created before the observers below, since each of them writes to templatesAdapter.
        templatesAdapter = TemplateOptionsAdapter(viewLifecycleOwner, viewModel).apply {
            clickListener = TemplateSelectionClickListener(this@TemplateSelectionDialog)
        }
        binding?.run {
            recyclerView.apply {
                layoutManager = scrollListener
                adapter = templatesAdapter
                addOnScrollListener(
                    TemplatePagingCallbacks(
                        scrollListener,
                        this@TemplateSelectionDialog
                    )
                )
                addOnScrollListener(ScrollFadeWithButtonListener(upperTemplateShadowView, lowerTemplateShadowView))
            }

            btnClose.setOnClickListener {
                dismiss()
            }
        }
        // Each emission hides the footer, replaces the whole list rather than appending to it, and
        // redraws every row with notifyDataSetChanged.
        viewModel.templates.observe(viewLifecycleOwner) { items ->
            hideRefreshLoadCallback()
            templatesAdapter.templates.clear()
            templatesAdapter.templates.addAll(items)
            templatesAdapter.notifyDataSetChanged()
        }
        // true shows the loading row below the list and false hides it; isCreating writes the same
        // footerState, so the two streams can override each other.
        viewModel.loading.observe(viewLifecycleOwner) {
            templatesAdapter.footerState = if (it) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN
        }
        viewModel.isCreating.observe(viewLifecycleOwner) {
            if (it) showRefreshLoadCallback() else hideRefreshLoadCallback()
        }

        // Inside run, dispatcher and viewModelScope belong to the view model, so this job lasts as
        // long as the view model rather than the dialog's view.
        viewModel.run {
            viewModelScope.launch(dispatcher) {
                canCreateNewTemplate()
            }
        }
        // Called after the observers are registered, so the results reach the adapter through
        // them.
        viewModel.fetchTemplates()
    }


    /**
     * Both buttons lead to the same navigateToChats flow.
     */
    override fun onViewBound() {
        binding?.run {
            manageTemplates.setOnClickListener {
                navigateToChats()
            }
            createNewTemplates.setOnClickListener {
                navigateToChats()
            }
        }
    }

    fun navigateToChats() {

        // Pops back to chatsFragment while keeping it on the stack, before the two navigations
        // below, so that they land on top of it.
        NavHostFragment.findNavController(this).popBackStack(R.id.chatsFragment, false)
        // The greeting name step takes the node id and the rename step takes the phone number id;
        // they run in this order, each with a fresh lookup of the navigation controller.
        actionsLazy.value.navigateToGreetingName(NavHostFragment.findNavController(this), navArgs.phoneNumberNodeId)
        actionsLazy.value.navigateToGreetingRename(NavHostFragment.findNavController(this), navArgs.phoneNumberId)

    }

    /** The templates have arrived: the loading row below them goes. */
    fun hideRefreshLoadCallback() {
        templatesAdapter.footerState = PagingFooterViewModel.State.HIDDEN
    }

    /** A template is being created: the loading row shows below the list. */
    fun showRefreshLoadCallback() {
        templatesAdapter.footerState = PagingFooterViewModel.State.LOADING
    }
}
