/*
 * Shows a list of DrawerOption rows in a RecyclerView and reports a tapped row's option to
 * onItemClick. onCreateViewHolder inflates item_option and wraps its four child views in a
 * DividerRowBinding. Each holder's bind fills the row from items and sets an ItemClickListener of
 * type 0, which looks the option up in items by the bound position.
 */
package app.ui.multiselect

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.ui.binding2.DividerRowBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.ui.custom.CBVectorImageView

class DrawerOptionAdapter(
    val onItemClick: (item: DrawerOption) -> Unit
) : PagingFooterAdapter() {


    /**
     * Backing list read by getItemCount and bind; the adapter does not notify itself, so whoever
     * changes the list must call a notify method.
     */
    val items = arrayListOf<DrawerOption>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }


    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): BindableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
        // Binds the item_option views; the first one that is missing is reported
        var missingId = R.id.optionIcon
        val optionIcon = ViewBindings.findChildViewById<CBVectorImageView>(view, R.id.optionIcon)
        if (optionIcon != null) {
            missingId = R.id.optionIconVector
            val optionIconVector =
                ViewBindings.findChildViewById<CBVectorImageView>(view, R.id.optionIconVector)
            if (optionIconVector != null) {
                missingId = R.id.optionSubtitle
                val optionSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.optionSubtitle)
                if (optionSubtitle != null) {
                    missingId = R.id.optionTitle
                    val optionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.optionTitle)
                    if (optionTitle != null) {
                        val binding = DividerRowBinding(
                            view as ConstraintLayout,
                            optionIcon,
                            optionIconVector,
                            optionSubtitle,
                            optionTitle,
                            1
                        )
                        return DrawerOptionViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class DrawerOptionViewHolder(val binding: DividerRowBinding) : BindableViewHolder(binding.root) {
        override fun prepare() {

        }

        override fun bind(adapterPosition: Int) {
            // A nonzero icon is used as a drawable resource ID; with 0 the row draws
            // vectorDrawableXML instead.
            if (items[adapterPosition].icon != 0) {
                binding.dividerTop.isVisible = true
                // isInvisible rather than gone keeps the hidden view's space, so rows keep the
                // same layout in both branches.
                binding.dividerBottom.isInvisible = true
                binding.dividerTop.setImageDrawable(ContextCompat.getDrawable(
                    binding.dividerTop.context,
                    items[adapterPosition].icon
                ))
            } else {
                binding.dividerTop.isInvisible = true
                binding.dividerBottom.isVisible = true
                binding.dividerBottom.invalidate()
                // Color.parseColor throws IllegalArgumentException when backgroundColor or
                // foregroundColor is not a parsable color string.
                CBVectorImageView.loadVector(binding.dividerBottom,
                    items[adapterPosition].vectorDrawableXML,
                    Color.parseColor(items[adapterPosition].backgroundColor),
                    Color.parseColor(items[adapterPosition].foregroundColor)
                )
            }

            //update the title and the subtitle
            if (items[adapterPosition].title == items[adapterPosition].subtitle) {
                // When title equals subtitle, only subtitleText is shown and it carries the title;
                // titleText is hidden.
                binding.titleText.isVisible = false
                val title = items[adapterPosition].title
                val text = binding.subtitleText
                text.text = title
                text.setTextColor(ContextCompat.getColor(text.context, items[adapterPosition].titleColor))
            } else {
                // An empty subtitle is handled like an equal one: a single line with the title.
                if (items[adapterPosition].subtitle.isEmpty()) {
                    val text = binding.subtitleText
                    text.text = items[adapterPosition].title
                    text.setTextColor(ContextCompat.getColor(text.context, items[adapterPosition].titleColor))
                    binding.titleText.isVisible = false
                } else {
                    // Both lines are shown: subtitleText gets the title in titleColor and
                    // titleText gets the subtitle.
                    val text = binding.subtitleText
                    text.text = items[adapterPosition].title
                    text.setTextColor(ContextCompat.getColor(text.context, items[adapterPosition].titleColor))

                    binding.titleText.text = items[adapterPosition].subtitle
                    binding.titleText.isVisible = true
                }
            }
            // The listener keeps the position passed to bind and reads items at that index when
            // clicked; type 0 selects the drawer-option path in ItemClickListener.
            binding.rootView.setOnClickListener(ItemClickListener(this@DrawerOptionAdapter, adapterPosition, 0))
        }

    }
}
