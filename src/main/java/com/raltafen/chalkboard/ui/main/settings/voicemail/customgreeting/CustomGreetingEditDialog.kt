package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.x0_2
import app.ui.multiselect.BindingBottomSheet
import app.ui.binding2.DialogCustomGreetingEditBinding
import app.voicemail.greeting.OnEditSavedHandler
import app.voicemail.greeting.EditDialogFailureHandler
import app.voicemail.greeting.CustomGreetingEditDialogArgs
import app.navigation2.SettingsNavigator
import app.navigation2.ErrorNavigator
import com.raltafen.chalkboard.routing.DialogNavigator
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.z3_2
import app.listeners.u0_2
import bu.b_2
import eq.n_2
import o6.g_2
import y6.e_2

/**
 * Bottom sheet for renaming or deleting one existing greeting, which arrives in the navigation
 * arguments.
 */
class CustomGreetingEditDialog : BindingBottomSheet<DialogCustomGreetingEditBinding>() {

    internal val tracker: SettingsNavigator by z3_2.f(1) { f8_2.n(this).a(null, SettingsNavigator::class, null) }
    internal val appConfig: ErrorNavigator by z3_2.f(1) { f8_2.n(this).a(null, ErrorNavigator::class, null) }
    internal val router: DialogNavigator by z3_2.f(1) { f8_2.n(this).a(null, DialogNavigator::class, null) }
    internal val navArgs: CustomGreetingEditDialogArgs by g_2(CustomGreetingEditDialogArgs::class) {
        // Resolved lazily, so the throw happens on first use of navArgs when the fragment has no
        // arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    lateinit var viewModel: CustomGreetingViewModel


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCustomGreetingEditBinding =
        DialogCustomGreetingEditBinding::inflate

    override fun onViewBound() {
        // The view model is resolved from the DI scope with the greeting as its parameter
        val parametersProducer = { lu.a_2(n_2.Z0(arrayOf<Any?>(navArgs.greeting))) }
        val ownerProducer = {
            com.revenuecat.purchases.subscriberattributes.a_2.c(this, "storeOwner", this, this as? e_2)
        }
        val scope = f8_2.n(this)
        val storeOwnerProducer = { ownerProducer().a }
        val factoryProducer = {
            val owner = ownerProducer()
            u0_2.r(scope, b_2(CustomGreetingViewModel::class, null, parametersProducer, owner.a, owner.b))
        }
        // The store owner comes from ownerProducer, so the same view model is returned for as long
        // as that owner's store lives.
        viewModel = x0_2.g(
            this,
            CustomGreetingViewModel::class,
            { storeOwnerProducer().viewModelStore },
            factoryProducer
        ).value
        // Read straight from the arguments bundle rather than navArgs; a missing key becomes an
        // empty string.
        viewModel.phoneNumberId = arguments?.getString("phoneNumberId") ?: ""
        binding?.btnClose?.setOnClickListener{ dismiss() }
        binding?.btnDelete?.setOnClickListener{ viewModel.deleteVoicemail(navArgs.greeting.id) }
        binding?.btnSave?.setOnClickListener{
            viewModel.updateVoicemailName(
                navArgs.greeting.id, binding?.fieldVoicemailName?.text.toString())
        }

        // The fragment is the lifecycle owner, so these handlers stop receiving events once it is
        // destroyed.
        viewModel.saveEvent.observe(this, OnEditSavedHandler(this))
        viewModel.errorEvent.observe(this, EditDialogFailureHandler(this))
        viewModel.nameValidationResult.observe(this, VoicemailNameResultHandler(this))
        // The field is filled only after the observers are registered.
        binding?.fieldVoicemailName?.setText(navArgs.greeting.name)
    }
}
