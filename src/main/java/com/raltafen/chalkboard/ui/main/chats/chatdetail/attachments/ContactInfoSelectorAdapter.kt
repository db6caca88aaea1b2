/*
 * Lists a contact's info rows, each with a checkbox, and reports whether all, none or some of them
 * are checked. Callers fill the public items list directly and the adapter does not notify on
 * that, so callers must notify it themselves. A row tap flips that item's state, redraws its icon
 * and recomputes the total state for onSelectAllStateChanged. updateSelectAll and
 * toggleSelectedUnselectedAll set every item's state and rebind all rows. Selection lives only in
 * the state flags of the ContactInfo objects, which the view holders and the bulk methods share.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemContactInfoSelectorBinding
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import app.paging.BindableViewHolder

class ContactInfoSelectorAdapter(
    val onSelectAllStateChanged: (SelectAllState) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * bind reads this list by position, so any change to it must be followed by a notify call.
     */
    val items: ArrayList<ContactInfo> = arrayListOf()
    /**
     * These are line limits for the content text: one line for most types and six for addresses
     * (see bind).
     */
    private val maxLines = 1
    private val expandedMaxLines = 6
    override fun getItemCount(): Int = items.size

    /**
     * Every holder comes from onCreateViewHolder as a DivisionViewHolder, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemContactInfoSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DivisionViewHolder(binding)
    }

    inner class DivisionViewHolder(
        private val binding: ItemContactInfoSelectorBinding
    ) : BindableViewHolder(binding.root) {

        override fun prepare() {

        }

        /**
         * Every view is set again from items[position], including the click listener, because
         * holders are recycled across rows.
         */
        override fun bind(position: Int) {
            binding.run {
                title.text = items[position].type.title
                content.text = items[position].text
                if (items[position].state) {
                    selectInfoButton.setImageResource(R.drawable.ic_checkbox_square_checked)
                } else {
                    selectInfoButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
                }
                selectInfoButton.setOnClickListener {
                    val item = items[position]
                    item.state = !item.state
                    if (item.state) {
                        selectInfoButton.setImageResource(R.drawable.ic_checkbox_square_checked)
                    } else {
                        selectInfoButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
                    }
                    val selectedCount = items.count { it.state }
                    // The count is taken after the flip, so 3 rows with 2 checked gives
                    // PARTIALLY_SELECTED. The size branch is tested first, so a one-row list only
                    // moves between ALL_SELECTED and NONE_SELECTED.
                    onSelectAllStateChanged(
                        when (selectedCount) {
                            items.size -> SelectAllState.ALL_SELECTED
                            0 -> SelectAllState.NONE_SELECTED
                            else -> SelectAllState.PARTIALLY_SELECTED
                        }
                    )
                }
                when (items[position].type) {
                    CustomerInfoAdapter.InfoType.NUMBER -> {

                        content.maxLines = maxLines
                        // When more than one NUMBER row exists, each title also carries the row's
                        // label through customer_details_item_title, so two numbers labelled Home
                        // and Work get different titles. A single number keeps the plain type
                        // title.
                        val dupNumberList =
                            items.filter { it.type == CustomerInfoAdapter.InfoType.NUMBER }
                        if (dupNumberList.size > 1) {
                            title.text = title.context.getString(
                                R.string.customer_details_item_title,
                                items[position].type.title,
                                items[position].label
                            )
                        }
                    }

                    CustomerInfoAdapter.InfoType.EMAIL -> {
                        content.maxLines = maxLines
                        // Emails follow the same rule as numbers: the label is added only when two
                        // or more EMAIL rows are present.
                        val dupEmailList =
                            items.filter { it.type == CustomerInfoAdapter.InfoType.EMAIL }
                        if (dupEmailList.size > 1) {
                            title.text = title.context.getString(
                                R.string.customer_details_item_title,
                                items[position].type.title,
                                items[position].label
                            )
                        }
                    }

                    CustomerInfoAdapter.InfoType.WEBSITE -> {
                        content.maxLines = maxLines
                    }

                    CustomerInfoAdapter.InfoType.ADDRESS -> {
                        content.maxLines = expandedMaxLines
                    }

                    CustomerInfoAdapter.InfoType.COMPANY -> {
                        content.maxLines = maxLines
                    }

                    CustomerInfoAdapter.InfoType.DATEOFBIRTH -> {
                        content.maxLines = maxLines
                    }

                    CustomerInfoAdapter.InfoType.NOTES -> {
                        content.maxLines = maxLines
                    }

                    else -> {
                        content.maxLines = maxLines
                    }
                }
                // The last row hides its separator, and INVISIBLE keeps its space so the row
                // height does not change.
                if (items.size - 1 == position) {
                    binding.separator.visibility = View.INVISIBLE
                } else {
                    binding.separator.visibility = View.VISIBLE
                }
            }
        }

    }

    fun updateSelectAll(selectAllState: SelectAllState) {
        when (selectAllState) {
            SelectAllState.ALL_SELECTED -> {
                items.forEach {
                    it.state = true
                }
            }

            SelectAllState.NONE_SELECTED -> {
                items.forEach {
                    it.state = false
                }
            }

            SelectAllState.PARTIALLY_SELECTED -> {
                items.forEach {
                    it.state = true
                }
            }
        }
        // Rebinds all rows so each checkbox icon matches its new state; an empty list notifies a
        // range of length zero.
        notifyItemRangeChanged(0, items.size)
    }

    /** The dialog's select-all button: all rows when any is unselected, else none; the dialog's icon follows. */
    fun toggleSelectedUnselectedAll() {
        val selectAllState = if (items.all { it.state }) SelectAllState.NONE_SELECTED else SelectAllState.ALL_SELECTED
        updateSelectAll(selectAllState)
        // updateSelectAll never fires the callback, so it is called here to keep the select-all
        // control in step.
        onSelectAllStateChanged(selectAllState)
    }

    enum class SelectAllState {
        ALL_SELECTED,
        NONE_SELECTED,
        PARTIALLY_SELECTED
    }


    /**
     * state is the row's checked flag and the adapter changes it in place; label shows only in the
     * titles of duplicate numbers or emails.
     */
    data class ContactInfo(
        val text: String,
        val type: CustomerInfoAdapter.InfoType,
        val label: String? = null,
        var state: Boolean = false,
    )
}
