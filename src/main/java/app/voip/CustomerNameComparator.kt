package app.voip

import com.raltafen.chalkboard.models.Customer

/**
 * Compares customers by sortLetter() with "#" read as "null", with delegate giving the string
 * order.
 */
class CustomerNameComparator(val delegate: Comparator<in String>) : Comparator<Customer> {
    override fun compare(c1: Customer, c2: Customer): Int {
        return delegate.compare(
            Customer.sortLetter(c1).replace("#", "null"),
            Customer.sortLetter(c2).replace("#", "null")
        )
    }
}
