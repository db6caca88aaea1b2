/*
 * Fills the profile edit form from a UserInBusiness and switches the avatar area between a loaded
 * image and initials. It returns early unless the fragment's content binding is a
 * ProfileEditBinding. The name and email come from the passed user, but the phone number and the
 * avatar choice come from the view model, whose business LiveData decides which avatar branch
 * runs.
 */
package app.profile

import android.net.Uri
import android.view.View
import app.ui.binding2.ProfileEditBinding
import app.voip.initials
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment

class DisplayUserInfoReference(val fragment: UpdateProfileFragment) : (UserInBusiness) -> Unit {
    override fun invoke(p1: UserInBusiness) {

        val binding = fragment.contentBinding as? ProfileEditBinding ?: return

        with(binding) {
            nameField.setText(p1?.fullName.orEmpty())
            emailField.setText(p1?.email.orEmpty())
            phoneField.setText(fragment.updateProfileViewModel.phoneNumber)
        }

        // A null or empty avatar string both count as no avatar.
        val hasAvatar =
            fragment.updateProfileViewModel.business.value?.avatar.orEmpty().isNotEmpty()
        val title = binding.removePhotoButton
        val avatarInitials = binding.avatarInitials

        // With an avatar the remove-photo button shows and the initials hide; without one the
        // reverse holds.
        if (hasAvatar) {
            val url = fragment.updateProfileViewModel.business.value?.avatar.orEmpty()
            val uri = Uri.parse(url)
            fragment.loadAvatar(cached = true, uri = uri)

            avatarInitials.visibility = View.GONE
            title.visibility = View.VISIBLE

        } else {

            avatarInitials.text = p1?.fullName.orEmpty().initials()
            avatarInitials.visibility = View.VISIBLE
            title.visibility = View.GONE

        }

    }
}
