/*
 * After a successful save, shows a profile-updated snackbar on the form's root view and then
 * navigates back. The !! throws if contentBinding is not a ProfileEditBinding.
 */
package app.profile

import androidx.navigation.fragment.findNavController
import app.ui.binding2.ProfileEditBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment

class SuccessfulSaveReference(val fragment: UpdateProfileFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {

        val binding = fragment.contentBinding as? ProfileEditBinding
        with(fragment.router) {
            showSnackbar(
                binding!!.root,
                fragment.getString(R.string.profile_updated),
                null
            )
        }

        with(fragment) {
            dependencyOne.goBack(findNavController())
        }

    }
}
