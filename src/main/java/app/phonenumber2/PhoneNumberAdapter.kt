/*
 * Shows the phone number avatar icons as a selectable grid and tracks which single position is
 * picked. setItems chooses a random starting pick, updateItems swaps the contents, and selectItem
 * moves the pick. Each of these keeps selectedIndex and every item's isSelected flag in step. Each
 * row decodes its icon image and draws a selection indicator based on selectedIndex. Row clicks
 * are routed through ItemClickListener with the row's position and this adapter.
 */
package app.phonenumber2

import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.business.model.PhoneNumberIcon
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.ui.multiselect.ItemClickListener
import utils.decodeBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import databinding.PhoneNumberItemBinding

class PhoneNumberAdapter(val onAvatarSelected: (icon: PhoneNumberIcon) -> Unit) :
    PagingFooterAdapter() {

    /**
     * The adapter owns this list; it is cleared and refilled in place, so currentList returns this
     * same instance.
     */
    val items = ArrayList<PhoneNumberIcon>()
    var selectedIndex = 0

    fun updateItems(newItems: List<PhoneNumberIcon>) {
        items.clear()
        items.addAll(newItems)
        notifyItemRangeChanged(0, items.size)
        // Runs after the notify call and rewrites isSelected on every item, so flags left over
        // from an earlier list do not survive.
        markSelected()
    }

    /** The add-number step's icons: a random one starts picked (as its colours do). */
    fun setItems(newItems: List<PhoneNumberIcon>) {
        if (newItems.isNotEmpty()) {
            // With 5 icons, this picks an index from 0 to 4; an empty list keeps the previous
            // index.
            selectedIndex = newItems.indices.random()
        }
        updateItems(newItems)
    }

    /** The picked icon, null while the list is empty. */
    val selectedItem: PhoneNumberIcon? @JvmName("selectedItemOrNull") get() = getSelectedItem()

    /** The icons shown, each marked whether it is the picked one. */
    val currentList: List<PhoneNumberIcon> get() = items

    private fun markSelected() = items.forEachIndexed { index, item -> item.isSelected = index == selectedIndex }

    fun getSelectedItem(): PhoneNumberIcon? {
        return if (items.isEmpty()) null else items[selectedIndex]
    }

    fun selectItem(index: Int) {
        // Out-of-range indices and clicks on an empty list are ignored, because itemCount is
        // items.size.
        if (items.isNotEmpty() && index >= 0 && index < itemCount) {
            // Both the old and the new positions are notified, so the previous row clears its
            // indicator and the new row shows it.
            notifyItemChanged(selectedIndex)
            selectedIndex = index
            notifyItemChanged(selectedIndex)
            markSelected()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AvatarViewHolder(PhoneNumberItemBinding.inflate(inflater, parent))
    }

    inner class AvatarViewHolder(private val binding: PhoneNumberItemBinding) :
        BindableViewHolder(binding.root) {

        override fun prepare() {}

        override fun bind(position: Int) {
            // The indicator is read from selectedIndex, not from the item's isSelected flag.
            binding.selectionIndicator.isSelected = position == selectedIndex
            // The item holds base64 text whose decoded content is the base64-encoded image
            val base64 = items[position].drawableB64
            // Decoding happens in two steps: the first base64 layer becomes bytes, those bytes
            // become text in the platform charset, and decodeBitmap receives that text.
            val bytes = Base64.decode(base64, Base64.NO_WRAP)
            val string = String(bytes)
            Glide.with(binding.avatarImage.context).asDrawable().load(decodeBitmap(string))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.avatarImage)
            binding.root.setOnClickListener(
                ItemClickListener(
                    position,
                    this@PhoneNumberAdapter
                )
            )
        }
    }
}
