package customerlist

import com.raltafen.chalkboard.models.Customer

/**
 * One customer row of a customer list; isSelected marks it chosen in a multi-select list.
 */
class CustomerListItem(val customer: Customer) {
    var isSelected: Boolean = false
}
