/*
 * Shows and edits auto-reply settings. When the view is created, it restores the two switches from
 * PreferenceStore. It then binds each AutoReplyViewModel stream to a binder or handler on the view
 * lifecycle, and finally attaches click and toggle listeners. In a test environment the settings
 * are fetched once right away. Otherwise they are fetched each time this destination's back stack
 * entry resumes, which includes returning from a screen pushed on top of it.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.autoreply.AutoReplyTextBinder
import app.autoreply.AutoReplyToggleListener
import app.autoreply.AutoReplyViewModel
import app.autoreply.CheckedStateBinder
import app.autoreply.EnabledAlphaBinder
import app.autoreply.ErrorHandler
import app.autoreply.SecondAutoReplyTextBinder
import app.autoreply.SecondCheckedStateBinder
import app.autoreply.SettingsClickListener
import app.autoreply.SettingsToggleListener
import app.autoreply.StringResourceBinder
import app.autoreply.ToggleCallbackLambda
import app.autoreply.ToggleCallbackLambdaB
import com.raltafen.chalkboard.R
import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.utilities.VisibleObserverRemover
import app.deleteaccount.OnClickDispatcher
import app.forms.ViewClickDispatcher
import kotlinx.coroutines.launch
import app.ui.multiselect.BindingFragment
import app.navigation2.AutoReplyNavigator
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.preferences.PreferenceStore
import app.profile.ProfileClickDispatcher
import app.voip.AppUtils

class AutoReplyFragment : BindingFragment<SettingsScrollBinding>() {
    val firstDependency : AutoReplyNavigator by inject()
    val secondDependency : ErrorNavigator by inject()
    /**
     * Kept as a Lazy, so the store is resolved on the first .value read in onViewCreated rather
     * than when the fragment is constructed.
     */
    val settingsLazy = inject<PreferenceStore>()
    lateinit var autoReplyViewModel: AutoReplyViewModel

    /**
     * Supplies the generated inflate function, which takes the inflater, the optional parent and
     * the attach-to-parent flag.
     */
    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> SettingsScrollBinding = SettingsScrollBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        autoReplyViewModel = getViewModel()
        // A missing argument becomes an empty string, so pendingName is never set to null here.
        val nodeId = arguments?.getString("phoneNumberNodeId") ?: ""
        autoReplyViewModel.pendingName = nodeId

        binding?.apply {
            // Restored before the change listeners below are attached, so setting the initial
            // state does not fire them.
            soundSwitch.isChecked = settingsLazy.value.autoReplyEnabled
            vibrateSwitch.isChecked = settingsLazy.value.outOfHoursAutoReplyEnabled
        }

        binding?.apply {
            // Every observer is registered against viewLifecycleOwner rather than the fragment, so
            // the bindings follow the lifetime of this view while the view model outlives it.
            autoReplyViewModel.missedCallEnabled.observe(viewLifecycleOwner, CheckedStateBinder(this))
            autoReplyViewModel.missedCallMessage.observe(viewLifecycleOwner, AutoReplyTextBinder(this, this@AutoReplyFragment))
            autoReplyViewModel.missedCallSaving.observe(viewLifecycleOwner, ToggleCallbackLambda)
            autoReplyViewModel.outOfHoursEnabled.observe(viewLifecycleOwner, SecondCheckedStateBinder(this))
            autoReplyViewModel.outOfHoursLoaded.observe(viewLifecycleOwner, EnabledAlphaBinder(this))
            autoReplyViewModel.outOfHoursMessage.observe(viewLifecycleOwner, SecondAutoReplyTextBinder(this, this@AutoReplyFragment))
            autoReplyViewModel.outOfHoursSaving.observe(viewLifecycleOwner, ToggleCallbackLambdaB)
            autoReplyViewModel.requestStatus.observe(viewLifecycleOwner, StringResourceBinder(this, this@AutoReplyFragment))
            autoReplyViewModel.error.observe(viewLifecycleOwner, ErrorHandler(this, this@AutoReplyFragment))
        }

        binding?.apply {
            soundSwitch.setOnCheckedChangeListener(SettingsToggleListener(this@AutoReplyFragment, 0))
            saveButton.setOnClickListener(ProfileClickDispatcher(2, this@AutoReplyFragment))
            vibrateSwitch.setOnCheckedChangeListener(AutoReplyToggleListener(this@AutoReplyFragment))
            resetButton.setOnClickListener(SettingsClickListener(0, this@AutoReplyFragment))
            helpButton.setOnClickListener(OnClickDispatcher(10, this@AutoReplyFragment))
            backButton.setOnClickListener(ViewClickDispatcher(this@AutoReplyFragment, 9, this))
        }

        // This branch never calls findNavController, and the fetch runs once in the view model's
        // scope.
        if (AppUtils.isTestEnvironment()) {
            val viewModel = autoReplyViewModel
            viewModel.viewModelScope.launch {
                viewModel.fetchAutoReplySettings()
            }
        } else {
            // The entry's lifecycle is separate from the view's and lasts while the destination
            // stays on the back stack. getBackStackEntry throws IllegalArgumentException if the
            // destination is not on the back stack.
            val navBackStackEntry = findNavController().getBackStackEntry(R.id.auto_reply_fragment)
            // Create our observer and add it to the NavBackStackEntry's lifecycle
            val navObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    val viewModel = autoReplyViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.fetchAutoReplySettings()
                    }
                }
            }
            navBackStackEntry.lifecycle.addObserver(navObserver)
            // onViewCreated runs again for each new view while the same entry persists, so each
            // run adds another observer to that entry. The entry and its observer are handed to
            // VisibleObserverRemover on the view's lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(VisibleObserverRemover (navBackStackEntry, navObserver))
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
