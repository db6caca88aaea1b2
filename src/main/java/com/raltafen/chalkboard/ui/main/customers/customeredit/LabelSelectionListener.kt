package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.view.View
import android.widget.AdapterView

class LabelSelectionListener(
    private val adapter: CustomerAdditionalFieldsAdapter,
    private val position: Int,
    private val labelOptions: CustomerAdditionalFieldsAdapter.LabelOptions
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        val items = adapter.items
        // pos indexes labelOptions.options, so the spinner entries must follow that order.
        val selectedLabel = labelOptions.options[pos]
        // Each label stays on one item: an item already holding it falls back to the default
        // label.
        for (i in items.indices) {
            // look if another item already has this label
            if (items[i].label == selectedLabel && i != position) {
                // set label to empty so we don't get duplicates
                items[i].label = CustomerAdditionalFieldsAdapter.Label.EMPTY

                // set new label
                items[position].label = labelOptions.options[pos]

                // and give the other item the adapter's default label
                items[i].label = adapter.defaultLabel()
                // Only the other row needs redrawing; this one already shows the selection.
                adapter.refreshItem(i)
            }
        }
        items[position].label = labelOptions.options[pos]
    }
}
