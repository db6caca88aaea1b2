package customerlist

import app.selection.CustomerSelectionListener

/**
 * An adapter of customer rows (the phonebook's, the picker's, a list's members): the rows it shows
 * after its header rows, and who is told of a tapped row. CustomerViewHolder binds from it.
 */
interface CustomerList {
    var listener: CustomerListListener?
    val customers: ArrayList<CustomerListItem>
    fun getHeaderCount(): Int
    fun headerCount(): Int = getHeaderCount()
    fun items(): List<CustomerListItem> = customers
}

/** Told of the customer row the user tapped. */
typealias CustomerListListener = CustomerSelectionListener<CustomerListItem>
