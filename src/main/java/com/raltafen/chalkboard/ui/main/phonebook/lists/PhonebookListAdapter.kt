/*
 * Feeds a RecyclerView with one header row, then one row per entry in items, then a loading footer
 * when isFooterVisible reports it. Positions map as header at 0, list rows at 1 through
 * items.size, and footer at items.size + 1. Callers fill items and set onItemClick,
 * onSecondaryClick and selectable. ListViewHolder reads all of these when it binds, so changes
 * show only on rows bound afterwards. getItemViewType picks a ViewType from the position, and
 * onCreateViewHolder turns that type into the matching holder.
 */
package com.raltafen.chalkboard.ui.main.phonebook.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import binding.ListItemSelectListHeaderBinding
import com.raltafen.chalkboard.R
import app.ui.binding2.ListItemBinding
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import handlers.ItemClickHandler
import listitems.PhonebookListItem
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import app.clicks2.PhonebookListsViewModel

class PhonebookListAdapter(
    private val lifecycle: LifecycleOwner,
    footerViewModel: PhonebookListsViewModel
) : PagingFooterAdapter() {
    /**
     * The constructor's PhonebookListsViewModel is kept under the PagingFooterViewModel type that
     * PagingFooterViewHolder takes.
     */
    private val footerViewModel: PagingFooterViewModel = footerViewModel
    var onItemClick: ItemClickHandler<PhonebookListItem>? = null
    var onSecondaryClick: ItemClickHandler<PhonebookListItem>? = null
    var selectable: Boolean = true
    /**
     * The adapter sends no change notifications, so whoever edits this list must notify the
     * adapter.
     */
    val items: ArrayList<PhonebookListItem> = arrayListOf()
    private val headerCount = 1

    override fun getItemCount(): Int {
        // Example: 3 items with the footer visible give 3 + 1 + 1 = 5 rows, and 4 rows with it
        // hidden.
        return items.size + headerCount + if (isFooterVisible()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // item view types: one of top section, list item, or loading strip
        return when {
            position < headerCount -> ViewType.HEADER.raw()
            // With 3 items, footerItemCount is 4, so position 4 is the loading row only while the
            // footer is visible.
            position == footerItemCount() && isFooterVisible() -> ViewType.LOADING.raw()
            else -> ViewType.LISTS.raw()
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.HEADER.raw() -> {
                val binding = ListItemSelectListHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            ViewType.LOADING.raw() -> {
                val binding = LoadingIndicatorBinding.inflate(inflater, parent)
                PagingFooterViewHolder(binding, lifecycle, footerViewModel)
            }
            else -> {
                val binding = ListItemBinding.inflate(inflater, parent, false)
                ListViewHolder(binding)
            }
        }
    }

    /**
     * This is the position right after the last list row, where the loading row sits.
     */
    override fun footerItemCount(): Int {
        return items.size + headerCount
    }

    inner class HeaderViewHolder(binding: ListItemSelectListHeaderBinding) : BindableViewHolder(binding.root) {
        override fun prepare() {}
    }

    inner class ListViewHolder(private val binding: ListItemBinding) : BindableViewHolder(binding.root) {
        private var boundItem: PhonebookListItem? = null

        /**
         * Clears text and the touch listener so a recycled row shows nothing from its previous
         * item.
         */
        override fun prepare() {
            binding.apply {
                (trailingView as TextView).text = null
                titleText.text = null
                root.setOnTouchListener(null)
            }
        }

        override fun bind(position: Int) {
            prepare()

            // Moves past the header, so adapter position 1 reads items[0]. Positions past the end
            // leave the row cleared.
            val cursor = position - headerCount
            if (cursor >= items.size) return

            val item = items[cursor]
            boundItem = item

            binding.apply {
                (trailingView as TextView).text = item.list.name

                // Disabled items are drawn at half opacity but still receive clicks.
                val alpha = if (item.enabled) 1.0F else 0.5F
                root.alpha = alpha

                val messagingList = item.list

                // The singular string takes no argument, while the plural string is formatted with
                // the count. A count of 0 therefore uses the plural form.
                val countText = if (messagingList.customerCount == 1)
                    itemView.context.getString(R.string.list_customer_count_singular)
                else
                    itemView.context.getString(R.string.list_customer_count_plural, messagingList.customerCount)

                titleText.text = countText
                titleText.isVisible = item.showCount

                iconView.isVisible = item.showSecondary
                // Listeners are set again on each bind so that they capture the item now shown,
                // not one from an earlier bind.
                subtitleView.setOnClickListener { onSecondaryClick?.invoke(item) }

                contentLayout.setOnClickListener { onItemClick?.invoke(item) }
                // Only selectable rows wire the icon to onItemClick, and other rows get a
                // half-transparent icon.
                if (selectable) {
                    iconView.setOnClickListener { onItemClick?.invoke(item) }
                    iconView.alpha = 1.0F
                } else {
                    iconView.alpha = 0.5F
                }
            }
        }
    }

    enum class ViewType(val type: Int) {
        HEADER(0),
        LISTS(1),
        LOADING(2);

        companion object {
            /**
             * Maps each raw int back to its ViewType. fromType throws IllegalArgumentException for
             * any int not in HEADER, LISTS or LOADING.
             */
            private val lookup: Map<Int, ViewType> = ViewType.values().associateBy(ViewType::type)
            fun fromType(type: Int): ViewType = lookup[type] ?: throw IllegalArgumentException("Invalid view type")
        }

        fun raw(): Int {
            return type
        }
    }
}
