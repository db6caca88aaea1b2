package com.raltafen.chalkboard.ui.main.lists.listdetails

import androidx.viewbinding.ViewBindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.v0_2
import androidx.lifecycle.a0_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BankListPaymentMethodBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import customerlist.CustomerList
import customerlist.CustomerListItem
import customerlist.Pagination
import forms.Inflaters
import app.ui.binding2.CustomerItemBinding
import java.lang.ref.WeakReference
import app.listdetails.CustomerViewHolder
import app.listdetails.ListDetailsViewModel
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import viewbindings.ViewBindings

class ListCustomersAdapter(
    lifecycleOwner: v0_2,
    viewModel: ListDetailsViewModel
) : PagingFooterAdapter(), CustomerList {

    val lifecycleOwner: a0_2 = lifecycleOwner
    val viewModel: PagingFooterViewModel = viewModel

    enum class ViewType(val type: Int) {
        HEADER(0),
        CUSTOMERS(1),
        LOADING(2);

        fun raw(): Int {
            return type
        }

        companion object {
            private val lookup = values().associateBy(ViewType::type)
        }
    }

    override var pagination: Pagination? = null

    val customers = arrayListOf<CustomerListItem>()
    var headerText = ""
    var isLoading = false
    override val items: List<CustomerListItem>
        get() {
            return this.customers
        }

    // The header is hidden while the first page is still loading
    override val headerCount: Int
        get() {
            // Zero or negative counts both mean "no customers yet".
            return if (this.isLoading && this.customers.count() <= 0) {
                0
            } else {
                1
            }
        }

    override fun getItemCount(): Int {
        // Example: a header, 10 customers and a visible footer give 12 rows. While the first page
        // loads with no customers, only the footer row (if any) is counted.
        val base = this.customers.count() + this.headerCount
        return base + if (this.footerState != PagingFooterViewModel.State.HIDDEN) {
            1 // add footer count only if not hidden
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position < this.headerCount -> {
                return ViewType.HEADER.raw()
            }
            // The footer position also matches the last customer slot plus one. It is treated as
            // the loading row only while the footer is visible; otherwise it falls through to
            // customers.
            position == getFooterItemCount() && this.footerState != PagingFooterViewModel.State.HIDDEN -> {
                return ViewType.LOADING.raw()
            }
            else -> {
                return ViewType.CUSTOMERS.raw()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindableViewHolder
        when (viewHolder) {
            is CustomerViewHolder -> {
                viewHolder.bindCustomer(position, this.isLoading)
            }
            is HeaderViewHolder -> {
                (viewHolder.binding.bankList as TextView).text = this.headerText
            }
            else -> {
                viewHolder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val inflater = Inflaters.from(parent, "parent")
        return when (viewType) {
            ViewType.HEADER.raw() -> {
                val view = inflater.inflate(R.layout.item_list_customers_header, parent, false)
                // The header layout must contain titleTextView. Without it, creation fails at once
                // with the resource name, instead of failing later during binding.
                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                if (titleTextView == null) {
                    val resourceName = view.resources.getResourceName(R.id.titleTextView)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                HeaderViewHolder(BankListPaymentMethodBinding(view as ConstraintLayout, titleTextView, 4))
            }
            ViewType.LOADING.raw() -> {
                PagingFooterViewHolder(
                    LoadingIndicatorBinding.inflate(inflater, parent),
                    lifecycleOwner,
                    viewModel
                )
            }
            else -> {
                // The holder gets the adapter through a WeakReference, so it never keeps the
                // adapter alive on its own.
                CustomerViewHolder(
                    CustomerItemBinding.inflate(inflater, parent),
                    WeakReference(this),
                    false,
                    false
                )
            }
        }
    }

    /**
     * Returns the position of the footer row: it sits right after the header and all customers.
     * Example: a header and 10 customers put the footer at position 11.
     */
    override fun getFooterItemCount(): Int {
        return this.customers.count() + this.headerCount
    }

    inner class HeaderViewHolder(val binding: BankListPaymentMethodBinding) :
        BindableViewHolder(binding.root as ConstraintLayout) {
        override fun prepare() {
            (this.binding.bankList as TextView).text = null
        }

        override fun bind(position: Int) {
            // Clears the old text first, so a recycled header never shows stale text.
            prepare()
            (this.binding.bankList as TextView).text = headerText
        }
    }
}
