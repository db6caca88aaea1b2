/*
 * Backs a RecyclerView of users or phone numbers that can be ticked, with an optional leading row
 * for choosing a new number and a trailing select-all row. Every position, count and bind reads
 * searchedItems, the rows of items whose isSearched is true, so positions index that filtered view
 * and not items itself. updateItems rebuilds the rows and must run before anything useful is
 * shown. selectAll and confirmSelection change each row's state, report through the constructor
 * callbacks, recompute the select-all row through updateSelectAllState, then refresh the bound
 * rows. Row taps go to MultiSelectClickListener or ItemClickListener, which are given this adapter
 * and the row's position.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import androidx.recyclerview.widget.RecyclerView
import app.ui.multiselect.ItemClickListener
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.CBVectorImageView
import databinding.ItemMultiSelectUserBinding
import app.paging.BindableViewHolder
import app.phonenumber.MultiSelectClickListener
import app.voip.initials
import app.ui.binding2.SwitchableLayoutBinding

class MultiSelectAdapter(
    val canPickNewNumber: Boolean,
    val onItemToggled: (ItemAddedAdapter.PhoneNumberUserItem) -> Unit,
    val onItemsSelected: (List<ItemAddedAdapter.PhoneNumberUserItem>) -> Unit,
    val onQueryChanged: (String) -> Unit,
    val onNumbersSelected: (List<String>) -> Unit,
    val onSelectAllChanged: (SelectAllState) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every row, including the added pick-new-number and select-all rows; it is public and
     * mutable, so any change made from outside needs a matching notify call to keep the
     * RecyclerView in step.
     */
    val items = arrayListOf<MultiSelectItem>()

    var selectable = true

    /**
     * Computed by updateSelectAllState over the non-select-all rows, where added rows count as
     * selected only toward ALL_SELECTED.
     */
    enum class SelectAllState {
        ALL_SELECTED,
        NONE_SELECTED,
        PARTIALLY_SELECTED
    }

    /**
     * state is the checkbox value, and isAdded rows show an added label instead of a checkbox and
     * are skipped when selecting; selectAllState only matters on the row with isSelectAll. As a
     * data class with var fields, its equals and hashCode change when state, selectAllState or
     * isSearched change.
     */
    data class MultiSelectItem(
        val id: String,
        val title: String,
        val subtitle: String?,
        val icon: MultiSelectItemIcon,
        var state: Boolean = false,
        val isAdded: Boolean = false,
        val isSelectAll: Boolean = false,
        var selectAllState: SelectAllState = SelectAllState.NONE_SELECTED,
        var isSearched: Boolean = true,
        val dataSourceType: DataSourceType
    ) {
        /** The row's checkbox state under the name the click listeners read and set it by. */
        var isSelected: Boolean
            get() = state
            set(value) { state = value }
    }

    enum class DataSourceType {
        USER, PHONE_NUMBER
    }

    /**
     * For USER rows userIcon is a Glide source; for PHONE_NUMBER rows the two colour strings go
     * through Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
     */
    data class MultiSelectItemIcon(
        val userIcon: String? = null,
        val numbersIcon: String? = null,
        val numbersForeground: String? = null,
        val numbersBackground: String? = null,
        val userInitials: String? = null
    )

    /**
     * The type ints are what getItemViewType returns, and lookup maps them back when holders are
     * created.
     */
    enum class ViewType(val type: Int) {
        ITEM(0),
        SELECT_ALL(1)
        ;

        fun raw() = type

        companion object {
            /**
             * An int with no entry gives null here, which onCreateViewHolder turns into an
             * IllegalArgumentException through requireNotNull.
             */
            internal val lookup = values().associateBy(ViewType::type)
        }
    }

    /**
     * Builds a new list on each access, so each call walks all items; if isSearched changes
     * without a notify, positions the RecyclerView holds no longer match this list.
     */
    val searchedItems: List<MultiSelectItem>
        get() = items.filter { it.isSearched }.toList()

    override fun getItemViewType(position: Int) = searchedItems[position].let {
        when {
            it.isSelectAll -> ViewType.SELECT_ALL.raw()
            else -> ViewType.ITEM.raw()
        }
    }

    override fun getItemCount()= searchedItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (requireNotNull(ViewType.lookup[viewType]) { "No ViewType with value $viewType" }) {
            ViewType.ITEM -> ItemViewHolder(
                ItemMultiSelectUserBinding.inflate(inflater, parent, false)
            )
            ViewType.SELECT_ALL -> SelectAllViewHolder(
                SwitchableLayoutBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * The cast relies on both holders made in onCreateViewHolder extending BindableViewHolder; the
     * apply and run chain only makes the expression return Unit.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        holder.apply { (holder as BindableViewHolder).bind(position) }.run { Unit }

    inner class ItemViewHolder(val binding: ItemMultiSelectUserBinding) :
        BindableViewHolder(binding.root) {

        /**
         * Holders are recycled, so this undoes the padding, tint, image and background a previous
         * row may have left; bind calls it first and then overrides per row.
         */
        override fun prepare() {
            binding.userName.visibility = View.VISIBLE
            binding.userStatus.visibility = View.VISIBLE

            binding.avatar.visibility = View.VISIBLE
            binding.addedLabel.visibility = View.VISIBLE
            binding.addedIconLabel.visibility = View.VISIBLE
            binding.selectUserButton.visibility = View.VISIBLE

            binding.separator.visibility = View.GONE

            binding.avatar.invalidate()
            binding.avatar.setPadding(dpToPx(8).toInt())
            binding.avatar.setImageResource(0)
            binding.avatar.clearColorFilter()
            binding.avatar.background =
                ContextCompat.getDrawable(
                    binding.avatar.context,
                    R.drawable.profile_avatar_no_border
                )
        }

        /**
         * Resets the views, picks the styling from the row kind and data source, wires the tap
         * listener, then sets the checkbox image from state.
         */
        override fun bind(position: Int) {
            prepare()

            binding.userName.visibility = View.VISIBLE
            val item = searchedItems[position]
            binding.userName.text = item.title
            binding.addedLabel.isVisible = item.isAdded
            binding.addedIconLabel.isVisible = item.isAdded
            binding.selectUserButton.isVisible = item.isAdded.not()

            // The first row may offer picking a new number instead of a user
            if (canPickNewNumber && position == 0 && item.id == "userCanPickNewNumber") {
                binding.avatar.setImageResource(R.drawable.ic_hashtag)
                binding.avatar.setPadding(dpToPx(11).toInt())
                binding.avatar.setColorFilter(Color.WHITE)
                binding.userStatus.text =
                    ChalkboardApplication.getAppContext()?.getString(R.string.choose_new_number)
                binding.separator.visibility = View.VISIBLE
            } else {
                when (item.dataSourceType) {
                    DataSourceType.USER -> {
                        binding.avatar.setPadding(0, 0, 0, 0)
                        if (!item.icon.userIcon.isNullOrEmpty()) {
                            binding.avatar.visibility = View.VISIBLE
                            binding.avatarInitials.visibility = View.GONE
                            Glide.with(binding.avatar.context).load(item.icon.userIcon).circleCrop()
                                .into(binding.avatar)
                        } else {
                            binding.avatar.visibility = View.VISIBLE
                            binding.avatarInitials.visibility = View.VISIBLE
                            binding.avatarInitials.text = initials(item.title)
                        }
                        // A non-empty subtitle overrides the avatar chosen just above: the Glide
                        // request on the view is cleared so a late load cannot overwrite it, and
                        // the unknown-user drawable is shown instead of the photo or initials.
                        if (item.subtitle.isNullOrEmpty().not()) {
                            binding.userStatus.visibility = View.VISIBLE

                            binding.avatar.visibility = View.VISIBLE
                            binding.avatarInitials.visibility = View.GONE

                            Glide.with(binding.avatar.context).clear(binding.avatar)
                            binding.avatar.background = null
                            binding.avatar.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    binding.avatar.resources,
                                    R.drawable.ic_user_unknown,
                                    binding.avatar.context.theme
                                )
                            )
                        } else {
                            binding.userName.setPadding(0, 0, 0, 0)
                            binding.userStatus.visibility = View.GONE
                        }
                    }
                    DataSourceType.PHONE_NUMBER -> {
                        binding.userName.setPadding(0, 0, 0, 0)
                        binding.userStatus.visibility = View.GONE
                        binding.avatar.setPadding(dpToPx(9).toInt())
                        binding.avatar.visibility = View.VISIBLE
                        binding.avatarInitials.visibility = View.GONE

                        // With no numbersIcon the avatar keeps the blank state that prepare left,
                        // with 9dp padding and no image.
                        if (null != item.icon.numbersIcon) {
                            binding.avatar.invalidate()

                            CBVectorImageView.loadVector(
                                binding.avatar,
                                item.icon.numbersIcon,
                                item.icon.numbersBackground?.let(Color::parseColor),
                                item.icon.numbersForeground?.let(Color::parseColor)
                            )
                        }
                    }
                }
            }

            // The listener captures the position at bind time, which is why whole ranges are
            // refreshed after bulk state changes.
            binding.root.setOnClickListener(MultiSelectClickListener(this@MultiSelectAdapter, position, binding))


            if (item.state) {
                binding.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_checked)
            } else {
                binding.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
            }
        }
    }

    /**
     * Binds the select-all row; its look depends only on that row's selectAllState, so
     * updateSelectAllState has to run before it is rebound.
     */
    inner class SelectAllViewHolder(val binding: SwitchableLayoutBinding) : BindableViewHolder(
        binding.root) {
            override fun prepare() = Unit
        override fun bind(position: Int) {
            val item = searchedItems[position]
            binding.selectUserButton.isVisible = true
            binding.selectAllLabel.isVisible = true
            // The tap on this row is handed to ItemClickListener with this adapter, the row
            // position and the constant 2.
            binding.root.setOnClickListener(ItemClickListener(this@MultiSelectAdapter, position, 2))

            // For example ALL_SELECTED shows a checked box and the deselect_all text in blue,
            // while NONE_SELECTED shows an empty box in the neutral colour.
            when (item.selectAllState) {
                SelectAllState.NONE_SELECTED -> {
                    binding.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
                    binding.selectAllLabel.text = binding.selectAllLabel.context.getString(R.string.select_all)
                    binding.selectAllLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.selectAllLabel.context,
                            R.color.NeutralsCarbon
                        )
                    )
                }
                SelectAllState.PARTIALLY_SELECTED -> {
                    binding.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_partially_selected)
                    binding.selectAllLabel.text = binding.selectAllLabel.context.getString(R.string.select_all)
                    binding.selectAllLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.selectAllLabel.context,
                            R.color.blue
                        )
                    )
                }
                SelectAllState.ALL_SELECTED -> {
                    binding.selectUserButton.setImageResource(R.drawable.ic_checkbox_square_checked)
                    binding.selectAllLabel.text = binding.selectAllLabel.context.getString(R.string.deselect_all)
                    binding.selectAllLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.selectAllLabel.context,
                            R.color.blue
                        )
                    )
                }
            }
        }
    }

    /**
     * Ticks every visible row that is neither added nor the select-all row, which includes the
     * pick-new-number row, then reports all ticked visible rows as PhoneNumberUserItem values; the
     * select-all row's state is not recomputed here.
     */
    fun confirmSelection() {
        searchedItems
            .filterNot { it.isAdded || it.isSelectAll }
            .forEach { it.state = true }

        val selectedItems = searchedItems
            .filter { it.state && !it.isSelectAll }
            .map {
                ItemAddedAdapter.PhoneNumberUserItem(
                    it.id,
                    it.icon,
                    it.title
                )
            }

        onItemsSelected(selectedItems)
        notifyItemRangeChanged(0, searchedItems.size)
    }

    /**
     * Example: with rows A added, B ticked and C unticked the result is PARTIALLY_SELECTED;
     * ticking C gives ALL_SELECTED. An added row alone never makes a partial state, and an empty
     * list gives ALL_SELECTED because all is true on no elements.
     */
    fun updateSelectAllState() {
        val list = searchedItems.filterNot { it.isSelectAll }.toList()
        val selectAll = searchedItems.find { it.isSelectAll }
        if (list.all { it.isAdded || it.state }) {
            selectAll?.selectAllState = SelectAllState.ALL_SELECTED
            onSelectAllChanged(SelectAllState.ALL_SELECTED)
        } else if (list.any { it.state }) {
            selectAll?.selectAllState = SelectAllState.PARTIALLY_SELECTED
            onSelectAllChanged(SelectAllState.PARTIALLY_SELECTED)
        } else {
            selectAll?.selectAllState = SelectAllState.NONE_SELECTED
            onSelectAllChanged(SelectAllState.NONE_SELECTED)
        }
        // Refreshes only the last visible row, which is where updateItems places the select-all
        // row.
        notifyItemChanged(searchedItems.lastIndex)
    }

    /**
     * Shows the given items: first a row to pick a new number when the list offers one, last the
     * select-all row.
     */
    fun updateItems(newItems: List<MultiSelectItem>) {
        // The added rows take their data source from the last new item; an empty list falls back
        // to PHONE_NUMBER.
        val type = newItems.lastOrNull()?.dataSourceType ?: DataSourceType.PHONE_NUMBER
        items.clear()
        if (canPickNewNumber) {
            // The title falls back to an empty string when the application context is null.
            items.add(MultiSelectItem("userCanPickNewNumber", ChalkboardApplication.getAppContext()?.getString(R.string.choose_new_number) ?: "", null, MultiSelectItemIcon(), dataSourceType = type))
        }
        items.addAll(newItems)
        items.add(MultiSelectItem("selectAll", "", null, MultiSelectItemIcon(), isSelectAll = true, dataSourceType = type))
        // Runs before notifyDataSetChanged so the select-all row binds with its fresh state; it
        // also fires onSelectAllChanged on every update.
        updateSelectAllState()
        notifyDataSetChanged()
    }

    /**
     * Selects every searched row that isn't added yet, or deselects them all, and reports the
     * change to the added list.
     */
    fun selectAll(select: Boolean) {
        // Selecting reports all ticked visible rows through onItemsSelected, including ones ticked
        // earlier. Deselecting clears every visible row, added ones too, and reports all their ids
        // through onNumbersSelected.
        val rows = searchedItems.filterNot { it.isSelectAll }
        if (select) {
            rows.filterNot { it.isAdded }.forEach { it.state = true }
            onItemsSelected(rows.filter { it.state }.map { ItemAddedAdapter.PhoneNumberUserItem(it.id, it.icon, it.title) })
        } else {
            rows.forEach { it.state = false }
            onNumbersSelected(rows.map { it.id })
        }
        updateSelectAllState()
        notifyItemRangeChanged(0, searchedItems.size)
    }
}
