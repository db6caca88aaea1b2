/*
 * Backs a RecyclerView list of customers with a header row at position 0, then the customer rows,
 * then a loading footer from the paging base class and an optional add-customer row at the end.
 * getItemViewType maps each position to a ViewType, onCreateViewHolder builds a holder for that
 * type, and onBindViewHolder calls the holder's bind(i). updateCustomers replaces the backing
 * list, marks some rows as selected and then calls refresh. Both the row count and the row types
 * depend on showAddCustomer and isFooterVisible, so the two must agree whenever the list is
 * redrawn.
 */
package com.raltafen.chalkboard.ui.main.customers.listofcustomers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ItemNoCustomersFoundBinding
import bindings.ItemSelectCustomerHeaderBinding
import com.raltafen.chalkboard.R
import app.ui.binding2.CustomerItemBinding
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import customerlist.CustomerList
import customerlist.CustomerListItem
import customerlist.CustomerListListener
import app.ui.binding3.LoadingIndicatorBinding
import app.listdetails.CustomerViewHolder
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import java.lang.ref.WeakReference

class SelectCustomerListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val pagingFooterViewModel: PagingFooterViewModel,
    private val allowSelection: Boolean,
    private val allowAddCustomer: Boolean
) : PagingFooterAdapter(), CustomerList {

    override var listener: CustomerListListener? = null
    /**
     * Adds one trailing row, which getItemCount counts; setting it does not redraw the list by
     * itself.
     */
    var showAddCustomer = false

    /** While true, tapped rows are not kept as selected (the list shows no selection). */
    var selectionDisabled = false
    val selectedItems = ArrayList<CustomerListItem>()

    override val customers = ArrayList<CustomerListItem>()

    /**
     * The header always takes position 0, so the customer at index k of customers is shown at
     * position k + 1.
     */
    private val headerCount = 1
    var headerText: String = ""

    override fun getHeaderCount(): Int = headerCount

    /**
     * The checks run in order. With 3 customers, the footer visible and showAddCustomer set,
     * itemCount is 6: position 0 is the header, 1 to 3 are customers, 4 (footerItemCount) is
     * loading and 5 is add-customer. With the footer hidden, position 4 is the last row and
     * becomes add-customer.
     */
    override fun getItemViewType(i: Int): Int = when {
        i < headerCount -> ViewType.HEADER.raw()
        i == footerItemCount() && isFooterVisible() -> ViewType.LOADING.raw()
        showAddCustomer && i == itemCount - 1 -> ViewType.ADD_CUSTOMER.raw()
        else ->  ViewType.CUSTOMERS.raw()
    }

    override fun getItemCount(): Int = headerCount + customers.size + (if (showAddCustomer) 1 else 0) + (if (isFooterVisible()) 1 else 0)

    /**
     * A row is marked selected when its customer's fullName is in customerNames. Rows whose name
     * is not in that list keep the isSelected value they arrived with, because no flag is cleared
     * here.
     */
    fun updateCustomers(phoneNumbers: List<CustomerListItem>, customerNames: List<String>) {
        customers.clear()

        customers.addAll(phoneNumbers)

        if(customerNames.isNotEmpty()){
            customers.forEach {
                if(it.customer.fullName in customerNames){
                    it.isSelected = true
                }
            }
        }

        refresh()
    }

    enum class ViewType(val type: Int) {
        HEADER(0), CUSTOMERS(1), ADD_CUSTOMER(2), LOADING(3);

        fun raw() : Int { return type }

        companion object {
            private val lookup = values().associateBy(ViewType::type)
        }
    }

    /**
     * Here i is a view type from getItemViewType, not a position. Any type other than the three
     * named ones falls through to a customer row, which gets a WeakReference to this adapter.
     */
    override fun onCreateViewHolder(view: ViewGroup, i: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(view.context)
        return when (i) {
            ViewType.ADD_CUSTOMER.raw() -> {
                val root = inflater.inflate(R.layout.item_no_customers_found, view, false)
                // If the layout lacks this id, the lookup throws with the resource name instead of
                // building a holder with a missing view.
                val phoneTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.phoneTextView) ?:
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.phoneTextView)}")
                NoCustomersViewHolder(
                    ItemNoCustomersFoundBinding(root as LinearLayoutCompat, phoneTextView, 5)
                )
            }

            ViewType.LOADING.raw() -> PagingFooterViewHolder(
                LoadingIndicatorBinding.inflate(inflater, view), lifecycleOwner, pagingFooterViewModel
            )

            ViewType.HEADER.raw() -> {
                val root = inflater.inflate(R.layout.item_select_customer_header, view, false)
                val titleTextView = ViewBindings.findChildViewById<TextView>(root, R.id.titleTextView) ?:
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.titleTextView)}")
                CustomerHeaderViewHolder(
                    ItemSelectCustomerHeaderBinding(2, titleTextView, root as LinearLayout)
                )
            }

            else -> CustomerViewHolder(
                CustomerItemBinding.inflate(inflater, view),
                WeakReference(this), allowSelection, allowAddCustomer
            )
        }
    }

    override fun onBindViewHolder(viewHolder: BindableViewHolder, i: Int) {
        (viewHolder as BindableViewHolder).bind(i)
    }

    /**
     * Gives the position of the loading footer: directly after the header and all customers, and
     * before any add-customer row.
     */
    override fun footerItemCount(): Int = headerCount + customers.size

    inner class CustomerHeaderViewHolder(
        private val binding: ItemSelectCustomerHeaderBinding
    ) : BindableViewHolder(binding.container) {

        override fun prepare() {
            binding.titleTextView.text = null
        }

        /**
         * Clears the title and then sets it, so a recycled header never keeps old text. A later
         * change to headerText shows only after this row is bound again.
         */
        override fun bind(i: Int) {
            prepare()
            binding.titleTextView.text = headerText
        }
    }

    inner class NoCustomersViewHolder(private val binding: ItemNoCustomersFoundBinding) : BindableViewHolder(binding.container) {

        override fun prepare() {

        }

        override fun bind(i: Int) {

        }
    }
}
