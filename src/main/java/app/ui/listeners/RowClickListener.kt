/*
 * Handles row clicks for two different adapters through one View.OnClickListener. The private
 * constructor stores a kind and two untyped references, and onClick casts them back. The public
 * constructors fix the kind and the order of those references, so first and second hold different
 * types for each kind. position is captured when the listener is built and is used directly as an
 * index.
 */
package app.ui.listeners

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding2.FormGuidelineBinding
import app.ui.binding2.ListItemBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorAdapter
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter

// kind 0 toggles a contact info row, any other kind removes an additional field
class RowClickListener private constructor(
    val kind: Int,
    val position: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {

    constructor(position: Int, listItem: ListItemBinding, adapter: CustomerAdditionalFieldsAdapter) : this(
        1,
        position,
        listItem,
        adapter
    )

    constructor(adapter: ContactInfoSelectorAdapter, position: Int, formGuideline: FormGuidelineBinding) : this(
        0,
        position,
        adapter,
        formGuideline
    )

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as ContactInfoSelectorAdapter
                val formGuideline = second as FormGuidelineBinding
                val items = adapter.items
                if (items[position].selected) {
                    (formGuideline.indicator as AppCompatImageView).setImageResource(R.drawable.ic_checkbox_square_not_checked)
                    items[position].selected = false
                } else {
                    (formGuideline.indicator as AppCompatImageView).setImageResource(R.drawable.ic_checkbox_square_checked)
                    items[position].selected = true
                }
                // Checked after the toggle: with three items and one selected the result is
                // PARTIALLY_SELECTED, and with all three selected it is ALL_SELECTED.
                if (items.all { it.selected }) {
                    adapter.onSelectAll(
                        ContactInfoSelectorAdapter
                            .SelectAllState
                            .ALL_SELECTED
                    )
                } else {
                    if (items.any { it.selected }) {
                        adapter.onSelectAll(
                            ContactInfoSelectorAdapter
                                .SelectAllState
                                .PARTIALLY_SELECTED
                        )
                    } else {
                        adapter.onSelectAll(
                            ContactInfoSelectorAdapter
                                .SelectAllState
                                .NONE_SELECTED
                        )
                    }
                }
                adapter.notifyItemChanged(position)
            }

            else -> {
                val listItem = first as ListItemBinding
                val adapter = second as CustomerAdditionalFieldsAdapter
                val editText = listItem.subtitleView as EditText
                // The focus listener is removed before clearFocus, so losing focus does not run it
                // while the field is being deleted.
                editText.onFocusChangeListener = null
                editText.clearFocus()
                adapter.fields.removeAt(position)
                // With one field left, only the removed row and row 0 are notified. Otherwise the
                // whole list rebinds, which also updates the positions held by the other rows'
                // listeners.
                if (adapter.fields.size == 1) {
                    adapter.notifyItemRemoved(position)
                    adapter.notifyItemChanged(0)
                } else {
                    adapter.notifyDataSetChanged()
                }
                adapter.onChanged()
            }

        }
    }
}
