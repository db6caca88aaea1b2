package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.databinding.ItemCustomerInfoBinding
import app.customers.ui.CustomerInfoClickListener
import app.clicks.DispatchingClickListener2

/**
 * The details of a customer's profile (CustomerProfileDialog), one row each: its numbers, emails,
 * address and the rest. A click on a number calls it, on an email writes to it, on the address opens maps,
 * on the notes opens the form at the notes; a long press copies the row (CopyCustomerInfoAction).
 */
class CustomerInfoAdapter(
    private val onPhoneNumber: (String) -> Unit,
    private val onEmail: (String) -> Unit,
    private val onAddress: (String) -> Unit,
    private val onCopy: (Item) -> Unit,
    /** The notes row's action (DispatchingClickListener2 26): the form opens at the notes (EditCustomerAction). */
    val onAction: () -> Unit,
) : RecyclerView.Adapter<CustomerInfoAdapter.Holder>() {

    enum class Kind { PHONE, EMAIL, ADDRESS, NOTES, OTHER }

    /** A customer's detail by its title (the contact card's rows: ContactInfoSelectorAdapter, the contact viewer). */
    enum class InfoType(val title: String) {
        NUMBER("Number"), EMAIL("Email"), COMPANY("Company"), WEBSITE("Website"), DATEOFBIRTH("Birthday"), ADDRESS("Address"), NOTES("Notes")
    }

    data class Field(val title: String, val kind: Kind)

    data class Item(val id: Int, val field: Field, val value: String)

    val items = ArrayList<Any>()

    fun setItems(rows: List<Item>) {
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    /** A row's click (CustomerInfoClickListener hands the row, the R8 ItemClickListener its id). */
    fun onItemClick(row: Any) {
        (row as? Item)?.let { onItemClick(it.id) }
    }

    fun onItemClick(id: Int) {
        val item = items.filterIsInstance<Item>().firstOrNull { it.id == id } ?: return
        when (item.field.kind) {
            Kind.PHONE -> onPhoneClick(item.value)
            Kind.EMAIL -> onEmail(item.value)
            Kind.ADDRESS -> onAddress(item.value)
            Kind.NOTES, Kind.OTHER -> {}
        }
    }

    fun onPhoneClick(value: String) = onPhoneNumber(value)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCustomerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as Item
        holder.binding.titleText.text = item.field.title
        holder.binding.valueText.text = item.value
        holder.itemView.setOnClickListener(
            if (item.field.kind == Kind.NOTES) DispatchingClickListener2(26, this) else CustomerInfoClickListener(this, position))
        holder.itemView.setOnLongClickListener { onCopy(item); true }
    }

    class Holder(val binding: ItemCustomerInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
