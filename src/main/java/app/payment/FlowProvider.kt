/*
 * Exposes a value of type e0_2<T> through getFlow(), which implementers supply.
 */
package app.payment

import kotlinx.coroutines.flow.e0_2

interface FlowProvider<T> {
    fun getFlow(): e0_2<T>
}
