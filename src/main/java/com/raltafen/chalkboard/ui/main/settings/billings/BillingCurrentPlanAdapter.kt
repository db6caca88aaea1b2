/*
 * Shows a RecyclerView list of the current plan's billing lines, with a loading footer type served
 * by `PagingFooterViewHolder`. The rows live in a private list that only `submit` replaces.
 * `onCreateViewHolder` turns the raw view-type int back into a `ViewType` to pick the holder.
 * Binding is handed to `holder.bind(position)`. For each row that method reads the item at that
 * position, builds a label and a value from its `BillingItemName`, and draws the last row bold
 * with no separator.
 */
package com.raltafen.chalkboard.ui.main.settings.billings

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import billing.BillingsViewModel
import binding.ItemBillingBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BillingItemName
import app.business.model.BillingInfoData
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import app.ui.binding3.LoadingIndicatorBinding

class BillingCurrentPlanAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val footerViewModel: BillingsViewModel
) : PagingFooterAdapter() {
    /**
     * Holders read this list by adapter position, so it must match what the RecyclerView was last
     * told about.
     */
    private val items = mutableListOf<BillingInfoData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // `lookup` maps the int from `getItemViewType` back to its enum. An int with no entry
        // gives null, which throws.
        return when (ViewType.lookup[viewType]) {
            ViewType.LOADING -> {
                PagingFooterViewHolder(
                    LoadingIndicatorBinding.inflate(inflater, parent),
                    lifecycleOwner,
                    footerViewModel
                )
            }
            ViewType.CURRENT_PLAN_DATA -> {
                CurrentPlanViewHolder(
                    ItemBillingBinding.bind(inflater.inflate(R.layout.item_billing, parent, false))
                )
            }
            null -> throw IllegalArgumentException("No ViewType with value $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = items.size

    /**
     * A position equal to `items.size` gets the loading type only while the footer is visible.
     * Every other position gets a plan row.
     */
    override fun getItemViewType(position: Int) =
        if (position == items.size && isFooterVisible()) {
            ViewType.LOADING.raw()
        } else {
            ViewType.CURRENT_PLAN_DATA.raw()
        }

    override fun footerItemCount() = items.size

    /** Shows [newItems] in place of the rows shown so far. */
    fun submit(newItems: List<BillingInfoData>) {
        items.clear()
        items.addAll(newItems)
        // Every visible row is rebound. This is needed because which row counts as last depends on
        // the list size.
        notifyDataSetChanged()
    }

    inner class CurrentPlanViewHolder(
        val binding: ItemBillingBinding
    ) : BindableViewHolder(binding.root) {
        // The layout's own typeface, put back on a row that is no longer last.
        private val normalTypeface = binding.txtCurrentPlanTitle.typeface

        override fun prepare() {
        }

        /**
         * Each branch fills `label` and `text` from the item, and the shared code below writes
         * them to the views.
         */
        override fun bind(position: Int) {
            val item = items[position]
            var label = ""
            var text = ""

            when (item.name) {
                BillingItemName.TOTAL -> {
                    if (item.totalPrice != null) {
                        label = context.getString(R.string.total)
                        text = context.getString(R.string.monthly_payment, item.totalPrice)
                    } else {
                        // Returns before any view is set, so binding stops here when there is no
                        // total price.
                        return
                    }
                }
                BillingItemName.NUMBER_OF_USERS -> {
                    if (item.content != null) {
                        // `content` is parsed as an integer. Text that is not a number throws
                        // `NumberFormatException`.
                        val users = item.content.toInt()
                        label = context.resources.getQuantityString(
                            R.plurals.n_users,
                            users,
                            users
                        )
                        // `*` binds tighter than `?:`, so a set `totalPrice` wins, and otherwise
                        // the value is `(price ?: 10) * users`. For example, with both prices null
                        // and content "3", the value shown is "30". With `totalPrice` 45, it is
                        // "45".
                        text = (item.totalPrice ?: (item.price ?: 10) * users).toString()
                    } else {
                        return
                    }
                }

                BillingItemName.NUMBER_OF_PHONE_NUMBERS -> {
                    if (item.content != null) {
                        val subscriptions = item.content.toInt()
                        label = context.resources.getQuantityString(
                            R.plurals.n_numbers_subscription,
                            subscriptions,
                            subscriptions
                        )
                        // Same rule with a fallback of 5. For example, `price` 7 with content "2"
                        // gives "14".
                        text = (item.totalPrice ?: (item.price ?: 5) * subscriptions)
                            .toString()
                    } else {
                        return
                    }
                }
            }
            binding.txtCurrentPlanTitle.text = label
            binding.txtCurrentPlanValue.text = text
            // Both branches set every style, because recycled holders carry the previous row's
            // look. INVISIBLE hides the separator but keeps its space.
            if ((items.size - 1) == position) {
                binding.separator.visibility = View.INVISIBLE
                binding.txtCurrentPlanTitle.setTypeface(Typeface.DEFAULT_BOLD)
                binding.txtCurrentPlanValue.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.separator.visibility = View.VISIBLE
                binding.txtCurrentPlanTitle.setTypeface(normalTypeface)
                binding.txtCurrentPlanValue.setTypeface(normalTypeface)
            }
        }
    }

    /**
     * RecyclerView sees only the `type` ints. `lookup` is built once from `values()`.
     */
    enum class ViewType(
        val type: Int
    ) {
        LOADING(0),
        CURRENT_PLAN_DATA(1);

        fun raw() = type

        companion object {
            val lookup = values().associateBy { it.type }
        }
    }
}
