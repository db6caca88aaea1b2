/*
 * Renders business users in a RecyclerView. Active and suspended users get a photo or initials and
 * a clickable row, while every other status is drawn as a dimmed invitation with a cancel button.
 * Each bind first runs prepare() to reset the recycled row, then one branch overrides what it
 * needs. Callers own and fill the users list. Row taps go to onUserClick, and cancel taps pass the
 * user's email to onEmailClick.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import app.paging.BindableViewHolder
import app.ui.binding2.ItemUserBinding
import app.voip.AppUtils
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserStatus
import java.util.Locale
import phonebook.helpers.toSizedAvatarUrl

class UserListAdapter(
    val onUserClick: (UserInBusiness) -> Unit,
    private val onEmailClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers mutate this list directly and the adapter never notifies itself, so every change
     * needs a notify call from outside.
     */
    val users = ArrayList<UserInBusiness>()

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Every holder comes from onCreateViewHolder as a UserViewHolder, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    /**
     * Declared inner so that bind can read the adapter's users and callbacks.
     */
    inner class UserViewHolder(val binding: ItemUserBinding) :
        BindableViewHolder(binding.root) {
        override fun bind(position: Int) {
            // Resets first, so half alpha, a cleared background or a visible status line left by
            // an earlier bind of this recycled row do not carry over.
            prepare()
            val userStatus = users[position].status

            // Anything that is neither active nor suspended is shown as a dimmed invitation
            if (userStatus != UserStatus.ACTIVE && userStatus != UserStatus.SUSPENDED) {

                binding.cancelInvite.setOnClickListener { onEmailClick(users[position].email) }
                // Removes any row listener set by an earlier active-user bind, so tapping an
                // invitation row does nothing.
                binding.root.setOnClickListener(null)

                binding.userName.text = users[position].email

                // Lowercases the raw role and titlecases its first letter, so a raw value of ADMIN
                // becomes Admin. A null role leaves the text empty.
                binding.userRole.text =
                    users[position].role?.rawValue?.lowercase()
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                // Inside this branch, PENDING picks the invited text and any other status picks
                // the suspended text.
                binding.userStatus.text = binding.userStatus.context.getString(
                    if (users[position].status == UserStatus.ACTIVE)
                        R.string.regular_user_status
                    else if (users[position].status == UserStatus.PENDING)
                        R.string.invited_user_status
                    else
                        R.string.suspended_user_status
                )
                binding.userStatus.visibility = View.VISIBLE
                binding.cancelInvite.visibility = View.VISIBLE
                binding.avatarInitials.visibility = View.GONE
                // Drops the round background set by prepare() and shows the unknown-user icon
                // instead of initials or a photo.
                binding.avatar.background = null

                binding.avatar.setImageDrawable(
                    binding.avatar.resources.getDrawable(
                        R.drawable.ic_user_unknown,
                        binding.avatar.context.theme
                    )
                )
                binding.userName.setTextColor(binding.userName.context.getColor(R.color.NeutralsCarbon))
                binding.userStatus.setTextColor(binding.userStatus.context.getColor(R.color.Neutrals600))
                binding.userRole.setTextColor(binding.userRole.context.getColor(R.color.Neutrals700))

                binding.userName.alpha = 0.5F
                binding.userStatus.alpha = 0.5F
                binding.userRole.alpha = 0.5F
                binding.avatar.alpha = 0.5F

            } else {
                // A null or empty avatar falls back to the initials of fullName, or of "" when
                // fullName is null. Otherwise Glide loads a sized URL cropped to a circle.
                if (users[position].avatar.isNullOrEmpty()) {
                    binding.avatarInitials.text =
                        AppUtils.initials(users[position].fullName ?: "")
                    binding.avatarInitials.visibility = View.VISIBLE
                } else {
                    binding.avatarInitials.visibility = View.GONE
                    val userAvatar = binding.avatar
                    Glide.with(userAvatar.context).load(users[position].avatar?.toSizedAvatarUrl())
                        .circleCrop()
                        .into(userAvatar)
                }
                // isLoggedIn is nullable, so only an explicit true formats the name as the current
                // user's.
                if (users[position].isLoggedIn == true) {
                    binding.userName.text =
                        binding.userName.context.getString(
                            R.string.current_user_username,
                            users[position].fullName
                        )
                } else {
                    // A user without a full name is labelled by email instead.
                    if (users[position].fullName == null) binding.userName.text =
                        users[position].email
                    else
                        binding.userName.text = users[position].fullName
                }

                binding.userRole.text =
                    users[position].role?.rawValue?.lowercase()
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                // Only suspended users show a status line here. For active users it stays hidden
                // from prepare().
                if (users[position].status == UserStatus.SUSPENDED) {
                    binding.userStatus.text = binding.userStatus.context.getString(
                        if (users[position].status == UserStatus.ACTIVE)
                            R.string.regular_user_status
                        else if (users[position].status == UserStatus.PENDING)
                            R.string.invited_user_status
                        else
                            R.string.suspended_user_status
                    )
                    binding.userStatus.visibility = View.VISIBLE

                }

                // Hides the cancel button that an invitation bind may have shown on this recycled
                // row.
                binding.cancelInvite.visibility = View.GONE

                binding.root.setOnClickListener { onUserClick(users[position]) }
            }
        }

        /**
         * Resets colors, alpha, avatar background and image, and hides the initials and status.
         * cancelInvite visibility and the click listeners are left to each branch.
         */
        override fun prepare() {
            binding.avatarInitials.visibility = View.GONE
            // Cancels any pending Glide load for this view, so a photo requested for an earlier
            // user cannot land on the reused row.
            Glide.with(binding.avatar.context).clear(binding.avatar)
            binding.avatar.setImageDrawable(null)
            binding.userName.setTextColor(binding.userName.context.getColor(R.color.NeutralsCarbon))
            binding.userStatus.setTextColor(binding.userStatus.context.getColor(R.color.Neutrals600))
            binding.userRole.setTextColor(binding.userRole.context.getColor(R.color.Neutrals700))
            binding.avatar.background = getDrawable(
                binding.avatar.context,
                R.drawable.profile_avatar_no_border
            )
            binding.userName.alpha = 1F
            binding.userStatus.alpha = 1F
            binding.userRole.alpha = 1F
            binding.avatar.alpha = 1F
            binding.userStatus.visibility = View.GONE
        }
    }
}
