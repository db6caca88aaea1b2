package app.chat.attachment

import com.raltafen.chalkboard.models.Customer

/** Stores the loaded customer on the message currently bound to the holder. */
class CustomerAssignCallback(val holder: MessageViewHolder) : (Customer?) -> Unit {
  private val boundItem = holder.items.getOrNull(holder.layoutPosition)
  /**
   * A null customer leaves the message unchanged.
   */
  override fun invoke(customer: Customer?) {
    customer?.let {
      // The position is read when the callback fires; the customer is stored only if the holder
      // still shows the item it showed when the lookup started.
      val index = holder.layoutPosition
      if (boundItem == null || holder.items.getOrNull(index) !== boundItem) return@let
      holder.items[index].customerFromVCF = customer
    }
  }
}
