/*
 * Sets the call-to-action button for a boolean state. True shows the choose-from-customers label
 * with an address-book icon, and false shows the add-customer label with no icon.
 * ChooseCustomerAction later reads this label back to decide what a tap does, so the strings set
 * here drive that behaviour.
 */
package app.dialer2

import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class CustomerButtonLabelAction(private val binding: DialogDialerBinding,
                                private val dialer: DialerDialog) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        when {
            state -> {
                binding.apply {
                    btnCTA.buttonTextViewText = dialer
                            .getString(R.string.choose_from_customers)
                    btnCTA.leftImageDrawable = dialer.resources
                            .getDrawable(R.drawable.ic_address_book, null)
                }
            }
            else -> {
                binding.apply {
                    btnCTA.buttonTextViewText = dialer.getString(R.string.add_customer)
                    btnCTA.leftImageDrawable = null
                }
            }
        }
    }
}
