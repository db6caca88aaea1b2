/*
 * Recycler adapter that lists business phone numbers sorted by display title. Each row shows a
 * title, the number, a colored vector icon and overlapping user avatars. setItems replaces the
 * backing list and redraws everything. Each PhoneNumberViewHolder reads that list by position when
 * it is bound and again when clicked, passing the number's id to onItemClick. Avatars are rebuilt
 * from scratch on every bind, capped at three, with a counter for the rest.
 */
package app.phonenumber

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.CBVectorImageView
import com.raltafen.chalkboard.databinding.ItemBusinessPhoneNumberBinding
import androidx.appcompat.content.res.AppCompatResources
import app.business.model.BusinessPhoneNumber
import app.business.model.UserInBusinessPhoneNumber
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.voip.AppUtils

class PhoneNumberAdapter(private val onItemClick: (String) -> Unit): PagingFooterAdapter() {

    /**
     * setItems keeps this list sorted, and holders index into it directly.
     */
    private val items = arrayListOf<BusinessPhoneNumber>()

    fun setItems(newItems: List<BusinessPhoneNumber>) {
        // The list is rebuilt only when the sizes differ or an incoming item is missing. A
        // reordered copy of the same items is skipped, since the list would be re-sorted anyway.
        if (items.size != newItems.size || !items.containsAll(newItems)) {
            items.clear()
            items.addAll(
                newItems.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.getDisplayTitle() })
            )
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // Binding is delegated to the holder, which reads items itself.
        holder.bind(position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_business_phone_number, parent, false)
        return PhoneNumberViewHolder(ItemBusinessPhoneNumberBinding.bind(view))
    }

    inner class PhoneNumberViewHolder(
        private val binding: ItemBusinessPhoneNumberBinding
    ) : BindableViewHolder(binding.root) {

        override fun prepare() {

        }

        override fun bind(position: Int) {
            val item = items[position]

            // The id is looked up from items when the click happens, not from the item captured
            // above.
            binding.root.setOnClickListener { onItemClick(items[position].id) }

            // A null or empty title puts the number in the title view and hides the subtitle.
            val hasTitle = !item.title.isNullOrEmpty()
            val titleView = binding.title
            val subTitleView = binding.number
            if (hasTitle) {
                titleView.text = item.title
                subTitleView.visibility = View.VISIBLE
                subTitleView.text = item.number
            } else {
                titleView.text = item.number
                subTitleView.visibility = View.GONE
            }

            // Colors arrive as strings, and Color.parseColor throws IllegalArgumentException for
            // any value it cannot parse.
            CBVectorImageView.loadVector(
                binding.numberIcon,
                item.icon,
                backgroundColor = Color.parseColor(item.backgroundColor),
                fillColor = Color.parseColor(item.foregroundColor)
            )

            val avatarsContainer = binding.avatarsContainer
            // A recycled holder still holds the avatars of its previous bind.
            avatarsContainer.removeAllViews()
            // The layout follows totalUsers, not the size of the users list.
            val total = item.totalUsers
            if (total == 0) {
                avatarsContainer.visibility = View.GONE
            } else {
                avatarsContainer.visibility = View.VISIBLE
                val users = item.users
                // Only three avatars at a time, add counter if there are more
                if (total > 3) {
                    // subList(0, 3) needs at least three entries in users. With a total of 5, this
                    // shows three avatars and a counter of "+2".
                    addAvatars(total, users?.subList(0, 3))
                    val extra = total - 3
                    // Counter
                    val textView = TextView(binding.root.context)
                    textView.setTextAppearance(R.style.Inter12Regular)
                    textView.gravity = Gravity.CENTER
                    textView.maxLines = 1
                    textView.textSize = 10f
                    textView.setTextColor(binding.root.context.getColor(R.color.white))
                    val padding = dpToPx(2).toInt()
                    textView.setPadding(padding, padding, padding, padding)
                    textView.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.avatar_white_border)
                    // The counter is capped, so 150 users leave 147 extra and still show "+99".
                    if (extra > 99) {
                        textView.text = "+99"
                    } else {
                        textView.text = "+$extra"
                    }
                    // The counter is the same 28dp size as the text avatars.
                    textView.layoutParams = ViewGroup.MarginLayoutParams(dpToPx(28).toInt(), dpToPx(28).toInt())
                    avatarsContainer.addView(textView)
                } else {
                    addAvatars(total, users)
                }
            }
        }

        /**
         * Adds one view per user. A user with no avatar URL gets a 28dp initials bubble; otherwise
         * the view is a 26dp circular image loaded by Glide. Both kinds have 2dp padding on the
         * white border.
         */
        private fun addAvatars(total: Int, users: List<UserInBusinessPhoneNumber>?) {
            var index = 0
            users?.forEach { user ->
                if (user.avatar.isNullOrEmpty()) {
                    val textView = TextView(binding.root.context)
                    textView.setTextAppearance(R.style.Inter12Regular)
                    textView.gravity = Gravity.CENTER
                    textView.maxLines = 1
                    textView.textSize = 10f
                    textView.setTextColor(binding.root.context.getColor(R.color.white))
                    val padding = dpToPx(2).toInt()
                    textView.setPadding(padding, padding, padding, padding)
                    textView.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.avatar_white_border)
                    // Initials come from AppUtils.initials, and a null full name is passed as
                    // empty.
                    textView.text = AppUtils.initials(name = user.fullName.orEmpty())
                    val params = ViewGroup.MarginLayoutParams(dpToPx(28).toInt(), dpToPx(28).toInt())
                    // A -4dp end margin makes each avatar overlap the next, and only index total -
                    // 1 skips it. With a total of 2, the first avatar overlaps the second; with a
                    // total above three, all three overlap the counter.
                    if (index < total - 1) {
                        params.marginEnd = -dpToPx(4).toInt()
                    }
                    textView.layoutParams = params
                    binding.avatarsContainer.addView(textView)
                } else {
                    val imageView = AppCompatImageView(binding.root.context)
                    imageView.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.avatar_white_border)
                    Glide.with(binding.root.context)
                        .load(user.avatar)
                        .circleCrop()
                        .into(imageView)
                    val padding = dpToPx(2).toInt()
                    imageView.setPadding(padding, padding, padding, padding)
                    val params = ViewGroup.MarginLayoutParams(dpToPx(26).toInt(), dpToPx(26).toInt())
                    if (index < total - 1) {
                        params.marginEnd = -dpToPx(4).toInt()
                    }
                    imageView.layoutParams = params
                    binding.avatarsContainer.addView(imageView)
                }
                // index counts the users already added and feeds the overlap check.
                index++
            }
        }
    }
}
