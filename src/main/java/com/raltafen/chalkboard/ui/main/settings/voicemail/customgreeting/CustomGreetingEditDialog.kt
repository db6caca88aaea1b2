/*
 * A bottom-sheet dialog for editing a voicemail greeting. It resolves its navigators lazily from
 * the Koin scope and builds a CustomGreetingViewModel seeded with the greeting from its navigation
 * arguments. It then wires the close, delete and save buttons. Save only asks the view model to
 * validate the typed name; the outcome arrives through the view model's LiveData events, which the
 * dialog hands to separate handler objects. The view model must exist before any tap, because the
 * delete and save listeners and all three observers use it.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.savedstate.SavedStateRegistryOwner
import app.ui.multiselect.BindingBottomSheet
import app.ui.binding2.DialogCustomGreetingEditBinding
import app.voicemail.greeting.OnEditSavedHandler
import app.voicemail.greeting.EditDialogFailureHandler
import app.voicemail.greeting.CustomGreetingEditDialogArgs
import app.navigation2.SettingsNavigator
import app.navigation2.ErrorNavigator
import com.raltafen.chalkboard.routing.DialogNavigator
import app.voicemail.greeting.deleteVoicemail
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

@OptIn(KoinInternalApi::class)
class CustomGreetingEditDialog : BindingBottomSheet<DialogCustomGreetingEditBinding>() {

    /**
     * Each dependency is fetched from the Koin scope on first access and then cached; SYNCHRONIZED
     * makes concurrent first reads share one instance.
     */
    internal val tracker: SettingsNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<SettingsNavigator>(SettingsNavigator::class, null, null) }
    internal val appConfig: ErrorNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ErrorNavigator>(ErrorNavigator::class, null, null) }
    internal val router: DialogNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<DialogNavigator>(DialogNavigator::class, null, null) }
    /**
     * Arguments are parsed on first access, and reading navArgs before arguments are set throws
     * IllegalStateException.
     */
    internal val navArgs: CustomGreetingEditDialogArgs by NavArgsLazy(CustomGreetingEditDialogArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Assigned in onViewBound; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CustomGreetingViewModel


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCustomGreetingEditBinding =
        DialogCustomGreetingEditBinding::inflate

    override fun onViewBound() {
        // The view model is resolved from the DI scope with the greeting as its parameter
        val parametersProducer = { ParametersHolder(arrayOf<Any?>(navArgs.greeting).toMutableList()) }
        // The fragment itself is the ViewModelStore owner, so the view model is kept in this
        // dialog's store.
        val ownerProducer = {
            ViewModelOwner.from(this, this as? SavedStateRegistryOwner)
        }
        val scope = getKoinScope()
        val storeOwnerProducer = { ownerProducer().storeOwner }
        val factoryProducer = {
            val owner = ownerProducer()
            scope.pickFactory(ViewModelParameter(CustomGreetingViewModel::class, null, null, parametersProducer, owner.storeOwner, owner.stateRegistry))
        }
        // Reading value creates or fetches the view model right away instead of deferring it.
        viewModel = createViewModelLazy(
            CustomGreetingViewModel::class,
            { storeOwnerProducer().viewModelStore },
            factoryProducer = factoryProducer
        ).value
        // A missing phoneNumberId argument leaves the view model with an empty string.
        viewModel.phoneNumberId = arguments?.getString("phoneNumberId") ?: ""
        binding?.btnClose?.setOnClickListener{ dismiss() }
        // Deletion runs in viewModelScope, so it is cancelled if the view model is cleared.
        binding?.btnDelete?.setOnClickListener{ viewModel.apply { viewModelScope.launch { deleteVoicemail() } } }
        binding?.btnSave?.setOnClickListener{
            viewModel.validateName(binding?.fieldVoicemailName?.getText().toString())
        }

        // The observers are bound to the dialog's own lifecycle.
        viewModel.saveEvent.observe(this, OnEditSavedHandler(this))
        viewModel.errorEvent.observe(this, EditDialogFailureHandler(this))
        viewModel.nameValidationResult.observe(this, VoicemailNameResultHandler(this))
        binding?.fieldVoicemailName?.setText(navArgs.greeting.name)
    }
}
