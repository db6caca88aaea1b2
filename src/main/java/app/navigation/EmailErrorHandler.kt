package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment

    /**
     * Displays error message if this email is not valid
     */
    internal class EmailErrorHandler(private val fragment: InviteUsersEmailFragment)
        : (String?) -> Unit {
        override fun invoke(errorMessage: String?) {
            // A null message becomes an empty string, which clears the field's error. Nothing
            // happens without a binding.
            fragment.binding?.inputField?.showError(errorMessage.orEmpty())
        }
    }
