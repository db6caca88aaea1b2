package customerlist

import com.raltafen.chalkboard.models.Customer

/**
 * One customer row of a customer list; isSelected marks it chosen in a multi-select list, excluded
 * a customer that a list's picker can't add (greyed).
 */
class CustomerListItem(val customer: Customer, var excluded: Boolean = false) {
    var isSelected: Boolean = false
}
