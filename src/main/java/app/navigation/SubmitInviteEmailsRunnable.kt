/*
 * Reads the email field from the invite fragment, strips every whitespace character, and launches
 * the email invitation in the view model's scope rather than the fragment's.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SubmitInviteEmailsRunnable(private val fragment: InviteUsersEmailFragment) : Runnable {
    override fun run() {
        val viewModel = fragment.inviteUsersViewModel
        val input = fragment.viewBinding?.inputField?.text.toString()
        val sanitizedInput = Pattern.compile("\\s").matcher(input).replaceAll("")
        val selectedUsers = fragment.arguments?.getSerializable("user_list") as? List<*>

        viewModel.viewModelScope.launch {
            viewModel.inviteUsersByEmail(sanitizedInput)
        }
    }
}
