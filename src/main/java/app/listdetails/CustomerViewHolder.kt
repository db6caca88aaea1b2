/*
 * Binds one customer row, reading items from a weakly held adapter at positions offset by its
 * header rows. Each bind resets the row through prepare, then sets the name color, blocked icon
 * and dimming from the customer's flags. It also fills the name and phone labels and shows the
 * section letter only where it differs from the previous row.
 */
package app.listdetails

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.chat.attachment.ActionClickListener
import app.customerlist.CustomerListAdapter
import customerlist.CustomerListItem
import app.paging.BindableViewHolder
import app.ui.binding2.CustomerItemBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import java.lang.ref.WeakReference
import phonebook.helpers.applyAvatarColor
import phonebook.helpers.callerLabel

class CustomerViewHolder(private val binding: CustomerItemBinding, private val adapterRef: WeakReference<CustomerListAdapter>, private val showPhone: Boolean, val dimBlocked: Boolean)
  : BindableViewHolder(binding.root as LinearLayout) {

  /**
   * Fixed at false, so applyAvatarColor is never run on the letter indicator.
   */
  private val showIcon = false

  /**
   * Clears the name and the touch listener so a recycled row never shows the previous customer's
   * name.
   */
  override fun prepare() {
      binding
          .nameText
          .text = null
    itemView.setOnTouchListener(null)
  }


  override fun bind(position: Int) {
    bindCustomer(position, false)
  }

  fun bindCustomer(absolutePosition: Int, showDeleteButton: Boolean) {
    // If the adapter has been garbage collected, the row is left untouched.
    val adapter = adapterRef.get() ?: return

    prepare()

    // Items exclude headers: with one header, absolute position 3 reads items()[2].
    val position = absolutePosition - adapter.headerCount()
    // Past the last item the row stays as prepare cleared it.
    if (position >= adapter.items().size) return
    val wrapper = adapter.items()[position]

    val blocked = wrapper.customer.hasPreferredPhone()
    val customer = wrapper.customer

    // blocked wins over excluded: a customer that is both gets lightRed, not stone.
    if (blocked) {
      binding.nameText.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.lightRed, null))
    } else if (wrapper.excluded) {
      binding.nameText.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.stone, null))
    } else {
      binding.nameText.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.carbon, null))
    }

    if (blocked) {
      binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_blocked_2, 0)
    } else {

      binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    // Dim if the user has set this user to preferred phone
    if (blocked && dimBlocked) {
      binding.nameText.alpha = 0.5f
    } else {
      binding.nameText.alpha = 1.0f
    }


    var name = customer.fullName

    val container = binding.root
    // Without a full name, a row that already shows the phone falls back to the unknown-customer
    // string rather than repeating the number.
    if (name == null) {
      if (showPhone) {
        name = itemView.context.getString(R.string.unknown_customer)
      } else {
        name = customer.primaryPhone.orEmpty().callerLabel(container.context)
      }
    }

    binding.nameText.text = name


    // With three phone entries this reads the numbers string formatted with "3"; with one or none
    // it shows the primary phone's caller label.
    if (customer.getPhoneEntries().size > 1) {
      binding.phoneText.setText(binding.phoneText.context.getString(
        R.string.numbers, customer.getPhoneEntries().size.toString()))
    } else {
      binding.phoneText.text = customer.primaryPhone.orEmpty().callerLabel(container.context)
    }

    binding
        .phoneText
        .visibility = if (showPhone) View.VISIBLE else View.GONE

    // Indicate the section
    val letterText = Customer.sortLetter(customer)
    binding.letterIndicator.text = letterText
    if (showIcon) {
      binding.letterIndicator.applyAvatarColor()
    }


    binding.deleteButton
        .visibility = if (showDeleteButton) View.VISIBLE else View.GONE

    itemView.setOnClickListener(ActionClickListener(1, wrapper, this, adapter))

    // Show the section letter only on the first customer of each section
    binding
        .letterIndicator
        .visibility = if (
      position == 0 || position > 0 && Customer.sortLetter(
        (adapter
          .items()[position] as CustomerListItem)
          .customer
      ) != Customer.sortLetter(
        (adapter
          .items()[position - 1] as CustomerListItem)
          .customer
      )
    ) {
      View.VISIBLE
    } else {
      // INVISIBLE, not GONE, keeps the letter's space so names in a section stay aligned.
      View.INVISIBLE
    }

  }
}
