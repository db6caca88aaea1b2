/*
 * Routes a click by an integer kind. The users fragment shows its provision status, the block list
 * starts blocking-number navigation with validation, and the auto-reply fragment opens the text
 * dialog in settings mode for out-of-hours replies. Each branch casts the constructor's fragment,
 * so the kind also fixes which Fragment subclass must be passed.
 */
package app.autoreply

import android.view.View
import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import androidx.navigation.fragment.NavHostFragment

class SettingsClickListener(
    val kind: Int,
    val fragment : Fragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind){
            USERS -> {
                // If the fragment's type does not match its kind, this cast throws
                // ClassCastException when the user clicks.
                with(fragment as UsersFragment){
                    showProvisionStatus()
                }
            }
            BLOCK_LIST -> {
                with(fragment as BlockListFragment){
                    blockNumberUseCase.navigateToBlockingWithValidation(NavHostFragment.findNavController(this))
                }
            }
            OUT_OF_HOURS -> {
                with(fragment as AutoReplyFragment){
                    // pendingName is read at click time, so the dialog gets the value current when
                    // the user taps, not the value from when the listener was built.
                    firstDependency.navigateToAutoReplyTextDialog(
                        NavHostFragment.findNavController(this),
                        AutoReplyTextDialogMode.SETTINGS,
                        AutoReplyType.OUT_OF_HOURS,
                        autoReplyViewModel.pendingName
                    )
                }
            }
        }
    }

    /**
     * Values must stay distinct. The paywall branch has no constant because it is the fallback for
     * every other value; it waits in SettingsClickListenerPending.kt, so here another kind does nothing.
     */
    companion object {
        const val OUT_OF_HOURS = 0
        const val BLOCK_LIST = 1
        const val INVITE_USERS = 2
        const val USER_ROLE = 3
        const val USERS = 4
        const val USER_MANAGEMENT = 5
        const val SET_GREETING = 6
        const val CUSTOM_GREETING = 7
        const val WORKING_HOURS = 8
        const val ACCOUNT_TROUBLE = 9
    }
}
