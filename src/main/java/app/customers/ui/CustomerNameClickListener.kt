/*
 * Click listener that casts the item at a fixed position to CustomerInfoAdapter.Item and passes
 * its value to onNameClick.
 */
package app.customers.ui

import android.view.View
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter

class CustomerNameClickListener(
    private val adapter: CustomerInfoAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onNameClick((adapter.items[position] as CustomerInfoAdapter.Item).value)
    }
}
