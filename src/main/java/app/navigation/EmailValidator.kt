package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment

    /**
     * The entered email is valid: hand it on together with the chosen role.
     */
    internal class EmailValidator(private val fragment: InviteUsersEmailFragment)
        : (String?) -> Unit {
        override fun invoke(email: String?) {
            // A null email is passed on as an empty string. The role comes from the fragment's
            // navigation arguments.
            fragment.storeService.value.openInviteUserNumbers(
                    navController = fragment.findNavController(),
                    role = fragment.navArgs.userRole,
                    email = email.orEmpty())
        }
    }
