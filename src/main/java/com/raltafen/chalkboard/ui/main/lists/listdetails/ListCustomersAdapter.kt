/*
 * Feeds a RecyclerView with an optional title header, one row per entry in customers, and a paging
 * footer row. The row count and each view type come from headerCount(), the size of customers and
 * the inherited footerState, so these three must agree. Positions below the header count are the
 * header, the position equal to footerItemCount() is the footer when it is not hidden, and every
 * other position is a customer row. onCreateViewHolder builds a holder for each view type, and
 * onBindViewHolder fills it from headerText, isLoading or the holder's own bind.
 */
package com.raltafen.chalkboard.ui.main.lists.listdetails

import androidx.viewbinding.ViewBindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemSelectCustomerHeaderBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import customerlist.CustomerList
import customerlist.CustomerListItem
import customerlist.CustomerListListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding2.CustomerItemBinding
import java.lang.ref.WeakReference
import app.listdetails.CustomerViewHolder
import app.listdetails.ListDetailsViewModel
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

class ListCustomersAdapter(
    lifecycleOwner: LifecycleOwner,
    viewModel: ListDetailsViewModel
) : PagingFooterAdapter(), CustomerList {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * Kept as the paging footer view model so it can be handed to each PagingFooterViewHolder
     * along with lifecycleOwner.
     */
    val viewModel: PagingFooterViewModel = viewModel

    /**
     * Integer codes that getItemViewType returns and onCreateViewHolder matches to choose which
     * holder to build.
     */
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

    override var listener: CustomerListListener? = null

    override val customers = arrayListOf<CustomerListItem>()
    /**
     * Shown in the header row whenever a header holder is bound.
     */
    var headerText = ""
    /**
     * Passed to every customer row when it is bound, and with an empty list it also drops the
     * header.
     */
    var isLoading = false
    val items: List<CustomerListItem>
        get() {
            return this.customers
        }

    // The header is hidden while the first page is still loading
    override fun getHeaderCount(): Int
        {
            return if (this.isLoading && this.customers.count() <= 0) {
                0
            } else {
                1
            }
        }

    override fun getItemCount(): Int {
        // With 3 customers, the header shown and the footer visible, this gives 3 + 1 + 1 = 5
        // rows.
        val base = this.customers.count() + this.headerCount()
        return base + if (this.footerState != PagingFooterViewModel.State.HIDDEN) {
            1 // add footer count only if not hidden
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position < this.headerCount() -> {
                return ViewType.HEADER.raw()
            }
            // In that example the footer sits at position 4. While loading with no customers the
            // header count is 0, so position 0 is the footer.
            position == footerItemCount() && this.footerState != PagingFooterViewModel.State.HIDDEN -> {
                return ViewType.LOADING.raw()
            }
            else -> {
                return ViewType.CUSTOMERS.raw()
            }
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val viewHolder = holder as BindableViewHolder
        when (viewHolder) {
            is CustomerViewHolder -> {
                // The adapter position is passed as is, so when the header is shown the first
                // customer row receives 1.
                viewHolder.bindCustomer(position, this.isLoading)
            }
            is HeaderViewHolder -> {
                viewHolder.binding.titleTextView.text = this.headerText
            }
            else -> {
                viewHolder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.HEADER.raw() -> {
                val view = inflater.inflate(R.layout.item_list_customers_header, parent, false)
                // Looks the title up by ID and throws with the resource name if the inflated
                // layout lacks it.
                val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                if (titleTextView == null) {
                    val resourceName = view.resources.getResourceName(R.id.titleTextView)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The root is cast to LinearLayout, so a different root type in the layout throws
                // a ClassCastException here.
                HeaderViewHolder(ItemSelectCustomerHeaderBinding(4, titleTextView, view as LinearLayout))
            }
            ViewType.LOADING.raw() -> {
                PagingFooterViewHolder(
                    LoadingIndicatorBinding.inflate(inflater, parent),
                    lifecycleOwner,
                    viewModel
                )
            }
            else -> {
                // The adapter is held through a WeakReference, so the holder does not keep the
                // adapter strongly reachable.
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
     * The footer's position equals the number of rows before it, which is the customers plus the
     * header.
     */
    override fun footerItemCount(): Int {
        return this.customers.count() + this.headerCount()
    }

    inner class HeaderViewHolder(val binding: ItemSelectCustomerHeaderBinding) :
        BindableViewHolder(binding.root) {
        /**
         * Clears the title so a recycled header does not keep showing stale text before bind sets
         * it again.
         */
        override fun prepare() {
            this.binding.titleTextView.text = null
        }

        override fun bind(position: Int) {
            prepare()
            this.binding.titleTextView.text = headerText
        }
    }
}
