package app.chat.attachment

import com.raltafen.chalkboard.models.Customer

/** Stores the loaded customer on the message currently bound to the holder. */
class CustomerAssignCallback(val holder: MessageViewHolder) : (Customer?) -> Unit {
  /**
   * A null customer leaves the message unchanged.
   */
  override fun invoke(customer: Customer?) {
    customer?.let {
      // The position is read when the callback fires, so the customer goes to whichever item the
      // holder shows at that moment.
      val index = holder.layoutPosition
      holder.items[index].customerFromVCF = customer
    }
  }
}
