/*
 * Shows a paged list of message templates. The view model's templates, fetch error and loading
 * data drive handler objects bound to this fragment, and the adapter renders the rows. On view
 * creation the fragment resolves the view model, reads the search term from its arguments, wires
 * its listeners and starts a fetch. The view model must be assigned before the observers, adapter
 * and listeners use it. The adapter must exist before the scroll listener or updateEmptyView touch
 * it.
 */
package com.raltafen.chalkboard.ui.main.settings.templates

import actions.ActionClickListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import templatelist.CreateButtonUpdater
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.ui.multiselect.BindingFragment
import app.clicks2.ClickDispatcher
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import databinding.FragmentTemplatesBinding
import app.navigation2.MessageTemplateNavigator
import app.navigation2.SettingsNavigator
import results.setResultListener
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import templatelist.FetchErrorHandler
import templatelist.LoadingChangedHandler
import templatelist.TemplateActionResultHandler
import templatelist.TemplateAdapterCallback
import templatelist.TemplatePlaceholders
import templatelist.TemplatesChangedHandler
import templatelist.TemplatesScrollListener
import app.voip.AppUtils

@OptIn(KoinInternalApi::class)
class TemplatesFragment : BindingFragment<FragmentTemplatesBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onViewCreated; reading it before then throws, since it is lateinit.
     */
    lateinit var viewModel: TemplateViewModel
    /**
     * Resolved from the Koin scope on first access, under a lock, so concurrent first reads get
     * one instance.
     */
    val templateRepository: SettingsNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SettingsNavigator>(SettingsNavigator::class, null, null)
    }
    val templateSender: MessageTemplateNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<MessageTemplateNavigator>(MessageTemplateNavigator::class, null, null)
    }
    /**
     * Created in onViewCreated; updateEmptyView throws if it runs before that.
     */
    lateinit var templatesAdapter: TemplatesAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTemplatesBinding =
        ({ view_inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
            FragmentTemplatesBinding.inflate(view_inflater, container, attachToParent)
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is resolved from the dependency scope, keyed to this fragment's store
        val ownerProducer = {
            ViewModelOwner.from(this, this as? SavedStateRegistryOwner)
        }
        val scope = getKoinScope()
        val storeOwnerProducer = { ownerProducer().storeOwner }
        // Reading value creates the view model at once. It uses the store of the owner built from
        // this fragment and a factory picked from the Koin scope.
        viewModel = createViewModelLazy(TemplateViewModel::class, { storeOwnerProducer().viewModelStore }, factoryProducer = {
            val owner = ownerProducer()
            scope.pickFactory(
                ViewModelParameter(TemplateViewModel::class, null, null, null, owner.storeOwner, owner.stateRegistry)
            )
        }).value
        // With no arguments or no such key, the search term is set to the empty string.
        viewModel.searchTerm = arguments?.getString("phoneNumberId") ?: ""

        binding?.actionButton?.setOnClickListener(ActionClickListener(3, this))

        viewModel.apply {
            // Bound to viewLifecycleOwner, so these observers stop receiving updates once the
            // fragment's view is destroyed.
            templates.observe(viewLifecycleOwner, Observer(TemplatesChangedHandler(this@TemplatesFragment)))
            fetchError.observe(viewLifecycleOwner, Observer(FetchErrorHandler(this@TemplatesFragment)))
            loading.observe(viewLifecycleOwner, Observer(LoadingChangedHandler(this@TemplatesFragment)))
        }

        // Results posted under the "templateActionResult" key go to this handler.
        setResultListener("templateActionResult", TemplateActionResultHandler(this))

        // Throws IllegalStateException if the fragment is not attached; the returned context is
        // discarded.
        requireContext()

        val reactLayoutManager = LinearLayoutManagerWrapper()

        templatesAdapter = TemplatesAdapter(viewLifecycleOwner, viewModel, TemplateAdapterCallback(this))
        // Set right after construction, so template actions from the adapter reach
        // TemplateSendListener.
        templatesAdapter.listener = TemplateSendListener(this)

        binding?.list?.apply {
            layoutManager = reactLayoutManager
            // The scroll listener gets the same layout manager instance that the list uses.
            addOnScrollListener(TemplatesScrollListener(reactLayoutManager, this@TemplatesFragment))
            adapter = templatesAdapter
        }

        binding?.header?.backButton?.setOnClickListener(ClickDispatcher(6, this))

        if (AppUtils.isTestEnvironment()) {
            // In the test environment no placeholder rows are shown and no view model state is
            // reset before fetching.
            viewModel.fetchTemplates()
        } else {
            // Show the placeholder rows, reset the view model's loading state and fetch again
            val items = templatesAdapter.templates
            items.clear()
            items.addAll(TemplatePlaceholders.placeholders)
            // The list was replaced in place, so every row is redrawn.
            templatesAdapter.notifyDataSetChanged()
            viewModel.hasNextPage = true
            viewModel.cursor = null
            viewModel.loading.value = false
            viewModel.fetchTemplates()
        }

    }

    /**
     * INVISIBLE hides the divider but keeps its layout space; VISIBLE shows it again when rows
     * exist.
     */
    fun updateEmptyView(){
        if(templatesAdapter.templates.isEmpty()){
            binding?.divider?.visibility = View.INVISIBLE
        }else{
            binding?.divider?.visibility = View.VISIBLE
        }
        // Posts to the main looper, so CreateButtonUpdater runs on the main thread 300 ms later,
        // whatever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed(CreateButtonUpdater(this), 300)
    }

}
