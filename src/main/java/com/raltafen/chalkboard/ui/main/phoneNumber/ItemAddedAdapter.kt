/*
 * Shows a list of added entries in a RecyclerView: the row at position 0 is drawn as a title and
 * every later row as an icon card. getItemViewType picks the type from the position alone,
 * onCreateViewHolder inflates the matching layout and looks up its child views by id, and
 * onBindViewHolder hands the position to the holder's bind. Both holder types read the shared
 * items list, so it must hold an entry for every position, with the title entry at index 0.
 * Tapping a card passes that entry's id to the listener given at construction.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.CBVectorImageView
import app.ui.binding2.IconCardBinding
import app.ui.binding2.SwitchableRootBinding
import app.paging.BindableViewHolder

class ItemAddedAdapter(val listener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Id that getUserSelectedNumbers treats as the title entry and leaves out of its result.
     */
    val defaultKey = "0"
    /**
     * Backing list for every row; index 0 is always rendered as the title, so the title entry must
     * come first.
     */
    var items = ArrayList<PhoneNumberUserItem>()
    var active = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val lf = LayoutInflater.from(parent.context)
        // Turns the raw int back into a ViewType; a value with no matching entry, such as 5,
        // throws instead of falling through to a default layout.
        return when (ViewType.lookup[viewType] ?: throw IllegalArgumentException("No ViewType with value $viewType")) {
            ViewType.TITLE -> {
                val root = lf.inflate(R.layout.item_pill_added_title, parent, false)
                // A layout without the title view fails here, when the holder is created, rather
                // than later in bind.
                val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title))
                TitleViewHolder(SwitchableRootBinding(root as ConstraintLayout, title, 2))
            }
            ViewType.ITEM -> {
                val root = lf.inflate(R.layout.item_pill_added, parent, false)
                // Yields the id of the first required view that the layout lacks.
                val missingId: Int = run {
                    val icon = ViewBindings.findChildViewById<CBVectorImageView>(root, R.id.icon)
                        ?: return@run R.id.icon
                    // The background view is only checked for presence; it is not passed to the
                    // binding.
                    ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iconBackground)
                        ?: return@run R.id.iconBackground
                    val iconInitials = ViewBindings.findChildViewById<TextView>(root, R.id.iconInitials)
                        ?: return@run R.id.iconInitials
                    val name = ViewBindings.findChildViewById<TextView>(root, R.id.name)
                        ?: return@run R.id.name
                    val removeBtn = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.removeBtn)
                        ?: return@run R.id.removeBtn
                    // Because run is inline, this return leaves onCreateViewHolder itself with the
                    // holder, so the throw below is reached only when one of the lookups above
                    // failed.
                    return ItemViewHolder(IconCardBinding(root as ConstraintLayout, icon, iconInitials, name, removeBtn))
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets TITLE: with three items, positions 0, 1 and 2 yield 0, 1 and 1.
        return (if (position == defaultIndex) ViewType.TITLE else ViewType.ITEM).raw()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder or
     * TitleViewHolder, and both extend BindableViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    var label: String? = null

    /**
     * The ids of the added items, without the title row and the new-number row.
     */
    fun getUserSelectedNumbers(): ArrayList<String> =
        items.filter { it.id != defaultKey && it.id != "userCanPickNewNumber" }.mapTo(ArrayList()) { it.id }

    enum class ViewType(val type: Int) {
        TITLE(0), ITEM(1);

        fun raw(): Int {
            return type
        }

        companion object {
            /**
             * Reverse map from raw int to constant, used by onCreateViewHolder.
             */
            val lookup = ViewType.values().associateBy { it.type }
        }
    }

    companion object {
        private const val defaultIndex = 0
    }


    inner class ItemViewHolder(val binding: IconCardBinding) : BindableViewHolder(binding.root) {
        /**
         * Resets what an earlier bind may have left on this recycled view, so a row never shows
         * the previous entry's image, tint or background.
         */
        override fun prepare() {
            binding.icon.invalidate()
            // Cancels any Glide request still aimed at the icon, so a late result cannot land on
            // the row now being bound.
            Glide.with(binding.icon.context).clear(binding.icon)
            binding.icon.setImageResource(0)
            binding.icon.background?.clearColorFilter()
            binding.icon.background =
                ContextCompat.getDrawable(binding.icon.context, R.drawable.profile_avatar_no_border)
        }
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // Reset runs first so each branch below starts from the default avatar background with
            // no image.
            prepare()
            // The new-number entry gets a white hashtag whatever its icon field holds.
            if (items[position].id == "userCanPickNewNumber")
            {
                binding.icon.setImageResource(R.drawable.ic_hashtag)
                binding.icon.setColorFilter(Color.WHITE)
            }
            else
            {
                // Icon sources are tried in order: numbers vector, then a non-empty user image
                // URL, then an unknown-user picture for names containing '@', and finally the
                // initials text.
                if (items[position].icon?.numbersIcon != null)
                {
                    binding.icon.visibility = View.VISIBLE
                    binding.iconInitials.visibility = View.GONE
                    // Background and foreground strings go through Color.parseColor, which throws
                    // on a string it cannot read; a null string passes null instead.
                    items[position].icon?.numbersIcon?.let { numbersIcon ->
                        CBVectorImageView.loadVector(binding.icon, numbersIcon,
                            items[position].icon?.numbersBackground?.let { Color.parseColor(it) }, items[position].icon?.numbersForeground?.let { Color.parseColor(it) })
                    }
                }
                else if (items[position].icon?.userIcon != null
                    && !(items[position].icon?.userIcon.isNullOrEmpty()))
                {
                    binding.icon.setPadding(0,0,0,0)
                    binding.iconInitials.visibility = View.GONE
                    Glide.with(binding.icon.context).load(items[position].icon?.userIcon).circleCrop()
                        .into(binding.icon)
                }
                else if (items[position].name.contains("@", false))
                {
                    binding.icon.setPadding(0,0,0,0)
                    binding.iconInitials.visibility = View.GONE
                    // The background is removed so that only the circle-cropped unknown-user image
                    // shows.
                    binding.icon.background = null
                    Glide.with(binding.icon.context).asDrawable().load(R.drawable.ic_user_unknown).circleCrop()
                        .into(binding.icon)
                }
                else
                {
                    binding.iconInitials.visibility = View.VISIBLE
                    // When icon is null the initials are null too, which leaves the text empty.
                    binding.iconInitials.text = items[position].icon?.userInitials
                }
            }
            binding.subtitleText.text = items[position].name

            // The listener gets the id at the position this row was bound with; each rebind
            // replaces the handler.
            binding.thumbnail.setOnClickListener {
                listener(items[position].id)
            }
        }
    }

    inner class TitleViewHolder(val binding: SwitchableRootBinding) : BindableViewHolder(binding.container) {
        override fun prepare() {
            /*do nothing*/
        }

        /**
         * Shows the name of items[0], since only position 0 maps to this holder.
         */
        override fun bind(position: Int) {
            (binding.contentView as TextView).text = items[position].name
        }
    }

    /**
     * The id drives the special cases: "userCanPickNewNumber" changes the icon in bind, and both
     * it and defaultKey are left out of getUserSelectedNumbers.
     */
    data class PhoneNumberUserItem(
        val id: String,
        val icon: MultiSelectAdapter.MultiSelectItemIcon?,
        val name: String
    )
}
