/*
 * Observer of the looked-up customer that switches the dialer between the call-to-action button,
 * shown when there is no customer, and the customer name line, shown when there is one. It also
 * fills that line. The name falls back to an unknown-customer string, and the first contact's
 * label is added through a format string unless it equals the main label.
 */
package app.dialer2

import android.view.View
import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter

class CustomerInfoAction(private val binding: DialogDialerBinding,
                         private val dialer: DialerDialog) : (Customer?) -> Unit {
    override fun invoke(customerInfo: Customer?) {
        binding.apply {
            btnCTA.visibility = getVisibility(customerInfo == null)
            txtCustomerName.visibility = getVisibility(customerInfo != null)
            customerInfo?.let {
                if (it.customerContacts
                                .getOrNull(0)?.label ==
                        CustomerAdditionalFieldsAdapter.Label.MAIN.content) {
                    txtCustomerName.text = it.fullName
                            ?: dialer.getString(R.string.unknown_customer)
                }else {
                    // The label argument becomes an empty string when there is no first contact or
                    // it has no label.
                    txtCustomerName.text = dialer.getString(R.string.customer_details_item_title,
                            "${it.fullName ?: dialer.getString(R.string.unknown_customer)}",
                            "${it.customerContacts.getOrNull(0)?.label ?: ""}")
                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes up no layout space.
     */
    private fun getVisibility(condition: Boolean): Int = when(condition) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}
