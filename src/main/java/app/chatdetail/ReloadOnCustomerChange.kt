/*
 * Refreshes the fragment header each time a customer arrives; the value, even null, is ignored.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class ReloadOnCustomerChange(private val fragment: ChatDetailFragment) : (Customer?) -> Unit {
    override fun invoke(customer: Customer?) {
        fragment.updateHeader()
    }
}
