/*
 * Shows the screen after a message goes to a customer list. It reads the message count from
 * navigation arguments and hands it to a Koin-resolved view model. It then builds a confirmation
 * sentence in which the customer-count phrase is set in a semibold style. The action button pops
 * back through a lazily resolved navigator, and the status bar is tinted while the fragment is
 * resumed.
 */
package com.raltafen.chalkboard.ui.main.chats.broadcast

import android.content.ComponentCallbacks
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentSendListConfirmationBinding
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import app.ui.text.FontLoader
import androidx.navigation.NavArgsLazy
import org.koin.core.parameter.parametersOf
import androidx.savedstate.SavedStateRegistryOwner
import app.chat.SelectedIndexViewModel
import app.chat.SendToListConfirmationFragmentArgs
import app.navigation2.BroadcastNavigator
import org.koin.androidx.viewmodel.ViewModelParameter

@OptIn(KoinInternalApi::class)
class SendToListConfirmationFragment : BindingFragment<FragmentSendListConfirmationBinding>() {
    /**
     * The arguments are parsed from the fragment's bundle only when value is first read, which
     * happens inside the view model's parameter lambda.
     */
    private val parentViewModelLazy: NavArgsLazy<SendToListConfirmationFragmentArgs> = NavArgsLazy(
        SendToListConfirmationFragmentArgs::class,
        ArgumentsProvider(this@SendToListConfirmationFragment),
    )

    // The view model is resolved from the DI scope and receives the customer count from the arguments.
    private val viewModel: SelectedIndexViewModel by run {
        val parameters = { parametersOf(parentViewModelLazy.value.messageCount) }
        // The fragment itself owns the view model, so its store and saved state registry decide
        // how long the view model lives.
        val ownerProducer = { ViewModelOwner.from(this, this as? SavedStateRegistryOwner) }
        val scope = getKoinScope()
        val storeOwnerProducer = { ownerProducer().storeOwner }
        createViewModelLazy(
            SelectedIndexViewModel::class,
            { storeOwnerProducer().viewModelStore },
        ) {
            val owner = ownerProducer()
            scope.pickFactory(
                ViewModelParameter(
                    SelectedIndexViewModel::class,
                    null,
                    null,
                    parameters,
                    owner.storeOwner,
                    owner.stateRegistry,
                ),
            )
        }
    }
    /**
     * Resolved from the fragment's Koin scope on first use, which is the action button click; the
     * synchronized mode guards concurrent first access.
     */
    private val dependencies: BroadcastNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this))

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSendListConfirmationBinding> =
        FragmentSendListConfirmationBinding::inflate

    private class DependencyProvider(private val callbacks: ComponentCallbacks) :
        Function0<BroadcastNavigator> {
        override fun invoke(): BroadcastNavigator = callbacks.getKoinScope().get(BroadcastNavigator::class, null, null)
    }

    private class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            // Fails with IllegalStateException when the fragment was opened without arguments, so
            // NavArgsLazy never parses a missing bundle.
            val args = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            return args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            actionButton.setOnClickListener {
                dependencies.navigateBackTwice(findNavController())
            }

            // Chooses singular or plural wording: a count of 3 formats the plural confirmation
            // with 3, while exactly 1 uses the fixed singular text.
            val boldString = if (viewModel.customerCount == 1) {
                getString(R.string.message_sent_confirmation_singular)
            } else {
                getString(
                    R.string.message_sent_confirmation_plural,
                    viewModel.customerCount,
                )
            }
            val builder = SpannableStringBuilder(boldString)
            // This phrase must appear word for word inside the confirmation text, because its
            // position there sets the bounds of the bold span.
            val customerCount = if (viewModel.customerCount == 1) {
                getString(R.string.list_customer_count_singular)
            } else {
                getString(
                    R.string.list_customer_count_plural,
                    viewModel.customerCount,
                )
            }
            // StyleSpan takes only the typeface's style flags, such as bold, so the span changes
            // the weight and not the font family.
            val bold = FontLoader.getFont(
                requireActivity(),
                R.font.stratos_semibold,
            )!!.style
            // If the confirmation reads "Sent to 3 customers" and the phrase is "3 customers",
            // indexOf gives the start and adding the length gives the end. The exclusive flags
            // keep the bold from spreading into text inserted at either edge.
            builder.setSpan(
                StyleSpan(bold),
                boldString.indexOf(customerCount),
                boldString.indexOf(customerCount) + customerCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            messageText.text = builder
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Restores the default status bar color when the screen leaves the foreground, undoing the
     * tint from onResume. The context check skips this once the fragment is detached.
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
            requireActivity().window.statusBarColor = it.getColor(R.color.apple)
        }
    }
}
