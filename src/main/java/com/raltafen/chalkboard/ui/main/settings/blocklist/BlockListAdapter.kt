/*
 * Shows blocked contacts in a RecyclerView, with an extra loading row after the last contact while
 * the paging footer is visible. getItemCount and getItemViewType both check isFooterVisible, so
 * the footer can only ever sit at index items.size. onCreateViewHolder turns the raw view type
 * back into a ViewType to choose the holder. Contact holders read the shared items list by
 * position when bound, so items must already hold the new data when RecyclerView binds.
 */
package com.raltafen.chalkboard.ui.main.settings.blocklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.blocklist.BlockListViewModel
import app.chat.attachment.ChatActionClickListener
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemBlockedNumberBinding
import com.raltafen.chalkboard.models.Customer
import conversation.BlockedContact
import app.forms.ViewClickDispatcher
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

/** Adapter for blocked numbers. */
internal class BlockListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val footerViewModel: BlockListViewModel
) : PagingFooterAdapter() {

    /**
     * Backing list read by position in every bind; the adapter must be notified after it is
     * changed, or RecyclerView's counts go stale.
     */
    val items = ArrayList<BlockedContact>()

    var listener: ItemActionListener? = null

    /**
     * Gives the base adapter the number of contact rows, not counting the footer.
     */
    override fun footerItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 3 items and the footer visible, the count is 4 and position 3 is LOADING; with
            // the footer hidden, the count is 3 and position 3 is never requested.
            position == items.size && this.isFooterVisible() -> ViewType.LOADING.raw()
            else -> ViewType.BLOCKED_NUMBER.raw()
        }
    }

    override fun getItemCount(): Int {
        return items.size + if (this.isFooterVisible()) 1 else 0
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val type = ViewType.fromRaw(viewType)
        return when (type) {
            ViewType.LOADING -> {
                // The cast requires the parent to be a RecyclerView; any other parent throws
                // ClassCastException.
                val itemView = LoadingIndicatorBinding.inflate(inflater, parent as RecyclerView)
                PagingFooterViewHolder(itemView, lifecycleOwner, footerViewModel)
            }
            ViewType.BLOCKED_NUMBER -> {
                // attachToRoot is false because RecyclerView attaches item views itself.
                val itemView = inflater.inflate(R.layout.item_blocked_number, parent, false)

                BlockedNumberViewHolder(binding = ItemBlockedNumberBinding.bind(itemView))
            }
        }
    }

    /** A view holder for displaying blocked numbers, used by the block list adapter. */
    inner class BlockedNumberViewHolder(
        private val binding: ItemBlockedNumberBinding
    ) : BindableViewHolder(binding.root) {

        override fun prepare() {}

        override fun bind(position: Int) {
            // Only contact rows reach here, so position is always below items.size.
            val blockedContact = items[position]

            binding.apply {
                // The last row has no separator; with 3 items, position 2 hides it.
                separator.isVisible = (position != items.size - 1)

                subtitleText.text = blockedContact.identity

                // The title is shown only when the contact has a customer.
                titleText.isVisible = blockedContact.customer != null
                // Falls back to the unknown_customer string whenever joinNames yields null.
                titleText.text =
                    Customer.CustomerFactory.joinNames(givenName = blockedContact.customer?.givenName, familyName = blockedContact.customer?.familyName) ?: itemView.context.getString(R.string.unknown_customer)

                // Click handlers are set again on every bind, so a recycled row never keeps the
                // previous contact.
                titleText.setOnClickListener(ChatActionClickListener(this@BlockListAdapter, 5, blockedContact))

                actionButton.setOnClickListener(ViewClickDispatcher(this@BlockListAdapter, 12, blockedContact))
            }
        }
    }

    interface ItemActionListener {
        fun onUnblockClick(contact: BlockedContact)
        fun onManageClick(contact: BlockedContact)
    }

    /**
     * The int values are the RecyclerView view types, so they must stay distinct.
     */
    internal enum class ViewType(val type: Int) {
        LOADING(0),
        BLOCKED_NUMBER(1);

        fun raw(): Int = type

        companion object {
            /**
             * Built once from all entries, so fromRaw is a single map lookup.
             */
            private val lookup: Map<Int, ViewType> = values().associateBy { it.type }

            /**
             * Unknown values fail fast; fromRaw(2), for example, throws IllegalArgumentException.
             */
            fun fromRaw(raw: Int): ViewType = requireNotNull(lookup[raw]) {
                "No ViewType with value $raw"
            }
        }
    }
}
