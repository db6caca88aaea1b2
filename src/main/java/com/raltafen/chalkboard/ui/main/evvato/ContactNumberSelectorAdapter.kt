/*
 * Lists one contact's phone numbers in a single-view-type list and reports the tapped number to a
 * listener. The dialog fills items directly and then calls refresh from Refreshable. Each bind
 * first resets the row. It then shows either the bare number or the number with its label through
 * a string resource. Last, it sets a click handler that forwards the number stored on the holder.
 */
package com.raltafen.chalkboard.ui.main.evvato

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemPhoneNumberBinding
import listeners.NumberSelectionListener
import app.paging.BindableViewHolder
import app.paging.Refreshable
import java.util.ArrayList

class ContactNumberSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Refreshable {

    /**
     * The dialog changes this list directly, and bind reads it by position, so it must hold an
     * entry for every position the list shows.
     */
    val items: ArrayList<NumberSelector> = ArrayList()
    var listener: NumberSelectionListener<String>? = null

    override fun getItemViewType(position: Int): Int {
        return ViewType.PHONE_NUMBERS.raw()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemPhoneNumberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast always holds because onCreateViewHolder only creates ItemViewHolder, which extends
     * BindableViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(
        private val binding: ItemPhoneNumberBinding
    ) : BindableViewHolder(binding.root) {

        var phoneNumber: String? = null

        /**
         * Clears what a recycled row may still hold. The click listener is not cleared here
         * because bind always replaces it.
         */
        override fun prepare() {
            binding.nameTextView.text = null
            itemView.setOnTouchListener(null)
        }

        override fun bind(position: Int) {
            prepare()
            val item = items[position]
            val phoneNumber = item.phoneNumber
            val label = item.label
            this.phoneNumber = phoneNumber
            binding.nameTextView.text =
                if (!label.isNullOrBlank()) {
                    val quantityString = binding.nameTextView.context.getString(
                        R.string.customer_details_item_title, phoneNumber, label
                    )
                    quantityString
                } else {
                    phoneNumber
                }
            itemView.setOnClickListener {
                // Reads the holder field rather than a captured local, so the click reports the
                // number bound most recently. A null listener drops the click.
                this.phoneNumber?.let { listener?.onNumberSelected(it) }
            }
        }
    }

    enum class ViewType(val type: Int) {
        PHONE_NUMBERS(0);

        fun raw(): Int = type

        companion object {
            private val lookup = values().associateBy { it.type }
        }
    }

    /**
     * The label is nullable because the dialog pairs numbers with labels by index and gets null
     * where no label exists.
     */
    data class NumberSelector(
        val phoneNumber: String,
        val label: String?
    )
}
