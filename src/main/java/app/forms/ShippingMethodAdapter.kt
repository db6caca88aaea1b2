/*
 * Recycler adapter that shows uj.q0_2 items as ShippingMethodView rows and tracks a single
 * selected index. A row click moves the selection through updateSelectedPosition, which calls j
 * with both the old and new positions and then passes the chosen item to onSelected.
 */
package app.forms

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ShippingMethodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not refresh the rows by itself.
     */
    var items: List<uj.q0_2> = emptyList()
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    var selectedPosition = 0
    var onSelected: (uj.q0_2) -> Unit = NoOpSelectionListener

    init {
        w()
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the item's hashCode, so items that compare equal get the same id.
        return items[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val view = ShippingMethodView(ctx)
        return ShippingMethodViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ShippingMethodViewHolder
        val option = items[position]
        val view = holder.view
        view.shippingMethod = option
        view.isSelected = position == selectedPosition
        // The holder's position is read at click time rather than captured at bind time, so a
        // recycled or moved row reports its current index.
        view.setOnClickListener { updateSelectedPosition(holder.adapterPosition) }
    }

    fun updateSelectedPosition(idx: Int) {
        val prev = selectedPosition
        // Clicking the row that is already selected does nothing and does not call the callback.
        if (prev != idx) {
            j(prev)
            j(idx)
            // The field changes only after j has been called for both positions.
            selectedPosition = idx
            onSelected(items[idx])
        }
    }

    class ShippingMethodViewHolder(val view: ShippingMethodView) : RecyclerView.ViewHolder(view)

    object NoOpSelectionListener : (uj.q0_2) -> Unit {
        override fun invoke(p1: uj.q0_2) {}
    }
}
