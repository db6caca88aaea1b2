/*
 * Bottom sheet that shows an expiration notice before the deletion flow goes on. onViewBound reads
 * an expiration Date and a subscription state from the fragment arguments, picks a string resource
 * by state, fills in the day and month, and renders the result as HTML. Continue passes control to
 * PurchaseNavigator to open the delete-account error dialog, and cancel dismisses the sheet.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.navigation2.PurchaseNavigator
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogHeadsUpBinding
import com.raltafen.chalkboard.ui.main.settings.accountdetails.SubscriptionState
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HeadsUpDialog : BindingBottomSheet<DialogHeadsUpBinding>() {

    private val purchaseNavigator: PurchaseNavigator by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogHeadsUpBinding
        = DialogHeadsUpBinding::inflate

    override fun onViewBound() {
        // Callers must put a Date under expiration_date; if that argument is missing, this
        // non-null cast throws.
        val expirationDate = arguments?.getSerializable("expiration_date") as Date
        val expirationDateCalendar = Calendar.getInstance()
        expirationDateCalendar.setTime(expirationDate)
        val subscriptionState = arguments?.getSerializable("subscription_state")

        // Only TRIAL_OVER_1_DAY_LEFT gets the trial text; CANCELED_OVER_1_DAY_LEFT and every other
        // value, including a missing state, end up with the canceled text.
        if (subscriptionState == SubscriptionState.TRIAL_OVER_1_DAY_LEFT) {
            // The format receives the day of month as a string and the full month name in the
            // device locale, so day 7 becomes "7"; FROM_HTML_MODE_COMPACT then interprets any
            // markup in the formatted text.
            binding?.headsUpMessage?.text = HtmlCompat.fromHtml(String.format(
              getString(R.string.heads_up_message_trial),
                expirationDateCalendar.get(Calendar.DAY_OF_MONTH).toString(),
                expirationDateCalendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
            ), HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else if (subscriptionState == SubscriptionState.CANCELED_OVER_1_DAY_LEFT){
            binding?.headsUpMessage?.text = HtmlCompat.fromHtml(String.format(
              getString(R.string.heads_up_message_canceled),
                expirationDateCalendar.get(Calendar.DAY_OF_MONTH).toString(),
                expirationDateCalendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
            ), HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding?.headsUpMessage?.text = HtmlCompat.fromHtml(String.format(
              getString(R.string.heads_up_message_canceled),
                expirationDateCalendar.get(Calendar.DAY_OF_MONTH).toString(),
                expirationDateCalendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
            ), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }


        binding?.let { binding ->
            binding.btnContinue.setOnClickListener {
                // This handler does not dismiss the sheet itself; the navigator opens the next
                // dialog.
                purchaseNavigator.openDeleteAccountErrorDialog()
            }
            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val defaultInt = 0
    }
}
