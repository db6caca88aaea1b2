/*
 * Shows an intro splash before a broadcast is composed for a customer list. The continue button
 * asks a lazily resolved BroadcastNavigator to open the composer, passing it the NavController,
 * the view lifecycle owner and the list from the navigation arguments. The arguments and the
 * navigator are resolved only on that click. The status bar is tinted while the fragment is
 * resumed.
 */
package com.raltafen.chalkboard.ui.main.chats.broadcast

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentSendListIntroSplashBinding
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import androidx.navigation.NavArgsLazy
import androidx.savedstate.SavedStateRegistryOwner
import app.chat.EmptyViewModel
import app.chat.SendChatToListComposeFragmentArgs
import app.navigation2.BroadcastNavigator
import org.koin.androidx.viewmodel.ViewModelParameter

@OptIn(KoinInternalApi::class)
class SendToListIntroSplashFragment : BindingFragment<FragmentSendListIntroSplashBinding>() {


    // The view model is resolved from the DI scope without parameters.
    private val viewModel: EmptyViewModel by run {
        // The fragment is both the view model store owner and the saved state registry owner, so
        // the view model lives as long as this fragment's store.
        val ownerProducer = { ViewModelOwner.from(this, this as? SavedStateRegistryOwner) }
        val scope = getKoinScope()
        val storeOwnerProducer = { ownerProducer().storeOwner }
        createViewModelLazy(
            EmptyViewModel::class,
            { storeOwnerProducer().viewModelStore },
        ) {
            val owner = ownerProducer()
            // No parameters are passed, so Koin builds the view model from its definition alone.
            scope.pickFactory(
                ViewModelParameter(
                    EmptyViewModel::class,
                    null,
                    null,
                    null,
                    owner.storeOwner,
                    owner.stateRegistry,
                ),
            )
        }
    }
    /**
     * Looked up in this fragment's Koin scope on the first continue click and cached after that.
     */
    private val lazyService: BroadcastNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this))

    /**
     * Reads this fragment's bundle as the composer's argument class, parsed on first access of
     * value and reused on later clicks.
     */
    private val parentViewModelLazy: NavArgsLazy<SendChatToListComposeFragmentArgs> =
        NavArgsLazy(SendChatToListComposeFragmentArgs::class, ArgumentsProvider(this@SendToListIntroSplashFragment))

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSendListIntroSplashBinding> =
        FragmentSendListIntroSplashBinding::inflate

    private class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            // Throws IllegalStateException when the fragment has no arguments, which shows up on
            // the first click rather than at creation.
            val args = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            return args
        }
    }

    private class DependencyProvider(private val callbacks: ComponentCallbacks): Function0<BroadcastNavigator> {
        override fun invoke(): BroadcastNavigator = callbacks.getKoinScope().get(BroadcastNavigator::class, null, null)
    }

    override fun onViewBound() {
        binding?.apply {
            continueButton.setOnClickListener {
                lazyService.navigateToBroadcastComposer(
                    findNavController(), viewLifecycleOwner, parentViewModelLazy.value.list,
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Resets the status bar to the background color when leaving the foreground, pairing with the
     * lilac tint set in onResume.
     */
    override fun onPause() {
        super.onPause()

        context?.also {
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.also {
            requireActivity().window.statusBarColor = it.getColor(R.color.lilac)
        }
    }
}
