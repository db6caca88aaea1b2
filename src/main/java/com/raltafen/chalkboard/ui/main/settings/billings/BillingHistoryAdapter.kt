/*
 * Shows a RecyclerView list of past invoices, with a loading footer type handled by
 * `PagingFooterViewHolder`. A private list, replaced whole by `submit`, backs the rows. Each
 * invoice row shows its date, a paid or open status in matching colour, and its amount. The last
 * row has no divider. Tapping a row's icon passes that row's invoice to whatever `listener` is set
 * at the time of the tap.
 */
package com.raltafen.chalkboard.ui.main.settings.billings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import billing.BillingsViewModel
import app.ui.binding2.DetailRowBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.InvoiceStatus
import app.business.model.BillingHistoryData
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import app.ui.binding3.LoadingIndicatorBinding

class BillingHistoryAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val footerViewModel: BillingsViewModel
) : PagingFooterAdapter() {

    /**
     * Holders read this list by adapter position. Only `submit` changes it.
     */
    private val items = mutableListOf<BillingHistoryData>()
    /**
     * While null, icon taps do nothing. It is read when the tap happens, so setting it later also
     * affects rows that are already bound.
     */
    var listener: OnInvoiceClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An int with no `ViewType` entry makes `lookup` return null, which throws.
        return when (ViewType.lookup[viewType]) {
            ViewType.LOADING -> {
                PagingFooterViewHolder(
                    LoadingIndicatorBinding.inflate(inflater, parent),
                    lifecycleOwner,
                    footerViewModel
                )
            }
            ViewType.BILLING_HISTORY_DATA -> {
                InvoiceViewHolder(
                    DetailRowBinding.bind(
                        inflater.inflate(R.layout.item_billing_history, parent, false)
                    )
                )
            }
            null -> throw IllegalArgumentException("No ViewType with value $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = items.size

    /**
     * The loading type is used only at `position == items.size` and only while the footer is
     * visible.
     */
    override fun getItemViewType(position: Int) =
        if (position == items.size && isFooterVisible()) {
            ViewType.LOADING.raw()
        } else {
            ViewType.BILLING_HISTORY_DATA.raw()
        }

    override fun footerItemCount() = items.size

    /** Shows [newItems] in place of the rows shown so far. */
    fun submit(newItems: List<BillingHistoryData>) {
        items.clear()
        items.addAll(newItems)
        // Rebinds every visible row, because which row hides its divider depends on the list size.
        notifyDataSetChanged()
    }

    enum class ViewType(
        val type: Int
    ) {
        LOADING(0),
        BILLING_HISTORY_DATA(1);

        fun raw() = type

        companion object {
            val lookup = values().associateBy { it.type }
        }
    }

    inner class InvoiceViewHolder(
        val binding: DetailRowBinding
    ) : BindableViewHolder(binding.rootLayout) {
        override fun prepare() {
        }

        override fun bind(position: Int) {
            val item = items[position]
            binding.titleText.text = item.invoiceDate
            // Any status other than `PAID`, null included, is shown as open in red.
            val isPaid = item.invoiceStatus == InvoiceStatus.PAID

            binding.subtitleText.apply {
                text = if (isPaid) {
                    itemView.context.getString(R.string.paid)
                } else {
                    itemView.context.getString(R.string.open)
                }
                setTextColor(
                    if (isPaid) {
                        itemView.context.getColor(R.color.carbon)
                    } else {
                        itemView.context.getColor(R.color.red)
                    }
                )
            }

            binding.valueText.text = item.invoiceAmount

            // The divider is set in both branches so a recycled holder does not keep a hidden
            // divider.
            if ((items.size - 1) == position) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            // The click handler keeps the item from this bind. The listener itself is looked up
            // only when the click happens.
            binding.iconView.setOnClickListener {
                listener?.onInvoiceClick(item)
            }
        }
    }

    /**
     * Gets the `BillingHistoryData` of the row whose icon was tapped.
     */
    interface OnInvoiceClickListener {
        fun onInvoiceClick(model: BillingHistoryData)
    }
}
