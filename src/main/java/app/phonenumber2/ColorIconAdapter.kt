/*
 * Shows a grid of IconColor swatches with one selected position. Each row draws a rounded swatch
 * in its item's background colour, outlined when selected, with one shared bitmap tinted in its
 * item's foreground colour. setItems replaces the list and picks a random selection.
 * setSelectedPosition moves the selection. Both keep each item's isSelected flag matched to
 * selectedIndex through markSelected. setImageBase64 swaps the shared bitmap and redraws every
 * row.
 */
package app.phonenumber2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.recyclerview.widget.RecyclerView
import app.business.model.IconColor
import bindings.ColorIconBinding
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import app.ui.listeners.AdapterItemClickListener
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import utils.decodeBitmap
import kotlin.math.roundToInt

class ColorIconAdapter : PagingFooterAdapter() {
    private val items = ArrayList<IconColor>()
    /**
     * Public, so an outside write skips markSelected and row refreshes; setSelectedPosition does
     * both.
     */
    var selectedIndex = 0
    private var selectedImage: Bitmap? = null

    fun setItems(newItems: List<IconColor>) {
        items.clear()
        items.addAll(newItems)
        // Start with a random colour selected
        if (items.isNotEmpty()) {
            // With 5 items the pick is 0 to 4; an empty list keeps the previous index.
            selectedIndex = items.indices.random()
        }
        notifyItemRangeChanged(0, items.size)
        markSelected()
    }

    val selectedItem
        get() = if (items.isEmpty()) {
            null
        } else {
            items[selectedIndex]
        }

    fun setSelectedPosition(position: Int) {
        // Out-of-range positions are ignored, e.g. position 5 with 5 items changes nothing.
        if (items.isNotEmpty() && position in 0 until itemCount) {
            val prevSelected = selectedIndex
            selectedIndex = position
            // Both old and new rows rebind so the outline moves from one to the other.
            notifyItemChanged(prevSelected)
            notifyItemChanged(selectedIndex)
            markSelected()
        }
    }

    /** The colours shown, each marked whether it is the picked one. */
    val currentList: List<IconColor> get() = items

    private fun markSelected() = items.forEachIndexed { index, item -> item.isSelected = index == selectedIndex }

    fun setImageBase64(value: String?) {
        // The Base64 text decodes to a UTF-8 string that decodeBitmap turns into the bitmap; a
        // null value clears it.
        val decoded = value?.let { Base64.decode(it, Base64.NO_WRAP).toString(Charsets.UTF_8) }
        selectedImage = decoded?.let { decodeBitmap(it) }
        // Every row shows this one bitmap, so all rows rebind.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val binding = ColorIconBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ColorIconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ColorIconViewHolder(
        val binding: ColorIconBinding
    ) : BindableViewHolder(binding.root) {
        override fun prepare() {
            // Do nothing
        }

        override fun bind(position: Int) {
            binding.apply {
                // The outline follows selectedIndex, not the item's isSelected flag.
                swatch.isSelected = position == selectedIndex
                val roundedBg = GradientDrawable()
                roundedBg.cornerRadius = dpToPx(6)
                if (swatch.isSelected) {
                    roundedBg.setStroke(
                        dpToPx(2).roundToInt(),
                        swatch.resources.getColor(R.color.lightBlue, null)
                    )
                } else {
                    // A zero-width stroke leaves unselected swatches with no visible outline.
                    roundedBg.setStroke(
                        dpToPx(0).roundToInt(),
                        swatch.resources.getColor(R.color.lightBlue, null)
                    )
                }
                // Color.parseColor throws on a string it cannot parse, such as an empty one.
                roundedBg.setColor(Color.parseColor(items[position].backgroundColor))
                swatch.background = roundedBg

                Glide.with(iconImage.context)
                    .load(selectedImage)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(iconImage)
                iconImage.setColorFilter(Color.parseColor(items[position].foregroundColor))

                // A new listener is set on each bind so clicks report the row's current position.
                this.root.setOnClickListener(AdapterItemClickListener(position, this@ColorIconAdapter))
            }
        }
    }
}
