package app.voip

import com.raltafen.chalkboard.models.Customer

/**
 * Compares customers by sortLetter() passed through yq.n_2.Z, with delegate giving the string
 * order.
 */
class CustomerNameComparator(val delegate: Comparator<in String>) : Comparator<Customer> {
    override fun compare(c1: Customer, c2: Customer): Int {
        return delegate.compare(
            yq.n_2.Z(c1.sortLetter(), "#", "null"),
            yq.n_2.Z(c2.sortLetter(), "#", "null")
        )
    }
}
