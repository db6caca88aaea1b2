/*
 * When a view loses focus, looks up the navigation controller of the fragment that kind selects:
 * either the auto-reply text dialog or the onboarding user-name fragment.
 */
package app.autoreply

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.onboarding.datacapture.OnboardingUserNameFragment

/**
 * kind picks the fragment type. Anything other than AUTO_REPLY_DIALOG must be an
 * OnboardingUserNameFragment, or the cast throws.
 */
class FocusChangeListener(
    val kind: Int,
    val fragment : Fragment
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only AUTO_REPLY_DIALOG (0) selects the dialog branch. Any other kind value, such as 1 or
        // -1, goes to the else branch.
        when(kind){
            AUTO_REPLY_DIALOG -> {
                with(fragment as AutoReplyTextDialog){
                    if (!hasFocus) {
                        // findNavController throws IllegalStateException when the fragment is not
                        // hosted inside a navigation host.
                        NavHostFragment.findNavController(this)
                    }
                }
            }
            else -> {
                with(fragment as OnboardingUserNameFragment){
                    if (!hasFocus) {
                        NavHostFragment.findNavController(this)
                    }
                }

            }

        }
    }

    companion object {
        const val AUTO_REPLY_DIALOG = 0
    }
}
