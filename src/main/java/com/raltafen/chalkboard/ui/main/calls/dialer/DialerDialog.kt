/*
 * Shows a bottom-sheet phone dialer. onViewCreated first gets the DialerViewModel, because every
 * later step reads it. It then connects each keypad and action button of the inflated binding to a
 * listener object that receives this dialog. It also registers actions on the view model's digits,
 * formatted digits, customer and error streams. A customer can come from the navigation arguments,
 * which are passed to showCustomer, or as a result from a child screen, which is applied by a
 * delayed runnable. clearDigits empties the number and its lookup result.
 */
package com.raltafen.chalkboard.ui.main.calls.dialer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.dialer2.BackspaceThreeClickListener
import app.dialer2.ChooseCustomerAction
import app.dialer2.ClearFourClickListener
import app.dialer2.ConfirmCustomerRunnable
import app.dialer2.CustomerButtonLabelAction
import app.dialer2.CustomerCallAction
import app.dialer2.CustomerInfoAction
import app.dialer2.DialerDialogArgs
import app.dialer2.DialerViewModel
import app.dialer2.DigitsHashOneSevenClickListener
import app.dialer2.DigitsNineZeroSixClickListener
import app.dialer2.DigitsStarTwoEightClickListener
import app.dialer2.ErrorDialogAction
import app.dialer2.MakeCallAction
import app.dialer2.PlusKeyLongClickListener
import app.dialer2.UpdateDialerTextAction
import app.forms.LiveDataObserver
import app.navigation2.CallLauncher
import app.navigation2.ChatNavigator
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.ErrorNavigator
import app.payment.SelectorObserver
import app.clicks.ClickRouter
import app.ui.multiselect.BindingBottomSheet
import app.ui.multiselect.ViewClickDispatcher
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import phonebook.helpers.setDebouncedHapticClick
import phonebook.helpers.setTouchFeedbackClick

class DialerDialog : BindingBottomSheet<DialogDialerBinding>()  {

    /**
     * Read lazily from the fragment arguments on first access, which happens at the end of
     * onViewCreated; navArgs throws if the fragment has no arguments bundle.
     */
    private val navArgs by navArgs<DialerDialogArgs>()

    /**
     * Assigned at the start of onViewCreated; reading it earlier, including through clearDigits,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: DialerViewModel

    /**
     * Koin's inject returns a Lazy wrapper, so these fields hold Lazy objects and each dependency
     * is resolved only when its value is first read.
     */
    internal val chatNavigator = inject<ChatNavigator>()
    internal val callNavigator = inject<CallLauncher>()
    internal val customerSelectionCoordinator = inject<CustomerSelectionCoordinator>()
    internal val customerNavigator = inject<CustomerNavigator>()
    internal val errorNavigator = inject<ErrorNavigator>()
    internal val analyticsTracker = inject<AnalyticsTracker>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDialerBinding {
        return DialerBindingInflater()
    }

    private companion object {
        /**
         * A named class implementing the function type; it passes inflater, parent and attach flag
         * unchanged to the generated inflate, and getBindingInflater creates a new one on each
         * call.
         */
        private class DialerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogDialerBinding {
            override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogDialerBinding =
                DialogDialerBinding.inflate(p1, p2, p3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = getViewModel<DialerViewModel>()

        // When binding is null, no button listeners or binding-based observers are installed at
        // all.
        binding?.apply {
            // btn0 gets both a long-click listener and a tap listener.
            btn0.setOnLongClickListener(PlusKeyLongClickListener(this@DialerDialog))
            // One listener class serves three keys, told apart by the integer: btn0 uses 1, btn6
            // uses 2 and btn9 uses 0. The Hash, Star, Backspace and Clear classes are shared the
            // same way.
            btn0.setTouchFeedbackClick(DigitsNineZeroSixClickListener(this@DialerDialog, 1))
            btn1.setTouchFeedbackClick(DigitsHashOneSevenClickListener(this@DialerDialog, 1))
            btn2.setTouchFeedbackClick(DigitsStarTwoEightClickListener(this@DialerDialog, 1))
            btn3.setTouchFeedbackClick(BackspaceThreeClickListener(this@DialerDialog, 1))
            btn4.setTouchFeedbackClick(ClearFourClickListener(this@DialerDialog, 1))
            // btn5 is the only digit key routed through ClickRouter instead of a per-key listener
            // class.
            btn5.setTouchFeedbackClick(ClickRouter(12, this@DialerDialog))
            btn6.setTouchFeedbackClick(DigitsNineZeroSixClickListener(this@DialerDialog, 2))
            btn7.setTouchFeedbackClick(DigitsHashOneSevenClickListener(this@DialerDialog, 2))
            btn8.setTouchFeedbackClick(DigitsStarTwoEightClickListener(this@DialerDialog, 2))
            btn9.setTouchFeedbackClick(DigitsNineZeroSixClickListener(this@DialerDialog, 0))
            btnSharp.setTouchFeedbackClick(DigitsHashOneSevenClickListener(this@DialerDialog, 0))
            btnStar.setTouchFeedbackClick(DigitsStarTwoEightClickListener(this@DialerDialog, 0))
            btnDelete.setTouchFeedbackClick(BackspaceThreeClickListener(this@DialerDialog, 0))
            // The three action buttons use the debounced haptic click and also receive the
            // binding.
            btnCall.setDebouncedHapticClick(MakeCallAction(
              binding = this,
              dialer = this@DialerDialog
            ))
            btnCTA.setDebouncedHapticClick(ChooseCustomerAction(
              binding = this,
              dialer = this@DialerDialog
            ))
            btnMessage.setDebouncedHapticClick(CustomerCallAction(
              binding = this,
              dialer = this@DialerDialog
            ))
            // btnClose uses a plain click listener without touch feedback and shares
            // ClearFourClickListener with btn4, which passes 1 instead of 0.
            btnClose.setOnClickListener(ClearFourClickListener(this@DialerDialog, 0))
            txtPhoneNumber.setTouchFeedbackClick(ViewClickDispatcher(this@DialerDialog, 3, this))
        }

        binding?.apply {
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed and a recreated view does not collect duplicates.
            viewModel.digits.observe(viewLifecycleOwner, LiveDataObserver(10, UpdateDialerTextAction(this)))

            viewModel.formattedDigits.observe(viewLifecycleOwner, SelectorObserver(11,
                CustomerButtonLabelAction(
                    binding = this,
                    dialer = this@DialerDialog
                )
            ))

            viewModel.customer.observe(viewLifecycleOwner, LiveDataObserver(13,
                CustomerInfoAction(
                    binding = this,
                    dialer = this@DialerDialog
                )
            ))
        }

        // A customer picked on a child screen: hide the keyboard, then apply it after a short delay
        onChildCoordinatorResultFromDialog<Customer>(R.id.dialerDialog, "selected_customer") { customer ->
            view?.let { currentView ->
                activity?.let { com.raltafen.chalkboard.utilities.hideKeyboard(it, currentView) }
                // The runnable is posted on the view that exists at that moment; if view is null
                // the picked customer is dropped.
                currentView.postDelayed(ConfirmCustomerRunnable(this@DialerDialog, customer), 100L)
            }
        }

        // Registered outside binding?.apply, so errors are still observed when binding is null.
        viewModel.errors.observe(viewLifecycleOwner, LiveDataObserver(9,
                ErrorDialogAction(
                    dialer = this@DialerDialog
                )
            ))

        // Runs after the observers are registered; when the argument is null, showCustomer is not
        // called.
        navArgs.customer?.also { contact ->
            viewModel.showCustomer(contact)
        }
    }

    /** Clears the typed number and the customer it matched (the close key). */
    internal fun clearDigits() {
        viewModel.number.value = ""
        viewModel.lookupResult.value = null
    }
}
