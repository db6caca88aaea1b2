/*
 * Draws the profile header from a UserInBusiness. The full name goes into the subtitle, and the
 * details block shows only for roles other than USER. The avatar is either loaded by Glide as a
 * circle or replaced by initials on a tinted background. Nothing is drawn while headerBinding is
 * null.
 */
package app.profile

import android.view.View
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import app.voip.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import phonebook.helpers.toSizedAvatarUrl

class ProfileUserInfoRenderer(
    private val fragment: ProfileFragment,
) : (UserInBusiness) -> Unit {
    override fun invoke(userInBusiness: UserInBusiness) {
        fragment.headerBinding?.run {
            val userName = userInBusiness.fullName
            subtitleView.text = userName
            // The details layout belongs to contentBinding, so it is skipped when that binding is
            // null.
            fragment.contentBinding?.detailsLayout?.visibility =
                if (userInBusiness.role != UserRole.USER) View.VISIBLE else View.GONE
            val avatarUrl = userInBusiness.avatar
            if (!avatarUrl.isNullOrEmpty()) {
                avatarInitials.visibility = View.GONE
                Glide.with(fragment.requireContext())
                    .load(avatarUrl.toSizedAvatarUrl())
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iconView)
            } else {
                val context = fragment.requireContext()
                // Clearing cancels any earlier avatar load, so it cannot land on the view after
                // the initials are shown.
                Glide.with(context).clear(iconView)
                // This assumes the icon background is a LayerDrawable holding a GradientDrawable
                // under the avatarBackground id. Any other background throws a ClassCastException
                // here.
                val drawable = ((iconView.background as LayerDrawable)
                    .findDrawableByLayerId(R.id.avatarBackground) as GradientDrawable)
                drawable.setColor(ContextCompat.getColor(context, R.color.NeutralsCarbon))
                // A null full name is passed to AppUtils.initials as an empty string.
                avatarInitials.text = AppUtils.initials(userName ?: "")
                avatarInitials.visibility = View.VISIBLE
            }
        }
    }
}
