package com.raltafen.chalkboard.ui.main.chats.broadcast

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.z3_2
import com.revenuecat.purchases.subscriberattributes.a_2
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentSendListIntroSplashBinding
import di.ViewModelFactories
import navargs.ArgumentsLazy
import savedstate.SavedStateRegistry
import app.chat.EmptyViewModel
import app.chat.SendChatToListComposeFragmentArgs
import app.navigation2.BroadcastNavigator
import viewmodels.ViewModelParams

class SendToListIntroSplashFragment : BindingFragment<FragmentSendListIntroSplashBinding>() {


    // The view model is resolved from the DI scope without parameters.
    private val viewModel: EmptyViewModel by run {
        val ownerProducer = { a_2.c(this, "storeOwner", this, this as? SavedStateRegistry) }
        val scope = f8_2.n(this)
        val storeOwnerProducer = { ownerProducer().storeOwner }
        createViewModelLazy(
            EmptyViewModel::class,
            { storeOwnerProducer().viewModelStore },
        ) {
            val owner = ownerProducer()
            ViewModelFactories.create(
                scope,
                ViewModelParams(
                    EmptyViewModel::class,
                    null,
                    null,
                    owner.storeOwner,
                    owner.savedStateRegistry,
                ),
            )
        }
    }
    private val lazyService: BroadcastNavigator by z3_2.f(1, DependencyProvider(this))

    private val parentViewModelLazy: ArgumentsLazy<SendChatToListComposeFragmentArgs> =
        ArgumentsLazy(SendChatToListComposeFragmentArgs::class, ArgumentsProvider(this@SendToListIntroSplashFragment))

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSendListIntroSplashBinding> =
        FragmentSendListIntroSplashBinding::inflate

    private class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            // Null arguments throw instead of yielding an empty bundle, so this fragment cannot be
            // shown without its arguments.
            val args = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            return args
        }
    }

    private class DependencyProvider(private val callbacks: ComponentCallbacks): Function0<BroadcastNavigator> {
        override fun invoke(): BroadcastNavigator = f8_2.n(callbacks).get(null, BroadcastNavigator::class, null)
    }

    override fun onViewBound() {
        binding?.apply {
            // Continue goes to the compose screen through the navigator's intro action.
            continueButton.setOnClickListener {
                findNavController().navigate(
                    lazyService.introToCompose(),
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun s0() {
        b0 = true

        // The status bar colour is left unchanged when the fragment has no context.
        context?.also {
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }
    }

    override fun u0() {
        super.u0()
        context?.also {
            // The status bar colour is left unchanged when the fragment has no context; lilac
            // differs from the background colour set above.
            requireActivity().window.statusBarColor = it.getColor(R.color.lilac)
        }
    }
}
