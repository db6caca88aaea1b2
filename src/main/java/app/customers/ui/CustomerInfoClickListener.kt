/*
 * Click listener that forwards the item at a fixed position of a CustomerInfoAdapter to its
 * onItemClick.
 */
package app.customers.ui

import android.view.View
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter

class CustomerInfoClickListener(
    private val adapter: CustomerInfoAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(adapter.items[position])
    }
}
