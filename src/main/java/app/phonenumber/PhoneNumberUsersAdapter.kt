/*
 * Shows the users of a business in a RecyclerView, with one row per entry of the public users
 * list. Callers change that list themselves and then notify the adapter. Each row is bound by
 * UserViewHolder.bind, which picks one of three avatar styles and a label, then sets a click
 * listener that passes that row's user to onUserClick.
 */
package app.phonenumber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.voip.AppUtils
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemPhoneNumberSettingsUserBinding
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus

class PhoneNumberUsersAdapter(val onUserClick: (UserInBusiness) -> Unit) :
    PagingFooterAdapter() {
    /**
     * getItemCount reads this list directly, so whoever removes or adds entries must also call a
     * matching notify method, as RemoveUserCallback does with notifyItemRemoved.
     */
    val users = ArrayList<UserInBusiness>()
    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
        (viewHolder as BindableViewHolder).bind(position)
    }

    /**
     * The view type i is ignored, so every row, whatever its type, is a UserViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindableViewHolder {
        val binding = ItemPhoneNumberSettingsUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false,
        )
        return UserViewHolder(binding)
    }

    inner class UserViewHolder(
        private val binding: ItemPhoneNumberSettingsUserBinding,
    ) :
        BindableViewHolder(binding.root) {
        override fun prepare() {
            // no-op
        }

        /**
         * The avatar cases are checked in order. A pending user gets the unknown-user icon even if
         * an avatar URL exists. Next, a non-empty URL is loaded with circle cropping. Otherwise
         * the initials are shown. Holders are recycled, so each branch sets the visibility of the
         * status and initials views again.
         */
        override fun bind(position: Int) {
            val user = users[position]
            val fullName = user.fullName
            with(binding) {
                if (user.status == UserStatus.PENDING) {
                    avatar.setPadding(0, 0, 0, 0)
                    userStatus.visibility = View.VISIBLE
                    avatar.visibility = View.VISIBLE
                    avatarInitials.visibility = View.GONE
                    avatar.background = null
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier user's picture cannot replace the icon later.
                    Glide.with(avatar.context).clear(avatar)
                    avatar.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            avatar.resources,
                            R.drawable.ic_user_unknown,
                            avatar.context.theme,
                        ),
                    )
                } else if (!user.avatar.isNullOrEmpty()) {
                    avatar.setPadding(0, 0, 0, 0)
                    avatar.visibility = View.VISIBLE
                    avatarInitials.visibility = View.GONE
                    userStatus.visibility = View.GONE
                    Glide.with(avatar.context)
                        .load(user.avatar)
                        .circleCrop()
                        .into(avatar)
                } else {
                    userStatus.visibility = View.GONE
                    avatar.visibility = View.VISIBLE
                    Glide.with(avatar.context).clear(avatar)
                    avatar.setImageDrawable(null)
                    avatarInitials.visibility = View.VISIBLE
                    // A null full name gives the initials of an empty string.
                    avatarInitials.text = AppUtils.getInitials(fullName ?: "")
                }

                // isLoggedIn is nullable, and only true selects the current-user label. Null and
                // false both fall through, where pending users show their email and all other
                // users their full name.
                if (user.isLoggedIn == true) {
                    userName.text = userName.context.getString(
                        R.string.current_user_username,
                        fullName,
                    )
                } else {
                    userName.text = if (user.status == UserStatus.PENDING) {
                        user.email
                    } else {
                        fullName
                    }
                }
                // The listener is set again on every bind, so it captures the user now shown in
                // this row and not the one from an earlier position.
                root.setOnClickListener(clickListener(user))
            }
        }

        private fun clickListener(user: UserInBusiness) = View.OnClickListener { onUserClick(user) }
    }
}
