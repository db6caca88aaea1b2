/* The branches of AdapterItemClickListener whose adapters are not in the build yet (the customer-info adapter's click, which reads onItemClick as a property). Each moves back into
 * AdapterItemClickListener's `when` when it compiles; this file stays on build/excluded.txt until then. */
package app.ui.listeners

import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter

private fun AdapterItemClickListener.pendingClick() {
        when (viewType) {
            1 -> {
                val customerAdapter = adapter as CustomerInfoAdapter
                val selectedId = (customerAdapter.items[position] as CustomerInfoAdapter.Item).id
                customerAdapter.onItemClick.invoke(selectedId)
            }
        }
}
